/*
 * Lists the articles stored under database/articles/relationships in a RecyclerView fed by a
 * FirebaseRecyclerAdapter, and lets each row be opened or shared. onCreate binds the database
 * reference and the list, onStart builds the adapter and onStop cleans it up, so those two calls
 * must stay paired. Tapping a row sends that row's full database URL to displayactivity. Tapping
 * share reads the article once, builds a dynamic link with its title, description and image,
 * shortens it and opens a share chooser. The scroll position is saved in static fields on pause
 * and restored on resume.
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

public class aboutrelationships extends BaseActivity {

    private RecyclerView blog_list_view;
    private DatabaseReference databaseReference;
    /**
     * Shared by every share tap: the click handler shows it, and whichever of the success, failure
     * or cancel callbacks runs dismisses it.
     */
    ProgressDialog progressDialog;
    private FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder> firebaseRecyclerAdapter;

    /**
     * Static, so the saved position outlives this activity instance and is reused by the next one.
     * Before any pause it is 0.
     */
    public static int index;
    /**
     * Pixel offset of the first visible row from the list's top padding, used together with index.
     */
    public static int top;

    private static final String TAG = "MyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutrelationships);

        progressDialog = new ProgressDialog(this);

        // shareArticle reads children of this same path, so the two paths must be changed
        // together.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("relationships");
        // Keeps the local cache of this node synchronized, so the list can show data without a
        // live connection.
        databaseReference.keepSynced(true);

        blog_list_view = (RecyclerView) findViewById(R.id.relationshipsrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(aboutrelationships.this));
        // Declares that the RecyclerView's own size does not change with the adapter's contents,
        // which lets it skip a relayout when items change.
        blog_list_view.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is rebuilt in onStart, so each return to the activity attaches a fresh
        // adapter on the same reference; onStop cleans up the previous one.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>(

                Sportscustom.class,
                R.layout.articleindividuallayout,
                BlogViewHolder.class,
                databaseReference

        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Sportscustom model, final int position) {

                final String articleUrl = String.valueOf(getRef(position));

                // From that example, articleid is a1, the text after the last slash.
                final String articleid = articleUrl.substring(articleUrl.lastIndexOf("/") + 1);

                final String categoryid = articleUrl.substring(0,articleUrl.lastIndexOf('/'));

                // The last segment of the parent path, relationships in the example, so the
                // combined id built below becomes relationships_a1.
                final String categoryreceived = categoryid.substring(categoryid.lastIndexOf("/") + 1);

                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());

                // setOnClickListener replaces any listener from an earlier bind, so a recycled
                // holder always acts on the row it currently shows.
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Shown before the asynchronous read starts. The callbacks inside
                        // shareArticle are what close it.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();

                        String combiningtwostringsforuniqueid = categoryreceived + "_" + articleid;

                        Analytics.sharedarticle(getApplicationContext(), combiningtwostringsforuniqueid);
                        // articleid selects the node to read, and the combined id becomes the path
                        // of the deep link.
                        shareArticle(combiningtwostringsforuniqueid,articleid);

                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent singlearticleactivity = new Intent(aboutrelationships.this, displayactivity.class);
                        // Despite its key, this extra carries the full node URL, not a title.
                        singlearticleactivity.putExtra("article_title", articleUrl);

                        String combiningtwostringsforuniqueid = categoryreceived + "_" + articleid;

                        // Passes the same category_articleid form that the share button uses.
                        Analytics.articles(getApplicationContext(), combiningtwostringsforuniqueid);

                        startActivity(singlearticleactivity);

                     }
                });

            }
        };

        // Replaces any adapter set by an earlier onStart.
        blog_list_view.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the adapter listening to the database. Without this, every return to the screen
        // would leave another listener attached.
        firebaseRecyclerAdapter.cleanup();
    }


    /**
     * The linkPath parameter receives the combined "category_articleid" string. This method
     * reads title, desc and image for the link preview, shortens the link and opens the share
     * chooser. The article is read once per tap.
     */
    private void shareArticle(final String linkPath,String articleid) {

        // Narrows the list's path to a single article. linkPath plays no part in the read.
        DatabaseReference articleReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("relationships").child(articleid);
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Expects the title, desc and image children to exist, because getValue returns
                // null for a missing child.
                String title = dataSnapshot.child("title").getValue().toString();
                String desc = dataSnapshot.child("desc").getValue().toString();
                String image = dataSnapshot.child("image").getValue().toString();

                // The deep link path is the combined id, for example relationships_a1.
                Uri deepLink = Uri.parse("https://www.articles-site.example/"+linkPath);

                // First step: builds the long link locally, with social preview tags taken from
                // the article. No network request is made here.
                Uri dynamicLinkUri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(deepLink)
                        .setDynamicLinkDomain("your-link-domain.app.goo.gl")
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

                // Second step: sends the long link off to be shortened, and the result arrives
                // asynchronously.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(dynamicLinkUri)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(aboutrelationships.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // On failure the failure listener dismisses the progress
                                // dialog, shows a toast and logs the error.
                                if (task.isSuccessful()){
                                    progressDialog.dismiss();
                                    Uri shortLink = task.getResult().getShortLink();

                                    String messageToBeShared = shortLink.toString();

                                    Intent shareintent = new Intent();
                                    shareintent.setAction(Intent.ACTION_SEND);
                                    shareintent.putExtra(Intent.EXTRA_TEXT, messageToBeShared);
                                    shareintent.setType("text/plain");
                                    // createChooser shows the picker even when a default app for
                                    // text/plain is already set.
                                    startActivity(Intent.createChooser(shareintent, "Choose any specific path to Share"));

                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
                                Log.d(TAG,e.toString());
                            }
                        });


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // The read was refused or failed, so this closes the dialog that the tap opened.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
            }
        });
    }


    // ViewHolder Class

    public static class BlogViewHolder extends RecyclerView.ViewHolder {

      /**
       * Hides RecyclerView.ViewHolder.itemView. Both refer to the same row view, because the
       * constructor passes it to super and also assigns it here.
       */
      View itemView;
      private Button sharebutton;

        public BlogViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Looked up once for each holder, whereas the other views are looked up again on every
            // setter call.
            sharebutton = (Button) this.itemView.findViewById(R.id.sharingbuttonforarticle);

        }

        public void setTitle(String title){

            TextView post_title = (TextView) itemView.findViewById(R.id.post_title);
            post_title.setText(title);
        }

        public void setDesc(String desc){

            TextView post_desc = (TextView) itemView.findViewById(R.id.post_desc);
            post_desc.setText(desc);
        }

        public void setViews(int views){

            TextView post_views = (TextView) itemView.findViewById(R.id.viewcount);
            // Converted to a String because TextView.setText(int) would treat the number as a
            // string resource id.
            post_views.setText(String.valueOf(views));
        }

        public void setTime(String time){

            TextView post_time = (TextView) itemView.findViewById(R.id.post_time);
            post_time.setText(time);
        }

        public void setImage(String Image){

            ImageView post_image = (ImageView) itemView.findViewById(R.id.post_image);
            // The placeholder drawable is shown until Picasso finishes loading the URL.
            Picasso.get().load(Image).placeholder(R.drawable.image_placeholder).into(post_image);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Returns NO_POSITION when the list has no rows, and onResume then skips the scroll.
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View view = blog_list_view.getChildAt(0);
        // For example, a first row scrolled 40px above the top padding stores -40. If no child is
        // attached, 0 is stored.
        top = (view == null) ? 0 : (view.getTop() - blog_list_view.getPaddingTop());

    }
    @Override
    public void onResume() {
        super.onResume();

        // On the first visit index is still 0, so the list scrolls to the top.
        if(index != RecyclerView.NO_POSITION)
        {
            ((LinearLayoutManager) blog_list_view.getLayoutManager()).scrollToPositionWithOffset( index, top);
        }

    }

    @Override
    public void onBackPressed() {
        // Opens interestingarticles, and then super finishes this screen.
        startActivity(new Intent(getApplicationContext(),interestingarticles.class));
        super.onBackPressed();
    }

}
