/*
 * Lists politics articles from the Firebase Realtime Database path database/articles/politics. A
 * FirebaseRecyclerAdapter of Sportscustom rows is created in onStart and cleaned up in onStop.
 * Tapping a row opens displayactivity with the row's reference string. Tapping share reads the
 * article once, builds a dynamic link with title, description and image as social tags, shortens
 * it, and opens a share chooser. A progress dialog covers that asynchronous chain. The first
 * visible position and its offset are saved to static fields in onPause and restored in onResume.
 * Back starts entertainment.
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

public class politics extends BaseActivity  {

    private RecyclerView blog_list_view;
    /**
     * A single dialog instance is reused for every share tap. Each callback path in shareArticle
     * closes it.
     */
    ProgressDialog progressDialog;
    /**
     * Assigned only in onStart. onStop relies on onStart having run first, which the activity
     * lifecycle guarantees.
     */
    private FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder> firebaseRecyclerAdapter;

    /**
     * Set once in onCreate and handed to each adapter built in onStart.
     */
    private DatabaseReference databaseReference;

    private static final String TAG = "MyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politics);
        progressDialog=new ProgressDialog(this);


        databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("politics");
        // keepSynced keeps this location mirrored in the local database cache, so rows can appear
        // from cache before the server responds.
        databaseReference.keepSynced(true);

        blog_list_view = (RecyclerView) findViewById(R.id.politicsrecylcerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        blog_list_view.setLayoutManager(linearLayoutManager);
        // This tells the RecyclerView that content changes do not alter its own size, so it can
        // skip re-measuring itself.
        blog_list_view.setHasFixedSize(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new adapter is built and attached on every onStart, bound to the politics reference,
        // and cleaned up in onStop.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>(
                Sportscustom.class, R.layout.articleindividuallayout,
                BlogViewHolder.class, databaseReference
        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Sportscustom model, int position) {
                // The reference's string form is its full URL. For a child "k1" this gives
                // articleId "k1", category ending in "/politics", and categoryName "politics".
                final String key = String.valueOf(getRef(position));
                final String articleId = key.substring(key.lastIndexOf("/")+1);
                final String category=key.substring(0, key.lastIndexOf('/'));
                final String categoryName=category.substring(category.lastIndexOf("/")+1);
                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                // setImage loads the URL asynchronously through Picasso, so the image may arrive
                // after the row is drawn.
                viewHolder.setImage(model.getImage());
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // catkey joins category and id with an underscore; for child "k1" it is
                        // "politics_k1". It is used both as the analytics label and as the path of
                        // the shared link.
                        String catkey=categoryName+"_"+articleId;
                        Analytics.sharedarticle(getApplicationContext(),catkey);

                     // The dialog shown above is dismissed when the short link succeeds or fails,
                     // or the read is cancelled.
                     shareArticle(catkey,articleId);

                    }
                });
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(politics.this, displayactivity.class);
                        // The extra named "article_title" carries the full reference string, not
                        // the title text.
                        intent.putExtra("article_title", key);
                        String catkey=categoryName+"_"+articleId;
                        Analytics.articles(getApplicationContext(),catkey);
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
        firebaseRecyclerAdapter.cleanup();
    }



    private void shareArticle(final String catkey, String key) {
        // The path repeats the literals used for databaseReference, with the article id appended,
        // so the read targets the same node the row came from.
        DatabaseReference articleReference= FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("politics").child(key);
        // A single-value listener fires once with the current data and is then removed, so
        // repeated share taps each trigger one fresh read.
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Title, description and image come from this fresh snapshot rather than from the
                // row's model, and become the link's preview tags.
                String title = dataSnapshot.child("title").getValue().toString();
                String desc = dataSnapshot.child("desc").getValue().toString();
                String image=dataSnapshot.child("image").getValue().toString();
                // The deep link is the fixed base with catkey appended as its path.
                String linktoshare="https://www.studyhub.example/"+catkey;
                // buildDynamicLink assembles the long link locally. Only the shortening step below
                // makes a network request.
                Uri uri = FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse( linktoshare))
                        .setDynamicLinkDomain("share.example")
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

                // Shortening is a network call. The completion listener is scoped to this
                // activity, so it is dropped when the activity stops; the failure listener is not
                // scoped, and closes the dialog.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(uri)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(politics.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // An unsuccessful task does nothing here, because the failure
                                // listener handles dismissal and the toast.
                                if (task.isSuccessful()) {
                                    progressDialog.dismiss();
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();

                                    String urlToShare=shortLink.toString();


                                    // The short link is sent as plain text through a chooser, the
                                    // same way the video screens share their fixed links.
                                    Intent i = new Intent();
                                    i.setAction(Intent.ACTION_SEND);
                                    i.putExtra(Intent.EXTRA_TEXT,urlToShare);
                                    i.setType("text/plain");
                                    startActivity(Intent.createChooser(i,"Choose any specific path to Share"));

                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                                // On failure the dialog closes, the user gets a toast and the
                                // exception is logged.
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
                                Log.d(TAG,e.toString());
                            }
                        });


            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read, such as one denied by database rules, also closes the dialog
                // and shows the same toast as a failed link.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
            }
        });

    }





    /**
     * The adapter receives this class rather than instances, so it must be public, static and have
     * a public constructor that takes the row View. rootView is the inflated
     * articleindividuallayout.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder. politics sets its click listener in every bind, replacing the
         * listener from any earlier row.
         */
        private Button sharebutton;

        View rootView;

        public BlogViewHolder(View itemView){
            super(itemView);
            rootView=itemView;
            sharebutton = (Button) rootView.findViewById(R.id.sharingbuttonforarticle);


        }
        public void setTitle(String title){
            TextView post_title=(TextView)rootView.findViewById(R.id.post_title);
            post_title.setText(title);
        }
        public void setDesc(String desc){
            TextView post_desc=(TextView)rootView.findViewById(R.id.post_desc);
            post_desc.setText(desc);
        }
        /**
         * The int is converted to a String first. Passing an int to setText would be treated as a
         * string resource id.
         */
        public void setViews(int numofviews) {

            TextView textView_views = (TextView) rootView.findViewById(R.id.viewcount);
            textView_views.setText(String.valueOf(numofviews));

        }
        public void setTime(String time){
            TextView post_time=(TextView)rootView.findViewById(R.id.post_time);
            post_time.setText(time);
        }

        public void setImage(String image){
            final   ImageView post_image=(ImageView) rootView.findViewById(R.id.post_image);
            // The placeholder drawable shows until the download finishes, and also while a
            // recycled row waits for its new image.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(post_image);
        }

    }



    @Override
    public void onPause() {
        super.onPause();

        //get index and top position of list
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        // top is the first child's offset below the padding, and is negative when that row is
        // partly scrolled off. For example, a child top of -30 with padding 0 stores -30. When no
        // child exists, top falls back to 0.
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());
    }

    /**
     * Static, so the saved position is shared by every politics instance and outlives a recreated
     * activity within the same process. Before the first pause both fields are 0, so the first
     * resume scrolls to row 0 with offset 0.
     */
    public static int index;
    public static int top;


    @Override
    public void onResume() {
        super.onResume();
        // Restoring with the same index and offset puts the saved row back at its exact pixel
        // position. For example, (3, -30) shows row 3 with 30 pixels hidden above the list top.
        if (index != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager)blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }
    }


    @Override
    public void onBackPressed() {
        // entertainment is started explicitly, then super finishes this activity, so back leads to
        // entertainment.
        startActivity(new Intent(getApplicationContext(),entertainment.class));
        super.onBackPressed();
    }
}
