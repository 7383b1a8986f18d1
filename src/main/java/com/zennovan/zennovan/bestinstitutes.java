/*
 * Shows a scrolling list of institutes stored under the institutes node and the inherited region
 * key, and opens institutedetails for a tapped row. onCreate builds the database reference and the
 * views. onStart binds a FirebaseUI adapter to that reference and reads the node once to decide
 * whether to show the empty-state text. onStop cleans the adapter up. Scroll position is kept in
 * static fields written in onPause and read in onResume. A separate method reads one institute and
 * shares a short dynamic link to it, replacing the shared databaseReference field as it goes.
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

public class bestinstitutes extends BaseActivity {

    /**
     * onPause and onResume cast this view's layout manager to LinearLayoutManager, so the manager
     * set in onCreate must stay linear.
     */
    private RecyclerView blog_list_view;
    /**
     * Holds the region's institute node after onCreate. onStart builds both the adapter and the
     * empty check from whatever it holds at that moment, and shareInstitute overwrites it.
     */
    private DatabaseReference databaseReference;

    private static final String TAG="MyActivity";

    /**
     * Hidden in onCreate and made visible only by the one-time read in onStart; nothing here hides
     * it again.
     */
    TextView notAvailableText;

    ProgressDialog progressDialog;

    /**
     * Assigned in onStart and cleaned up in onStop. onStart always runs before onStop, so onStop
     * never sees it unset.
     */
    FirebaseRecyclerAdapter<BestinstituteAdapter,BlogViewHolder>blogViewHolderFirebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestinstitutes);

        // One dialog instance, shared by every row's click handlers and by the share callbacks.
        progressDialog = new ProgressDialog(this);

        // The region value comes from BaseActivity and becomes the last path segment. Each child
        // of that node is listed as one row.
        databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("institutes").child(region);
        // Keeps this location synced in the local cache even while no listener is attached.
        databaseReference.keepSynced(true);

        notAvailableText=(TextView)findViewById(R.id.notavaiabletextforinstitute);
        notAvailableText.setVisibility(View.INVISIBLE);


        blog_list_view=(RecyclerView)findViewById(R.id.instituterecyclerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not change with the item count, so adapter
        // changes need no full relayout.
        blog_list_view.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();


        // Built on every onStart, so the list binds to whatever databaseReference points at at
        // that moment. onStop cleans it up, which removes its database listener.
        blogViewHolderFirebaseRecyclerAdapter= new FirebaseRecyclerAdapter<BestinstituteAdapter, BlogViewHolder>(
                BestinstituteAdapter.class,
                R.layout.bestinstitutelayout,
                BlogViewHolder.class,
                databaseReference
        ) {

            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, final BestinstituteAdapter model, int position) {

                // The reference's string form ends with the row's path, so splitting at the last
                // slashes gives the key and its parent. For a path ending
                // /institutes/Telangana/k1, id is k1, category is everything before /k1, and
                // categoryName is Telangana.
                final String ref=String.valueOf(getRef(position));
                final String id=ref.substring(ref.lastIndexOf("/")+1);
                final String category=ref.substring(0,ref.lastIndexOf("/"));
                final String categoryName=category.substring(category.lastIndexOf("/")+1);


                viewHolder.setInstitutename(model.getInstitutename());
                viewHolder.setCourses(model.getCourses());
                viewHolder.setDate(model.getDate());
                viewHolder.setImage(model.getImage());


                // The share button and the whole row both open institutedetails, passing the full
                // reference string as the article_title extra.
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        Intent singleIntent=new Intent(bestinstitutes.this,institutedetails.class);
                        singleIntent.putExtra("article_title",ref);
                        progressDialog.dismiss();
                        startActivity(singleIntent);

                    }
                });

                viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        Intent singleIntent=new Intent(bestinstitutes.this,institutedetails.class);
                        singleIntent.putExtra("article_title",ref);
                        progressDialog.dismiss();
                        startActivity(singleIntent);

                    }
                });



            }
        };

        blog_list_view.setAdapter(blogViewHolderFirebaseRecyclerAdapter);

        // A single read of the same node decides the empty state. When the node has no children
        // the text is shown; otherwise, or when the read is cancelled, the text stays hidden.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (!dataSnapshot.hasChildren()) {
                    notAvailableText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cleanup detaches the adapter's listener from the node it was built on. The next onStart
        // then builds a fresh adapter.
        blogViewHolderFirebaseRecyclerAdapter.cleanup();
    }

    /**
     * The adapter receives BlogViewHolder.class and constructs instances itself, so the class is
     * public and static with a single View constructor. It keeps the row view and its share
     * button; each setter looks up its own view on every bind.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder{

        View rowView;
        private Button sharebutton;
        public BlogViewHolder(View itemView) {
            super(itemView);

            rowView=itemView;

            sharebutton=(Button)rowView.findViewById(R.id.sharingbutton);


        }

        public void setInstitutename(String institutename){
            TextView instituteName=(TextView)rowView.findViewById(R.id.institute_name);
            instituteName.setText(institutename);

        }

        public void setCourses(String courses){
            TextView offeringCourses=(TextView)rowView.findViewById(R.id.offeringcourses);

            offeringCourses.setText(courses);
        }

        public void setDate(String date){
            TextView postedDate=(TextView)rowView.findViewById(R.id.instituteposteddate);

            postedDate.setText(date);
        }

        public void setImage(String image){
            ImageView postImage=(ImageView)rowView.findViewById(R.id.institute_image);
            // Picasso fetches the image URL in the background and sets it into the row's ImageView
            // once it has loaded.
            Picasso.get().load(image).into(postImage);
        }



    }

    /**
     * Reads one institute under the fixed Telangana key through a continuing listener, so
     * onDataChange and the whole share run again after each later change to that node. It builds a
     * long dynamic link whose social preview carries the name, courses and image, shortens it
     * through the link service, then offers the short link as plain text in a chooser. The
     * institutename, courses and image children must be present, since getValue() returns null for
     * a missing child.
     */
    private void shareInstitute(final String category, final String instituteid){

        databaseReference=FirebaseDatabase.getInstance().getReference().child("database").child("institutes").child("Telangana").child(instituteid);
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String name=dataSnapshot.child("institutename").getValue().toString();
                String institutecourses=dataSnapshot.child("courses").getValue().toString();
                String image=dataSnapshot.child("image").getValue().toString();

                String url="https://www.studentportal.example/"+category;

                // The long link is assembled on the device with no network call. Only the
                // shortening step below contacts the service.
                Uri deeplinks= FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(url))
                        .setDynamicLinkDomain("YOUR_DYNAMIC_LINK_DOMAIN.app.goo.gl")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(name)
                                .setDescription(institutecourses)
                                .setImageUrl(Uri.parse(image))
                                .build())
                        .buildDynamicLink().getUri();

                // Shortening runs asynchronously. The complete listener is scoped to this
                // activity, so it is removed when the activity stops. On success the dialog is
                // dismissed and the short link goes into an ACTION_SEND chooser.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(deeplinks)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(bestinstitutes.this, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                if(task.isSuccessful()){
                                    progressDialog.dismiss();

                                    Uri shortLink = task.getResult().getShortLink();

                                    String shortt=shortLink.toString();

                                    Intent shareintent=new Intent();
                                    shareintent.setAction(Intent.ACTION_SEND);
                                    shareintent.putExtra(Intent.EXTRA_TEXT,shortt);
                                    shareintent.setType("text/plain");
                                    startActivity(Intent.createChooser(shareintent,"Choose any specific path to Share"));


                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        // A failed shortening shows a toast and logs the exception under TAG.
                        Toast.makeText(getApplicationContext(),"Failed! Please try after sometime ",Toast.LENGTH_LONG).show();
                        Log.d(TAG,e.toString());

                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }


    /**
     * These are static, so the saved position is shared by every instance of this screen in the
     * process and outlives any one instance.
     */
    public static int index;
    public static int top;

    @Override
    public void onPause() {
        super.onPause();

        //get index and top position of the vertical RecyclerView
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View view = blog_list_view.getChildAt(0);
        // top is the first visible row's distance from the list's top padding. A row at y 40 with
        // padding 16 gives 24, and a row scrolled partly off the top gives a negative value. When
        // no child is laid out, top is 0.
        top = (view == null) ? 0 : view.getTop() - blog_list_view.getPaddingTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // findFirstVisibleItemPosition returns NO_POSITION when no row is laid out. Before any
        // pause, index and top are 0, which scrolls to the start.
        if (index != RecyclerView.NO_POSITION) {
            //restore recyclerview to its previous position
            ((LinearLayoutManager)blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }

    }
    @Override
    public void onBackPressed() {
        // Starts afterengineering explicitly before the default back handling finishes this
        // activity, so back leads there rather than to whatever screen came before.
        Intent backintent=new Intent(getApplicationContext(),afterengineering.class);
        startActivity(backintent);

        super.onBackPressed();

    }

}
