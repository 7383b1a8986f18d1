/*
 * Lists the articles stored under database/articles/startupstories as cards and lets the user open
 * or share each one. onCreate points databaseReference at that node and sets up the RecyclerView.
 * onStart builds a FirebaseRecyclerAdapter over the node, which binds each child to a
 * BlogViewHolder and wires its tap and share button; onStop releases that adapter. Opening passes
 * the article's full reference URL to displayactivity. Sharing reads the article once, builds a
 * dynamic link carrying its title, description and image, shortens it and hands the short link to
 * a share chooser, while the static index and top keep the scroll position between onPause and
 * onResume.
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

public class startupstories extends BaseActivity {
    private RecyclerView blog_list_view;
    private DatabaseReference databaseReference;
    /**
     * Static, so the saved position outlives this instance and is shared by every instance of the
     * screen; onPause writes index and top and onResume reads them. Before any pause both are 0,
     * so the first resume scrolls to the top.
     */
    public static int index;
    public static int top;
    private static final String TAG = "MyActivity";

    /**
     * One dialog reused by every share tap; the share click shows it and the success, failure or
     * cancelled callback dismisses it.
     */
    ProgressDialog progressDialog;
    private FirebaseRecyclerAdapter<Sportscustom,BlogViewHolder> firebaseRecyclerAdapter;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startupstories);

        progressDialog = new ProgressDialog(this);

        // keepSynced keeps this node cached locally and refreshed even while no adapter is
        // listening.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("startupstories");
        databaseReference.keepSynced(true);
        blog_list_view = (RecyclerView)findViewById(R.id.startupstoriesrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that item changes never change its own size, so it can skip a
        // full relayout.
        blog_list_view.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new adapter is built and attached on every onStart, always bound to the same
        // startupstories reference, and cleaned up in onStop.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>(
                Sportscustom.class,
                R.layout.articleindividuallayout,
                BlogViewHolder.class,
                databaseReference
        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Sportscustom model, int position) {
                // full reference URL; the last two path segments are the category and the post key
                final String articleUrl=String.valueOf(getRef(position));
                // For a reference URL ending in /articles/startupstories/abc, postkey is "abc",
                // path is the URL without "/abc", and category is "startupstories".
                final String postkey = articleUrl.substring(articleUrl.lastIndexOf("/")+1);
                final String path = articleUrl.substring(0,articleUrl.lastIndexOf('/'));
                final String category = path.substring(path.lastIndexOf("/")+1);

                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());

                // The listener captures this row's category and postkey, so each rebinding of a
                // recycled holder replaces it with the new row's values.
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog stays up across the asynchronous read and link requests
                        // started by shareArticle.
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // key becomes e.g. "startupstories_abc". It serves both as the analytics
                        // key and as the last path segment of the shared link.
                        final String key = category+"_"+postkey;
                        Analytics.sharedarticle(getApplicationContext(),key);
                        // The combined key becomes the link's path, while postkey alone names the
                        // child whose title, description and image are read.
                        shareArticle(key, postkey);
                    }
                });


                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent singleArticleIntent = new Intent(startupstories.this, displayactivity.class);
                        // The extra named article_title carries the full reference URL of the
                        // article, not its title.
                        singleArticleIntent.putExtra("article_title", articleUrl);
                        final String key = category+"_"+postkey;
                        Analytics.articles(getApplicationContext(),key);
                        startActivity(singleArticleIntent);

                    }
                });


            }
        };
        // Replaces whatever adapter an earlier onStart attached.
        blog_list_view.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the adapter's database listener; onStart always assigns the adapter before this
        // runs.
        firebaseRecyclerAdapter.cleanup();
    }

    /**
     * Holds the card's root view and share button; each setter looks up its child view on every
     * call rather than caching it.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        private Button sharebutton;

        public BlogViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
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
            TextView viewcount = (TextView) itemView.findViewById(R.id.viewcount);
            viewcount.setText(String.valueOf(views));
        }

        public void setTime(String Time){
            TextView time = (TextView) itemView.findViewById(R.id.post_time);
            time.setText(Time);
        }

        public void setImage(String image){
            ImageView post_image = (ImageView) itemView.findViewById(R.id.post_image);
            // Picasso loads the image asynchronously and shows the placeholder until it arrives.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(post_image);
        }

    }


    /**
     * link is the category_postkey string used as the shared URL's last path segment; id is the
     * child key read under startupstories.
     */
    private void shareArticle(final String link, final String id){

        final DatabaseReference articleReference = FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("startupstories").child(id);

        // The article is read once per tap, so a later change to it opens no chooser.
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                final String title = dataSnapshot.child("title").getValue().toString();
                final String desc = dataSnapshot.child("desc").getValue().toString();
                final String imgUrl = dataSnapshot.child("image").getValue().toString();

                // Builds the long dynamic link locally: the target URL ends in link, and the
                // social meta tags give shared previews the article's title, description and
                // image.
                Uri deeplink= FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse("https://www.articles.example/"+link))
                        .setDynamicLinkDomain("your-link-id.app.goo.gl")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setDescription(desc)
                                .setImageUrl(Uri.parse(imgUrl))
                                .build())
                        .buildDynamicLink()
                        .getUri();

                // Sends the long link to the dynamic links service to be shortened; the completion
                // listener is scoped to this activity, so it is dropped when the activity stops.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(deeplink)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(startupstories.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // An unsuccessful task does nothing in this branch; the failure
                                // listener closes the dialog and reports it.
                                if (task.isSuccessful()) {
                                    progressDialog.dismiss();
                                    // The short link is the only text put into the share intent.
                                    Uri shortLink = task.getResult().getShortLink();
                                    String messageLink = shortLink.toString();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, messageLink);
                                    intent.setType("text/plain");
                                    startActivity(Intent.createChooser(intent, "Choose any specific path to Share"));
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
                                // Logs the exception text under the shared TAG after telling the
                                // user.
                                Log.d(TAG, e.toString());
                            }
                        });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read dismisses the dialog too, so it never stays up after a failed
                // read.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        LinearLayoutManager layoutManager = (LinearLayoutManager)blog_list_view.getLayoutManager();
        // Yields RecyclerView.NO_POSITION when no item is visible, which makes onResume skip the
        // restore.
        index = layoutManager.findFirstVisibleItemPosition();
        View startView = blog_list_view.getChildAt(0);
        // Offset of the first visible row from the list's top padding; a row scrolled 40 px above
        // the padding gives top -40, so onResume puts it back at the same partial offset.
        top = (startView == null) ? 0 : (startView.getTop() - blog_list_view.getPaddingTop());
    }

    @Override
    public void onResume() {
        super.onResume();
        // restore RecyclerView state
        if (index != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager)blog_list_view.getLayoutManager())
                    .scrollToPositionWithOffset( index, top);
        }
    }

    @Override
    public void onBackPressed() {
        // Starts interestingarticles before super finishes this screen, so Back always leads
        // there.
        startActivity(new Intent(getApplicationContext(),interestingarticles.class));
        super.onBackPressed();
    }

}
