/*
 * Shows college magazine articles from the database as a scrolling list. Tapping a row opens
 * displayactivity for it, and the row's share button shares a short dynamic link to the article.
 * onCreate sets up the reference and the list, onStart binds a FirebaseUI adapter to that
 * reference, and onStop cleans the adapter up. Both row actions first build a key from the parent
 * node name and the row key and pass it to Analytics. Scroll position is kept in static fields,
 * saved in onPause and restored in onResume.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.squareup.picasso.Picasso;

public class clgmagzine extends BaseActivity {

    private RecyclerView blog_list_view;
    /**
     * Set once in onCreate. shareArticle reads through its own local reference, so this field
     * stays on the collegemagazine node.
     */
    private DatabaseReference databaseReference;
    private static final String TAG="MyActivity";

    /**
     * Shown on a share tap and dismissed by whichever share outcome arrives first: success,
     * shortening failure or a cancelled read.
     */
    ProgressDialog progressDialog;
    /**
     * Typed by Sportscustom, whose getters supply each row's title, description, view count, time
     * and image.
     */
    private FirebaseRecyclerAdapter<Sportscustom,BlogViewHolder> blogViewHolderFirebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clgmagzine);

        progressDialog = new ProgressDialog(this);


        databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("collegemagazine");
        // Keeps this location synced in the local cache even while no listener is attached.
        databaseReference.keepSynced(true);


        blog_list_view=(RecyclerView)findViewById(R.id.magazinesrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not change with the item count.
        blog_list_view.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();


        // Built on every onStart against the current databaseReference, and cleaned up in onStop.
        blogViewHolderFirebaseRecyclerAdapter= new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>(
                Sportscustom.class,
                R.layout.articleindividuallayout,
                BlogViewHolder.class,
                databaseReference
        ) {

            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, final Sportscustom model, int position) {

                // For a reference whose path ends /articles/collegemagazine/a7, id is a7, category
                // is the text before /a7, and categoryName is collegemagazine. Together they give
                // the key collegemagazine_a7 used below.
                final String ref=String.valueOf(getRef(position));
                final String id=ref.substring(ref.lastIndexOf("/")+1);
                final String category=ref.substring(0,ref.lastIndexOf("/"));
                final String categoryName=category.substring(category.lastIndexOf("/")+1);


                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());


                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        progressDialog.setMessage("Loading...");
                        progressDialog.show();


                        // The same key is recorded by Analytics and becomes the path of the shared
                        // link, while the plain id selects the node to read.
                        String categoryKey=categoryName+"_"+id;

                        Analytics.sharedarticle(getApplicationContext(),categoryKey);

                        // The dialog stays up until the short link succeeds or fails, or the read
                        // is cancelled.
                        shareArticle(categoryKey,id);

                    }
                });

                // Records the key with Analytics.articles, then opens displayactivity with the
                // full reference string as article_title.
                viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                         Intent singleIntent=new Intent(clgmagzine.this,displayactivity.class);
                        singleIntent.putExtra("article_title",ref);

                        String categoryKey=categoryName+"_"+id;

                        Analytics.articles(getApplicationContext(),categoryKey);

                        startActivity(singleIntent);



                    }
                });



            }
        };

        blog_list_view.setAdapter(blogViewHolderFirebaseRecyclerAdapter);


    }

    @Override
    protected void onStop() {
        super.onStop();
        // cleanup removes the adapter's database listener. The next onStart builds a new adapter.
        blogViewHolderFirebaseRecyclerAdapter.cleanup();
    }

    /**
     * Handed to the adapter as a class, so it is public and static with a View constructor. Each
     * setter looks up its view in the row on every bind.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder{

        View rowView;
        private Button sharebutton;
        public BlogViewHolder(View itemView) {
            super(itemView);

            rowView=itemView;

            sharebutton=(Button)rowView.findViewById(R.id.sharingbuttonforarticle);
        }

        public void setTitle(String Title){
            TextView posttitle=(TextView)rowView.findViewById(R.id.post_title);
            posttitle.setText(Title);

        }

        public void setDesc(String Desc){
            TextView postdesc=(TextView)rowView.findViewById(R.id.post_desc);
            postdesc.setText(Desc);
        }

        /**
         * The count is converted to text first because setText with an int is read as a string
         * resource id.
         */
        public void setViews(int views){

            TextView viewcount=(TextView)rowView.findViewById(R.id.viewcount);
            viewcount.setText(String.valueOf(views));
        }

        public void setTime(String Time){
            TextView posttime=(TextView)rowView.findViewById(R.id.post_time);
            posttime.setText(Time);
        }

        public void setImage(String image){
            ImageView postImage=(ImageView)rowView.findViewById(R.id.post_image);

            // The placeholder drawable shows in the row until Picasso has loaded the image.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(postImage);
        }



    }

    /**
     * Reads the article once, builds a long dynamic link whose preview shows its title,
     * description and image, shortens it through the link service, and offers the short link in a
     * share chooser. linkPath becomes the link's path and articleid chooses the node to read. The
     * title, desc and image children must exist, since getValue() returns null for a missing
     * child.
     */
    private void shareArticle(final String linkPath, final String articleid){

        DatabaseReference articleReference=FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("collegemagazine").child(articleid);
        // The article is read once per tap, so a later change to it opens no chooser.
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String title=dataSnapshot.child("title").getValue().toString();
                String desc=dataSnapshot.child("desc").getValue().toString();
                String image=dataSnapshot.child("image").getValue().toString();

                String url="https://www.studentportal.example/"+linkPath;

                // Built on the device with no network call. The shortening below is the only
                // request to the link service.
                Uri deeplinks= FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(url))
                        .setDynamicLinkDomain("YOUR_DYNAMIC_LINK_DOMAIN.app.goo.gl")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setDescription(desc)
                                .setImageUrl(Uri.parse(image))
                                .build())
                        .buildDynamicLink().getUri();

                // The completion listener is scoped to this activity, so it is removed when the
                // activity stops and no chooser opens afterwards.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(deeplinks)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(clgmagzine.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                if(task.isSuccessful()){
                                    progressDialog.dismiss();

                                    Uri shortLink = task.getResult().getShortLink();

                                    String urlToShare=shortLink.toString();

                                    Intent shareintent=new Intent();
                                    shareintent.setAction(Intent.ACTION_SEND);
                                    shareintent.putExtra(Intent.EXTRA_TEXT,urlToShare);
                                    shareintent.setType("text/plain");
                                    startActivity(Intent.createChooser(shareintent,"Choose any specific path to Share"));


                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    // An unsuccessful shortening reaches this listener as well as the complete
                    // listener, which ignores it. Here the dialog is closed and the user is told.
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
                        Log.d(TAG,e.toString());

                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A denied or failed read ends here. Without this dismiss, the dialog opened by
                // the share tap would stay up.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
            }
        });


    }




    /**
     * Saving index and top position of the vertical RecyclerView.
     */

    public static int index;
    /**
     * Static, so every instance of this screen in the process shares them, and a new instance
     * resumes where the last one paused.
     */
    public static int top;

    @Override
    public void onPause() {
        super.onPause();

        //get index and top position of the vertical RecyclerView
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View view = blog_list_view.getChildAt(0);
        // Offset of the first visible row from the top padding. For example, a row top of 40 with
        // padding 16 gives 24. The value is 0 when no row is laid out.
        top = (view == null) ? 0 : view.getTop() - blog_list_view.getPaddingTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // NO_POSITION is -1 and means no row was visible at pause. Before any pause both fields
        // are 0, which scrolls to the start.
        if (index != RecyclerView.NO_POSITION) {
            //restore recyclerview to its previous position
            ((LinearLayoutManager)blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }

    }
    @Override
    public void onBackPressed() {

        // Starts interestingarticles explicitly before the default handling finishes this
        // activity, so back leads there.
        Intent intent=new Intent(getApplicationContext(),interestingarticles.class);
        startActivity(intent);

        super.onBackPressed();

    }


}
