/*
 * Lists the movie articles stored under database/articles/movies in the Firebase Realtime Database
 * and lets the user open or share each one. onCreate points databaseReference at that node and
 * sets up the RecyclerView. onStart builds a FirebaseRecyclerAdapter over that node and onStop
 * cleans it up, so rows update live only between those two calls. Each bound row works out a
 * category and a key from its database URL. The share button passes these to shareArticle, which
 * reads the article once, builds a long dynamic link with preview tags, shortens it, and offers
 * the short link in a share chooser. onPause and onResume save and restore the scroll position
 * through static fields.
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

public class movies extends BaseActivity {
    /**
     * Fixed in onCreate to the movies node. The adapter built in onStart reads from it.
     */
    private DatabaseReference databaseReference;
    private RecyclerView blog_list_view;
    private static final String TAG = "MyActivity";
    /**
     * index and top are static, so there is a single saved position for the class and it outlives
     * this instance. Both start at 0, so the first onResume scrolls to the first row with no
     * offset.
     */
    public static int index;
    public static int top;
    ProgressDialog progressDialog;
    /**
     * Replaced on each onStart, so the field always holds the adapter created most recently.
     */
    private FirebaseRecyclerAdapter<Sportscustom,BlogViewHolder> firebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        progressDialog = new ProgressDialog(this);
        databaseReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("movies");
        // keepSynced keeps the local cache of this node up to date, so the list can fill from the
        // cache before the network answers.
        databaseReference.keepSynced(true);
        blog_list_view =(RecyclerView)findViewById(R.id.moviesrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that changes to the adapter's contents do not
        // change its own size, which lets it skip re-measuring.
        blog_list_view.setHasFixedSize(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is rebuilt on each onStart and binds to whatever node databaseReference
        // points at when this runs; onStop cleans it up.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom,BlogViewHolder> (
                Sportscustom.class,
                R.layout.articleindividuallayout,
                BlogViewHolder.class,
                databaseReference
        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Sportscustom model, int position) {
                // getRef(position) prints as the child's full URL. For a path ending in
                // /articles/movies/abc, slug is "abc", categoryUrl is everything before the last
                // slash, and category is "movies".
                final String articleUrl = String.valueOf(getRef(position));
                final String slug = articleUrl.substring(articleUrl.lastIndexOf("/")+1);
                final String categoryUrl = articleUrl.substring(0,articleUrl.lastIndexOf('/'));
                final String category = categoryUrl.substring(categoryUrl.lastIndexOf("/")+1);
                // Fills the row from the model. The view count is an int and goes through
                // setViews.
                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());
                // The dialog is shown here, but it is dismissed only by a callback inside
                // shareArticle, so every path through that method must close it.
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // Category and slug are joined with an underscore, e.g. "movies_abc". The
                        // result is used as the analytics label and also passed to shareArticle().
                        String categoryKey=category+"_"+slug;
                        Analytics.sharedarticle(getApplicationContext(),categoryKey);
                        // With the example above, linkPath is "movies_abc" and articleId is "abc",
                        // so shareArticle reads the article at movies/abc.
                        shareArticle(categoryKey,slug);
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent display = new Intent(movies.this, displayactivity.class);
                        // The extra holds the row's full database URL, not the slug, under the
                        // "article_title" key.
                        display.putExtra("article_title", articleUrl);
                        String categoryKey=category+"_"+slug;
                        Analytics.articles(getApplicationContext(),categoryKey);
                        startActivity(display);
                    }
                });
            }
        };
        blog_list_view.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the adapter's database listener. onStart builds a fresh adapter the next time
        // the activity becomes visible.
        firebaseRecyclerAdapter.cleanup();
    }

    /**
     * Static so the adapter can create it by reflection from the class passed in onStart.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        private Button sharebutton;

        public BlogViewHolder(View itemView) {
            super(itemView);
            this.itemView =itemView;
            // The share button is looked up once per holder. The other views are looked up on each
            // bind by the setters below.
            sharebutton=(Button)this.itemView.findViewById(R.id.sharingbuttonforarticle);

        }
        public void setTitle(String title) {
            TextView post_title=(TextView)itemView.findViewById(R.id.post_title);
            post_title.setText(title);
        }

        public void setDesc(String desc) {
            TextView post_desc=(TextView)itemView.findViewById(R.id.post_desc);
            post_desc.setText(desc);
        }
        public void setTime(String time) {
            TextView post_time=(TextView)itemView.findViewById(R.id.post_time);
            post_time.setText(time);
        }
        /**
         * String.valueOf is needed because setText(int) would treat the number as a string
         * resource id, not as text.
         */
        public void setViews(int views){
            TextView viewcount=(TextView)itemView.findViewById(R.id.viewcount);
            viewcount.setText(String.valueOf(views));
        }
        public void setImage(String image) {
            ImageView post_image=(ImageView)itemView.findViewById(R.id.post_image);
            // Picasso shows the placeholder until the image at the given URL has loaded into the
            // row.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(post_image);
        }
    }
    // linkPath is the path of the shared link, articleId the key of the article in the database
    private void shareArticle(String linkPath, final String articleId) {
        // Reads from the same movies node the list uses, keyed by the slug taken from the row's
        // URL.
        DatabaseReference articleReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("movies").child(articleId);
        // The article is read once per tap, so a later change to it opens no chooser.
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Expects title, desc and image all to be present under the article. Each value is
                // turned into a string for the link's preview tags.
                String title = dataSnapshot.child("title").getValue().toString();
                String desc = dataSnapshot.child("desc").getValue().toString();
                String image = dataSnapshot.child("image").getValue().toString();
                String base="https://www.articles.example/";
                // For linkPath "movies_abc", the deep link is the base address followed by
                // movies_abc.
                String newlink = base+linkPath;
                Uri deeplink = Uri.parse(newlink);
                // The long link combines the deep link (base plus linkPath) with social meta tags.
                // The tags give the title, description and image shown in link previews.
                Uri link = FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        // Set the deep link of the article page
                        .setLink(deeplink)
                        .setDynamicLinkDomain("your-app.app.goo.gl")
                        .setAndroidParameters(
                                new DynamicLink.AndroidParameters.Builder()
                                        .build()
                        )
                        // Set social tags
                        .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setDescription(desc)
                                .setImageUrl(Uri.parse(image))
                                .build())
                        .buildDynamicLink()
                        .getUri();

                // Shortening is a network call. Its result arrives in the listeners below, while
                // building the long link above happens locally.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(link)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(movies.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // An unsuccessful task does nothing here. The failure listener
                                // below dismisses the dialog and shows the toast.
                                if (task.isSuccessful()) {
                                    progressDialog.dismiss();
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();
                                    String finallink = shortLink.toString();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, finallink);
                                    intent.setType("text/plain");
                                    // The chooser carries only the short link as plain text.
                                    startActivity(Intent.createChooser(intent, "Choose any specific path to Share"));


                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // On failure the dialog is closed, the user sees a toast, and the
                                // exception is written to the debug log under TAG.
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
                                Log.d(TAG, e.toString());
                            }
                        });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled read also closes the dialog, so the dialog shown by the share click
                // does not stay up.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        //save index and top position
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        // top is the first child's offset from the padded edge, and it is negative when that child
        // is partly scrolled off. A child at 20 with padding 32 gives -12.
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the saved row to that offset, so a partly hidden first row comes back exactly as
        // it was left.
        if (index != RecyclerView.NO_POSITION) {
            //restore to previous state
            ((LinearLayoutManager) blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index,top);
        }
    }
    @Override
    public void onBackPressed(){
        // Starts the entertainment screen, then passes the back press on to the superclass.
        Intent intent=new Intent(getApplicationContext(),entertainment.class);
        startActivity(intent);
        super.onBackPressed();
    }
}
