/*
 * Lists the articles stored under database/articles/foodandhealth through a
 * FirebaseRecyclerAdapter that is created in onStart and cleaned up in onStop, so it only listens
 * while the screen is visible. Tapping a row passes the article's full database URL to
 * displayactivity. The share button reads the article once, builds a short dynamic link with a
 * social preview and hands it to a share chooser, with a progress dialog covering that
 * asynchronous path. The scroll position is saved in onPause and restored in onResume through two
 * static fields.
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

/**
 * Shows the articles under database/articles/foodandhealth in a list, as politics does, and uses
 * its row holder. Each row can be opened or shared.
 */
public class foods extends BaseActivity  {

    private RecyclerView blog_list_view;
    /**
     * Created once in onCreate and reused by every share tap; each tap shows it, and
     * shareArticle's callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    private FirebaseRecyclerAdapter<Sportscustom, politics.BlogViewHolder> firebaseRecyclerAdapter;

    private DatabaseReference databaseReference;

    private static final String TAG = "MyActivity";

    /**
     * These are static, so the saved first visible row and its pixel offset survive the activity
     * being recreated and are shared by every foods instance. Before any pause index is 0, so the
     * first resume scrolls to the top.
     */
    public static int index;
    public static int top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods);
        progressDialog=new ProgressDialog(this);

        databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("foodandhealth");
        // keepSynced keeps this node cached and refreshed locally, so the list can fill from the
        // local copy when the device is offline.
        databaseReference.keepSynced(true);

        blog_list_view = (RecyclerView) findViewById(R.id.foodsrecylcerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        blog_list_view.setHasFixedSize(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart builds a fresh adapter over the same reference, because onStop's cleanup
        // stops the previous adapter from listening.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, politics.BlogViewHolder>(
                Sportscustom.class, R.layout.articleindividuallayout,
                politics.BlogViewHolder.class, databaseReference
        ) {
            @Override
            protected void populateViewHolder(politics.BlogViewHolder viewHolder, Sportscustom model, int position) {
                // For a child "k1" the key ends in "/foodandhealth/k1", so catkey is
                // "foodandhealth_k1".
                final String key = String.valueOf(getRef(position));
                // The reference's text form is its full database URL, which is what
                // displayactivity receives as article_title; articleId is its last path segment.
                final String articleId = key.substring(key.lastIndexOf("/")+1);
                final String category=key.substring(0, key.lastIndexOf('/'));
                final String catkey=category.substring(category.lastIndexOf("/")+1)+"_"+articleId;
                viewHolder.setTitle(model.getTitle());
                viewHolder.setDesc(model.getDesc());
                viewHolder.setViews(model.getViews());
                viewHolder.setTime(model.getTime());
                viewHolder.setImage(model.getImage());
                // Listeners are set on every bind because RecyclerView reuses holders, so each
                // bind replaces the key and catkey captured for the row that held this view
                // before.
                viewHolder.rootView.findViewById(R.id.sharingbuttonforarticle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // The share event is logged at tap time, before the link is built, so it
                        // also counts attempts that later fail.
                        Analytics.sharedarticle(getApplicationContext(),catkey);
                        shareArticle(catkey,articleId);
                    }
                });
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(foods.this, displayactivity.class);
                        intent.putExtra("article_title", key);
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
        // cleanup removes the adapter's database listener; onStart creates a new adapter, so the
        // two calls must stay paired.
        firebaseRecyclerAdapter.cleanup();
    }

    /**
     * Reads one article once, builds a short dynamic link with a social preview and opens a share
     * chooser. catkey, e.g. "foodandhealth_k1", becomes the link path.
     */
    private void shareArticle(final String catkey, String key) {
        // The article is read again by articleId instead of from the bound model, so the preview
        // uses the current title, desc and image stored in the database.
        DatabaseReference articleReference= FirebaseDatabase.getInstance().getReference().child("database").child("articles").child("foodandhealth").child(key);
        articleReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String title = dataSnapshot.child("title").getValue().toString();
                String desc = dataSnapshot.child("desc").getValue().toString();
                String image=dataSnapshot.child("image").getValue().toString();
                // First builds the long link locally: catkey forms the target path, the
                // AndroidParameters builder with no settings targets this app's own package, and
                // title, desc and image form the preview shown where the link is posted.
                Uri uri = FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse("https://www.studyhub.example/"+catkey))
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

                // Then asks the dynamic links service to shorten the long link; the chooser opens
                // only after this completes.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(uri)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(foods.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // An unsuccessful task does nothing here; the failure listener
                                // below dismisses the dialog and shows the toast for that case.
                                if (task.isSuccessful()) {
                                    progressDialog.dismiss();
                                    Intent i = new Intent();
                                    i.setAction(Intent.ACTION_SEND);
                                    i.putExtra(Intent.EXTRA_TEXT,task.getResult().getShortLink().toString());
                                    i.setType("text/plain");
                                    startActivity(Intent.createChooser(i,"Choose any specific path to Share"));
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
                                Log.d(TAG,e.toString());
                            }
                        });
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read also dismisses the dialog, so it never stays on screen after a
                // failed load.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Failed! Please try after sometime ", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: if row 3 is the first visible row and sits 40 pixels above the top padding,
        // index becomes 3 and top -40, and onResume scrolls back to exactly that spot.
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        // When no child is laid out the offset falls back to 0.
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());
    }

    @Override
    public void onResume() {
        super.onResume();
        // findFirstVisibleItemPosition returns NO_POSITION when nothing is shown, such as for an
        // empty list, and in that case the scroll is skipped.
        if (index != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager)blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }
    }

    @Override
    public void onBackPressed() {
        // Starts entertainment explicitly before the default back handling finishes this screen.
        startActivity(new Intent(getApplicationContext(),entertainment.class));
        super.onBackPressed();
    }
}
