/*
 * Lists college fests stored for the inherited region, and opens festdetails from either a row tap
 * or its share button. onCreate sets up the reference, the empty-state text and the list. onStart
 * binds a FirebaseUI adapter to that node and reads it once, showing the empty text when it has no
 * children. onStop cleans the adapter up. Scroll position is saved to static fields in onPause and
 * restored in onResume. A separate method reads one fest and shares a short dynamic link to it,
 * replacing the shared databaseReference field.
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

public class college_fests extends BaseActivity {

    private RecyclerView blog_list_view;
    /**
     * Holds the region's fest node from onCreate. shareFest overwrites it, and onStart reads
     * whatever it holds at that time.
     */
    private DatabaseReference databaseReference;

    private static final String TAG="MyActivity";

    /**
     * Starts invisible and becomes visible only through the one-time read in onStart.
     */
    TextView notAvailableText;

    ProgressDialog progressDialog;

    /**
     * Typed by CollegeFestAdapter, whose getters supply each row's title, place, date and image.
     */
    FirebaseRecyclerAdapter<CollegeFestAdapter,BlogViewHolder>blogViewHolderFirebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_fests);

        progressDialog = new ProgressDialog(this);

        // region comes from BaseActivity and is the last path segment. Each child under it is one
        // fest row.
        databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("collegefests").child(region);
        // Keeps this location synced in the local cache even while no listener is attached.
        databaseReference.keepSynced(true);

        notAvailableText=(TextView)findViewById(R.id.notavaiabletextforfest);
        notAvailableText.setVisibility(View.INVISIBLE);
        blog_list_view=(RecyclerView)findViewById(R.id.festrecyclerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not change with the item count.
        blog_list_view.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();


        // Recreated on every onStart against the current databaseReference, and cleaned up, which
        // removes its database listener, in onStop.
        blogViewHolderFirebaseRecyclerAdapter= new FirebaseRecyclerAdapter<CollegeFestAdapter, BlogViewHolder>(
                CollegeFestAdapter.class,
                R.layout.collegefestlayout,
                BlogViewHolder.class,
                databaseReference
        ) {

            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, final CollegeFestAdapter model, int position) {

                // For a reference ending /collegefests/Telangana/f3, id is f3, category is the
                // text before /f3, and categoryName is Telangana.
                final String ref=String.valueOf(getRef(position));
                final String id=ref.substring(ref.lastIndexOf("/")+1);
                final String category=ref.substring(0,ref.lastIndexOf("/"));
                final String categoryName=category.substring(category.lastIndexOf("/")+1);


                viewHolder.setFesttitle(model.getFesttitle());
                viewHolder.setPlace(model.getPlace());
                viewHolder.setDate(model.getDate());
                viewHolder.setImage(model.getImage());


                // The share button opens festdetails directly, just as a row tap does, with the
                // full reference string as article_title.
                viewHolder.sharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent singleIntent=new Intent(college_fests.this,festdetails.class);
                        singleIntent.putExtra("article_title",ref);
                        startActivity(singleIntent);



                    }
                });

                viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        Intent singleIntent=new Intent(college_fests.this,festdetails.class);
                        singleIntent.putExtra("article_title",ref);
                        progressDialog.dismiss();

                        startActivity(singleIntent);


                    }
                });



            }
        };

        blog_list_view.setAdapter(blogViewHolderFirebaseRecyclerAdapter);

        // One read of the node decides the empty state. No children shows the text; a cancelled
        // read leaves it hidden.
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
        // cleanup removes the adapter's database listener. onStart builds a new adapter next time.
        blogViewHolderFirebaseRecyclerAdapter.cleanup();
    }

    /**
     * Passed to the adapter as a class, so it is public and static with a View constructor.
     * Setters find their view in the row on each bind.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder{

        View rowView;
        private Button sharebutton;
        public BlogViewHolder(View itemView) {
            super(itemView);

            rowView=itemView;

            sharebutton=(Button)rowView.findViewById(R.id.sharingbuttonforfest);
        }

        public void setFesttitle(String festtitle){
            TextView festTitle=(TextView)rowView.findViewById(R.id.fest_title);
            festTitle.setText(festtitle);

        }

        public void setPlace(String place){
            TextView placeofthefest=(TextView)rowView.findViewById(R.id.fest_place);
            placeofthefest.setText(place);
        }

        public void setDate(String date){
            TextView fest_date=(TextView)rowView.findViewById(R.id.fest_date);
            fest_date.setText(date);
        }

        public void setImage(String image){
            ImageView festimage=(ImageView)rowView.findViewById(R.id.fest_image);

            // The placeholder drawable shows until Picasso has loaded the fest image into the row.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(festimage);
        }

    }

    /**
     * Reads one fest under the fixed Telangana key through a continuing listener, so onDataChange
     * and the whole share run again after each later change to that node. The preview uses the
     * fest title, place and image, and the link's path comes from category. The short link is
     * offered as plain text in a chooser. festtitle, place and image must exist, since getValue()
     * returns null for a missing child.
     */
    private void shareFest(final String category, final String festid){

        // Assigned to the field rather than a local, so the next onStart binds the list to this
        // single fest's node instead of the region's.
        databaseReference=FirebaseDatabase.getInstance().getReference().child("database").child("collegefests").child("Telangana").child(festid);
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String festtitle=dataSnapshot.child("festtitle").getValue().toString();
                String place=dataSnapshot.child("place").getValue().toString();
                String image=dataSnapshot.child("image").getValue().toString();

                String url="https://www.studentportal.example/"+category;

                // The long link is assembled on the device. Only the shortening below makes a
                // network request.
                Uri deeplinks= FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(url))
                        .setDynamicLinkDomain("YOUR_DYNAMIC_LINK_DOMAIN.app.goo.gl")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(festtitle)
                                .setDescription(place)
                                .setImageUrl(Uri.parse(image))
                                .build())
                        .buildDynamicLink().getUri();

                // The completion listener is scoped to this activity and is removed when it stops.
                // On success the dialog is dismissed and the short link goes into an ACTION_SEND
                // chooser.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(deeplinks)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(college_fests.this, new OnCompleteListener<ShortDynamicLink>() {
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


    public static int index;
    /**
     * Static, so the saved position is shared by every instance of this screen in the process.
     */
    public static int top;

    @Override
    public void onPause() {
        super.onPause();

        //get index and top position of the vertical RecyclerView
        index = ((LinearLayoutManager) blog_list_view.getLayoutManager()).findFirstVisibleItemPosition();
        View view = blog_list_view.getChildAt(0);
        // Distance of the first visible row from the top padding. A row at 40 with padding 16
        // gives 24. The value is 0 when nothing is laid out.
        top = (view == null) ? 0 : view.getTop() - blog_list_view.getPaddingTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // NO_POSITION means nothing was laid out at pause time. Initial values of 0 and 0 scroll to
        // the start.
        if (index != RecyclerView.NO_POSITION) {
            //restore recyclerview to its previous position
            ((LinearLayoutManager)blog_list_view.getLayoutManager()).scrollToPositionWithOffset(index, top);
        }

    }
    @Override
    public void onBackPressed() {

        // Starts mainmenu explicitly before the default back handling finishes this activity, so
        // back leads there.
        Intent backoptionsintent=new Intent(getApplicationContext(),mainmenu.class);
        startActivity(backoptionsintent);



        super.onBackPressed();

    }

}
