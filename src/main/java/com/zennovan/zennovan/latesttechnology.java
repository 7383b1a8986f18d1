/*
 * Lists the articles under database/articles/latesttechnology as cards and lets the user open or
 * share each one. A FirebaseRecyclerAdapter, rebuilt in each onStart and cleaned up in onStop,
 * binds every record to a BlogViewHolder and derives the row key and its category from the row's
 * reference URL. Tapping a card opens displayactivity with that URL. Tapping share reads the
 * record once, builds a long dynamic link with preview tags, shortens it, and offers the short
 * link through the chooser. The static index and top fields carry the scroll position from onPause
 * to onResume, and back opens interestingarticles.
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

public class latesttechnology extends BaseActivity {
    /**
     * Log tag used when shortening a share link fails.
     */
    private static final String TAG = "MyActivity";
    private RecyclerView blog_list_view;
    private DatabaseReference databaseReference;
    ProgressDialog progressDialog;
    private FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder> firebaseRecyclerAdapter;
    /**
     * Static, so the saved position outlives this instance and is shared by every instance; both
     * start at 0, so the first onResume scrolls to the top.
     */
    public static int index, top;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latesttechnology);
        progressDialog=new ProgressDialog(this);
        databaseReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("latesttechnology");
        // keepSynced keeps this path's local cache current even while no listener is attached.
        databaseReference.keepSynced(true);
        blog_list_view = (RecyclerView) findViewById(R.id.latesttechnologiesrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout.
        blog_list_view.setHasFixedSize(true);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built in onStart, so each start installs a fresh adapter bound to databaseReference;
        // onStop cleans it up.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>(Sportscustom.class, R.layout.articleindividuallayout, BlogViewHolder.class, databaseReference) {

            @Override
            protected void populateViewHolder(final BlogViewHolder viewHolder, Sportscustom model, int position) {
                // valueOf on the row's reference gives its full URL. For
                // ".../articles/latesttechnology/abc", list_key is "abc" and category is
                // "latesttechnology".
                final String list_post_key=String.valueOf(getRef(position));
                final String list_key=list_post_key.substring(list_post_key.lastIndexOf("/") + 1);
                final String categoryPath=list_post_key.substring(0,list_post_key.lastIndexOf('/'));
                final String category=categoryPath.substring(categoryPath.lastIndexOf("/") + 1);
                // Each field of the Sportscustom model is copied into the card; the view holder
                // looks up its views again on every bind.
                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.setMessage("Loading...");
                        // This dialog is dismissed when the short link succeeds or fails, or the
                        // read is cancelled.
                        progressDialog.show();
                        // For key "abc" this gives "latesttechnology_abc", used both as the
                        // analytics name and as the path of the deep link built in shareArticle.
                        String categoryKey=category+"_"+list_key;
                        Analytics.sharedarticle(getApplicationContext(),categoryKey);
                        // The bare key is passed as well, since shareArticle rebuilds the record's
                        // reference from it.
                        shareArticle(categoryKey,list_key);
                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(latesttechnology.this, displayactivity.class);
                        // The extra carries the full reference URL, not just the key.
                        intent.putExtra("article_title", list_post_key);
                        String categoryKey=category+"_"+list_key;
                        Analytics.articles(getApplicationContext(),categoryKey);
                        startActivity(intent);

                    }
                });

            }
        };
        blog_list_view.setAdapter(firebaseRecyclerAdapter);

        }

        @Override
        protected void onStop() {
            super.onStop();
            // cleanup detaches the adapter's database listener, so rows stop updating while the
            // screen is hidden; the next onStart builds a new adapter.
            firebaseRecyclerAdapter.cleanup();
        }

        /**
         * Builds and shares a short dynamic link for one article, read once per tap.
         */
        private void shareArticle(final String linkPath,String key){
            // A separate reference keeps the list's reference intact for the adapter
            DatabaseReference articleReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("latesttechnology").child(key);
            // The record is read once, and its title, desc and image feed the link's social
            // preview.
            articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // title, desc and image must all be present: getValue returns null for a
                    // missing child, and toString is called on the result directly.
                    String title=  dataSnapshot.child("title").getValue().toString();
                    String desc=dataSnapshot.child("desc").getValue().toString();
                    String image=dataSnapshot.child("image").getValue().toString();
                    // The deep link is the site base followed by linkPath, for example ending in
                    // /latesttechnology_abc.
                    String deepLink="https://www.studyhub.example/"+linkPath;
                    Uri deepUri= Uri.parse(deepLink);
                    // buildDynamicLink only assembles the long link on the device; the social meta
                    // tags set the title, description and image shown in link previews.
                    Uri dynamicLink =  FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLink(deepUri)
                            .setDynamicLinkDomain("share.example")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                            .setSocialMetaTagParameters(
                                    new DynamicLink.SocialMetaTagParameters.Builder()
                                            .setTitle(title)
                                            .setDescription(desc)
                                            .setImageUrl(Uri.parse(image))
                                            .build())
                            .buildDynamicLink()
                            .getUri();

// Manually creating the short link.
                    FirebaseDynamicLinks.getInstance()
                            .createDynamicLink()
                            .setLongLink(dynamicLink)
                            .buildShortDynamicLink().addOnCompleteListener(latesttechnology.this,new OnCompleteListener<ShortDynamicLink>() {
                                // Registered with this activity through
                                // addOnCompleteListener(Activity, ...), so the listener is removed
                                // if the activity stops before shortening finishes.
                                @Override
                                public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                    // On failure nothing happens here; the failure listener
                                    // dismisses the dialog and shows the toast.
                                    if(task.isSuccessful()){
                                        progressDialog.dismiss();
                                        // The shortened link is the only text placed in the share
                                        // intent.
                                        Uri shortlink=task.getResult().getShortLink();
                                        String urlToShare=shortlink.toString();
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.putExtra(Intent.EXTRA_TEXT,urlToShare );
                                        sendIntent.setType("text/plain");
                                        startActivity(Intent.createChooser(sendIntent, "Choose any specific path to Share"));
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
                                    // The exception text goes only to the log, while the user sees
                                    // the generic toast.
                                    Log.d(TAG, e.toString());

                                }
                            });

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled read must dismiss the dialog too, or the dialog shown on tap
                    // would stay up.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * The adapter creates this class from BlogViewHolder.class, so it is static and keeps a
         * public constructor that takes a View.
         */
        public static class BlogViewHolder extends RecyclerView.ViewHolder {

            View itemView;
            /**
             * Private, but read directly by the enclosing activity to attach the share click
             * listener.
             */
            private Button sharebutton;
            public BlogViewHolder(View itemView) {
                super(itemView);
                this.itemView=itemView;
                sharebutton = (Button)this.itemView.findViewById(R.id.sharingbuttonforarticle);
            }

            /**
             * Each setter finds its view by id on every bind instead of caching it.
             */
            public void setTitle(String title) {

                TextView post_title = (TextView)itemView.findViewById(R.id.post_title);
                post_title.setText(title);
            }

            public void setDesc(String desc) {

                TextView post_desc = (TextView)itemView.findViewById(R.id.post_desc);
                post_desc.setText(desc);
            }

            /**
             * The count arrives as an int and is shown as its decimal text, so 42 becomes "42".
             */
            public void setViews(int views) {
                TextView viewcount = (TextView)itemView.findViewById(R.id.viewcount);
                String views_count = String.valueOf(views);
                viewcount.setText(views_count);

            }

            public void setTime(String time) {
                TextView post_time = (TextView)itemView.findViewById(R.id.post_time);
                post_time.setText(time);

            }

            public void setImage(String image) {
                ImageView post_image = (ImageView)itemView.findViewById(R.id.post_image);
                // The placeholder drawable shows until Picasso finishes loading the image URL.
                Picasso.get().load(image)
                        .placeholder(R.drawable.image_placeholder)
                        .into(post_image);
            }
        }
    /**
     * Saves the first visible row and its pixel offset so onResume can return to the same spot,
     * for example after the user comes back from an article.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Read current list scroll position
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager())
                .findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        // top is the first child's top edge minus the list's top padding; a child at -40 with
        // padding 8 gives -48, which scrollToPositionWithOffset later reapplies. An empty list has
        // no child, so top becomes 0.
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());
    }

    @Override
    public void onResume() {
        super.onResume();

        // findFirstVisibleItemPosition gives NO_POSITION for an empty list, and in that case no
        // scroll is attempted.
        if(index != RecyclerView.NO_POSITION)
        {
            // Restore the saved scroll position
            ((LinearLayoutManager) blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens interestingarticles explicitly before super finishes this screen.
        Intent i = new Intent(getApplicationContext(), interestingarticles.class);
        startActivity(i);
        super.onBackPressed();
    }
}
