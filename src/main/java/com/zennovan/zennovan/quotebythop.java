/*
 * Lists entries from the Firebase Realtime Database subtree database/thopeoftheday/<state>, where
 * <state> is read from the signed-in user's node under Users. onStart attaches a listener to that
 * user node. Every time it reports data, the listener reads the state and builds a new
 * FirebaseRecyclerAdapter over the matching subtree. It then installs that adapter and runs a
 * one-time read that shows a notice when the subtree is empty. Row taps open displayactivity and
 * share taps produce a short dynamic link for a share chooser, both logging through Analytics
 * first. onStop detaches the listener and adapter, and onPause and onResume carry the scroll
 * position in static fields.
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.squareup.picasso.Picasso;

public class quotebythop extends BaseActivity {

    /**
     * Log tag for the short-link failure message.
     */
    private static final String TAG = "MyActivity";

    private RecyclerView blog_list_view;

    /**
     * First visible row saved by onPause and read by onResume; being static it outlives this
     * activity instance and starts at 0, so the very first onResume scrolls to row 0.
     */
    public static int index;
    /**
     * Pixel distance of that row's top edge below the list's top padding, saved together with
     * index.
     */
    public static int top;

    /**
     * Subtree the list is built from, replaced every time the user node reports data.
     */
    private DatabaseReference databaseReference;

    // The user's node, followed from onStart to onStop, and the list adapter built from it.
    private DatabaseReference stateReference;
    private ValueEventListener stateListener;
    private FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder> firebaseRecyclerAdapter;

    /**
     * Shared by every row's share button: shown on tap and dismissed only by the short-link
     * callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Only ever set to INVISIBLE in onCreate and to VISIBLE by the emptiness check, so once shown
     * it stays for the life of this activity instance.
     */
    TextView notAvailableText;

    /**
     * Evaluated when the activity object is constructed, before onCreate, so a user must already
     * be signed in at that point.
     */
    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotebythop);

        progressDialog =new ProgressDialog(this);


        notAvailableText=findViewById(R.id.notavaiabletextforthope);
        notAvailableText.setVisibility(View.INVISIBLE);


        blog_list_view = findViewById(R.id.thoperecylcerview);

        // onPause and onResume cast the layout manager to LinearLayoutManager, so it must stay
        // one.
        blog_list_view.setLayoutManager( new LinearLayoutManager(this));
        // Tells RecyclerView its own size does not depend on the adapter's contents, so item
        // changes skip re-measuring the list view itself.
        blog_list_view.setHasFixedSize(true);
    }

    @Override
    protected void onStart() {
        super.onStart();



        //selecting state for getting proper urls
        FirebaseDatabase firebaseDatabase=FirebaseDatabase.getInstance();
        // The user's node is addressed by absolute database URL plus uid, e.g. uid "u1" gives
        // .../Users/u1.
        stateReference =firebaseDatabase.getReferenceFromUrl("https://YOUR_PROJECT_ID.firebaseio.com/Users/"+userId);

        // The returned listener is kept so onStop removes exactly this one; it fires once with the
        // current value and again after any change under the user node, and each firing repeats
        // the whole rebuild below.
        stateListener = stateReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Converted with toString so the stored value is used as one path segment whatever
                // its type.
                String state = dataSnapshot.child("113State").getValue().toString();

                // For a state value "S" the list reads the children of database/thopeoftheday/S.
                databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("thopeoftheday").child(state);


                    // Each child under the subtree is read as a Sportscustom and bound into an
                    // articleindividuallayout row held by BlogViewHolder; the adapter keeps
                    // listening to the subtree until cleanup.
                    firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sportscustom, BlogViewHolder>
                            (Sportscustom.class ,R.layout.articleindividuallayout,BlogViewHolder.class,databaseReference) {


                        @Override
                        protected void populateViewHolder(BlogViewHolder viewHolder, Sportscustom model, int position) {

                            // getRef's string form is the child's full database URL, e.g.
                            // ".../database/thopeoftheday/S/a1", which the next three lines split
                            // into articleId "a1" and stateName "S".
                            final String postkey = String.valueOf(getRef(position));
                            final String articleId=postkey.substring(postkey.lastIndexOf("/")+1);
                            final String parentPath=postkey.substring(0,postkey.lastIndexOf('/'));
                            final String stateName=parentPath.substring(parentPath.lastIndexOf("/")+1);


                            final  String post_title=model.getTitle();
                            final  String post_desc=model.getDesc();
                            int post_views=model.getViews();
                            final  String post_time=model.getTime();
                            final  String post_image=model.getImage();


                            viewHolder.setTitle(post_title);
                            viewHolder.setDesc(post_desc);
                            viewHolder.setViews(post_views);
                            viewHolder.setTime(post_time);
                            viewHolder.setImage(post_image);

                            // The dialog goes up before the asynchronous share work starts, so the
                            // share callbacks are what take it down.
                            viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    progressDialog.setMessage("Loading...");
                                    progressDialog.show();
                                    // The analytics key joins state and child key, e.g. "S_a1";
                                    // the same string becomes the deep-link path in sharePost.
                                    String analyticsString=stateName+"_"+articleId;
                                    Analytics.sharedarticle(getApplicationContext(),analyticsString);
                                    sharePost(analyticsString,articleId);
                                }
                            });

                            viewHolder.rootView.setOnClickListener(new View.OnClickListener()
                            {
                                public void onClick(View v)
                                {

                                    Intent singleactivity = new Intent(quotebythop.this, displayactivity.class);
                                    // The extra named article_title carries the full reference URL
                                    // string, not just the child key.
                                    singleactivity.putExtra("article_title",postkey);

                                    String analyticsString=stateName+"_"+articleId;
                                    Analytics.articles(getApplicationContext(),analyticsString);


                                    startActivity(singleactivity);
                                }});

                        }


                    };

                    // Replaces whatever adapter the previous data event installed.
                    blog_list_view.setAdapter(firebaseRecyclerAdapter);

                // Separate one-shot read of the same subtree, used only to reveal the notice when
                // it has no children; a non-empty result leaves the notice as it was.
                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if(!dataSnapshot.hasChildren())
                        {
                            notAvailableText.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });



            }
            // Reads the article's title, desc and image once and builds a long dynamic link
            // carrying them as social preview tags. It then asks the service to shorten that link,
            // and only a shortened link reaches the share chooser. key is the state_id analytics
            // string and becomes the deep-link path.
            private void sharePost(final String key,final String articleId) {
                databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("thopeoftheday").child(region).child(articleId);
                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // All three children are read as text and fed into the social preview tags
                        // below.
                        String title=dataSnapshot.child("title").getValue().toString();
                        String desc=dataSnapshot.child("desc").getValue().toString();
                        String image=dataSnapshot.child("image").getValue().toString();


                        // The deep link is a fixed base plus key, e.g. key "S_a1" becomes its last
                        // path segment.
                        Uri refLink=Uri.parse("https://www.articles.example/"+key);


                        // buildDynamicLink assembles the long link on the device with no network
                        // call; it is only the input to the shortening request.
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


                        // Shortening is a network request; passing the activity to
                        // addOnCompleteListener ties that listener to the activity's lifecycle, so
                        // it is dropped once the activity stops.
                        FirebaseDynamicLinks.getInstance()
                                .createDynamicLink()
                                .setLongLink(dynamicLinkUri)
                                .buildShortDynamicLink()
                                .addOnCompleteListener(quotebythop.this, new OnCompleteListener<ShortDynamicLink>() {
                                    @Override
                                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                        // A failed task also reaches onComplete but does nothing
                                        // there; the failure listener below closes the dialog and
                                        // shows the message.
                                        if (task.isSuccessful()) {
                                            progressDialog.dismiss();
                                            // Short link created
                                            Uri shortLink = task.getResult().getShortLink();


                                            String sharing =shortLink.toString();
                                            Intent shareIntent = new Intent();
                                            shareIntent.setAction(Intent.ACTION_SEND);
                                            shareIntent.putExtra(Intent.EXTRA_TEXT,sharing);
                                            shareIntent.setType("text/plain");
                                            // The chooser lets the user pick the app that receives
                                            // the short link as plain text.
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

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {


                    }
                });

            }





            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });









    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this removal the listener would keep rebuilding the adapter after the screen
        // stops; onStart adds a fresh one.
        stateReference.removeEventListener(stateListener);
        // The adapter is only created once the first data event arrives, so it can still be null
        // if the activity stops before then.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.cleanup();
        }
    }

    //caches the recycler view position
    @Override
    public void onPause() {
        super.onPause();
        LinearLayoutManager layoutManager = ((LinearLayoutManager) blog_list_view.getLayoutManager());
        // Returns RecyclerView.NO_POSITION when there are no rows, which makes onResume skip the
        // restore.
        index = layoutManager.findFirstVisibleItemPosition();
        View v = blog_list_view.getChildAt(0);
        // getChildAt(0) is the first attached row; with its top at 40 px and padding 16 px the
        // saved offset is 24, and with no rows it is 0.
        top = (v == null) ? 0 : (v.getTop() - blog_list_view.getPaddingTop());

    }
    //restores the recycler view position
    @Override
    public void onResume() {
        super.onResume();

        // scrollToPositionWithOffset(3, 24) puts row 3 24 px below the padding edge; if no adapter
        // is attached yet the layout manager holds the request until its next layout.
        if (index != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager) blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }

    }


    //for viewholder
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, which is also the row's tap target.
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

            // Each setter looks its view up again with findViewById on every bind rather than
            // caching it.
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
            // Picasso loads the image asynchronously and shows the placeholder until it arrives.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder ).into(post_image);
        }


    }
}
