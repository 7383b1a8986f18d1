/*
 * Lists sports articles from database/articles/sports. onStart builds a FirebaseRecyclerAdapter
 * over that subtree and onStop cleans it up, so the list listens only while the screen is started.
 * Each row shows the article fields and opens displayactivity on tap. Its share button logs an
 * analytics event and builds a short dynamic link for a share chooser. onPause and onResume keep
 * the scroll position in static fields, and back opens entertainment before finishing.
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

public class sports extends BaseActivity {

    /**
     * Log tag for the short-link failure message.
     */
    private static final String TAG = "MyActivity";

    private RecyclerView blog_list_view;

    /**
     * First visible row saved in onPause; static, so it outlives this instance and starts at 0,
     * making the first onResume scroll to row 0.
     */
    public static int index;
    /**
     * Pixel offset of that row's top edge below the list's top padding.
     */
    public static int top;

    //databasereference
    private DatabaseReference databaseReference;






    /**
     * Shown when a share starts and dismissed by whichever callback ends it.
     */
    ProgressDialog progressDialog;
    /**
     * Rebuilt in every onStart and cleaned up in every onStop.
     */
    private FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder> firebaseRecyclerAdapter;






    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports);

        progressDialog=new ProgressDialog(this);

        // Fixed list root set once in onCreate; each onStart builds a new adapter on it.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("sports");

        blog_list_view = findViewById(R.id.sportsrecylcerview);

        // onPause and onResume cast the layout manager to LinearLayoutManager, so it must stay
        // one.
        blog_list_view.setLayoutManager( new LinearLayoutManager(this));
        blog_list_view.setHasFixedSize(true);



    }

    @Override
    protected void onStart() {
        super.onStart();


         // Maps each child of the sports subtree to a Sportscustom bound into an
         // articleindividuallayout row.
         firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>
                (Sportscustom.class ,R.layout.articleindividuallayout,BlogViewHolder.class,databaseReference) {


            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Sportscustom model, final int position) {

                // The reference's string form is its full database URL, e.g.
                // ".../database/articles/sports/a7", split below into articleId "a7" and category
                // "sports".
                final String postkey = String.valueOf(getRef(position));
                final String articleId=postkey.substring(postkey.lastIndexOf("/")+1);
                final String categoryPath=postkey.substring(0,postkey.lastIndexOf('/'));
                final String category=categoryPath.substring(categoryPath.lastIndexOf("/")+1);





                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());

                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // The key joins category and id, e.g. "sports_a7", and also becomes the
                        // deep-link path.
                        String analyticsString=category+"_"+articleId;
                        Analytics.sharedarticle(getApplicationContext(),analyticsString);
                        // The dialog is already showing; shareArticle's callbacks dismiss it.
                        shareArticle(analyticsString,articleId);
                    }
                });




                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent singleactivity = new Intent(sports.this, displayactivity.class);
                        // Passes the full reference URL string under article_title, not just the
                        // id.
                        singleactivity.putExtra("article_title",postkey);

                        String analyticsString=category+"_"+articleId;
                        Analytics.articles(getApplicationContext(),analyticsString);

                        startActivity(singleactivity);
                    }

                });

            }
        };

        blog_list_view.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart always creates the adapter first, so it is non-null here; cleanup stops its
        // database listening.
        firebaseRecyclerAdapter.cleanup();
    }



    /**
     * Reads one article's title, desc and image and builds a long dynamic link with them as social
     * preview tags. It then requests a short link and hands only that to a share chooser. The read
     * path is always the sports subtree plus articleId.
     */
    private void shareArticle(final String key,final String articleId) {

        DatabaseReference articleReference= FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("sports").child(articleId);
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String title=dataSnapshot.child("title").getValue().toString();
                String desc=dataSnapshot.child("desc").getValue().toString();
                String image=dataSnapshot.child("image").getValue().toString();


                // The deep link is a fixed base plus key, e.g. "sports_a7" becomes its last path
                // segment.
                Uri refLink=Uri.parse("https://www.articles.example/"+key);

                // Built locally without a network call; this long link is only the input to the
                // shortening request.
                Uri dynamicLinkUri = FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(refLink)
                        .setDynamicLinkDomain("YOUR_DYNAMIC_LINK_DOMAIN.app.goo.gl")
                        .setAndroidParameters(
                                new DynamicLink.AndroidParameters.Builder()
                                        .build())
                        .setSocialMetaTagParameters(
                                new DynamicLink.SocialMetaTagParameters.Builder()
                                        .setTitle(title)
                                        .setDescription(desc)
                                        .setImageUrl(Uri.parse(image))
                                        .build())
                        .buildDynamicLink()
                        .getUri();


                // Network request; the activity-scoped listener is removed when the activity
                // stops.
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLongLink(dynamicLinkUri)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(sports.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // A failed task also arrives here and is ignored; the failure
                                // listener dismisses the dialog and shows the message.
                                if (task.isSuccessful()) {
                                    progressDialog.dismiss();
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();



                                           String sharing =shortLink.toString();
                                            Intent shareIntent = new Intent();
                                            shareIntent.setAction(Intent.ACTION_SEND);
                                            shareIntent.putExtra(Intent.EXTRA_TEXT,sharing);
                                            shareIntent.setType("text/plain");
                                            // Sends the short link as plain text through an app
                                            // the user picks.
                                            startActivity(Intent.createChooser(shareIntent,"Choose any specific path to Share"));

                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
                                Log.d(TAG,e.toString());
                            }
                        });


            }

            // If the article read is cancelled, the dialog is closed and the same failure toast is
            // shown.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
            }
        });

    }



    //caches the recycler view position
    @Override
    public void onPause() {
        super.onPause();
        LinearLayoutManager layoutManager = ((LinearLayoutManager) blog_list_view.getLayoutManager());
        // NO_POSITION when there are no rows, which makes onResume skip the restore.
        index = layoutManager.findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        // With the first row's top at 40 px and padding 16 px the saved offset is 24; with no rows
        // it is 0.
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());

    }
    //restores the recycler view position
    @Override
    public void onResume() {
        super.onResume();

        // Puts the saved row at the saved offset; a request made before the adapter is attached is
        // held until the next layout.
        if (index != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager) blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }

    }


    @Override
    public void onBackPressed() {
        // Starts a new entertainment screen and then lets default back handling finish this one,
        // so back always lands on entertainment.
        Intent intent = new Intent(getApplicationContext(), entertainment.class);
        startActivity(intent);
        super.onBackPressed();
    }



    //for viewholder
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, which is also its tap target.
         */
        View rootView;
        /**
         * Private, yet read directly by the enclosing activity to attach the share handler.
         */
        private Button sharebutton;



        public BlogViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            sharebutton = rootView.findViewById(R.id.sharingbuttonforarticle);

        }

        public void setTitle(String title){

            // Views are looked up with findViewById on every bind rather than cached in the
            // holder.
            TextView post_title = rootView.findViewById(R.id.post_title);
            post_title.setText(title);

        }
        public void setDesc(String desc){

            TextView post_desc =  rootView.findViewById(R.id.post_desc);
            post_desc.setText(desc);
        }
        public void setViews(int views){
            TextView post_views =rootView.findViewById(R.id.viewcount);
            post_views.setText(String.valueOf(views));

        }


        public void setTime(String time) {
            TextView post_time = rootView.findViewById(R.id.post_time);
            post_time.setText(time);
        }
        public void setImage(String image){
            ImageView post_image =rootView.findViewById(R.id.post_image);
            // Asynchronous load; the placeholder shows until the image arrives.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder ).into(post_image);

        }



    }




}
