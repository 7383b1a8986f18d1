/*
 * Shows the subjects that match the signed-in user's university, year and department. onStart
 * reads that user's profile once from Users/ plus the uid, keeps the three values in static
 * fields, then points databaseReference at subjects/university/year/department and builds a
 * FirebaseRecyclerAdapter over it. A second one-off read of that node decides whether the "not
 * available" text shows. Tapping a subject passes its full reference URL to subjectunitlist. The
 * adapter is created only inside the asynchronous callback, so onStop checks it for null, and the
 * static index and top keep the scroll position.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

public class subjects extends BaseActivity {

    private RecyclerView subjectListView;
    /**
     * First points at the user's profile and is then reassigned to the subjects node that the
     * profile names.
     */
    private DatabaseReference databaseReference;
    /**
     * Static and overwritten each time the screen starts. They hold the last values read from the
     * profile.
     */
    public static String university ;
    public static String dept ;
    public static String year ;
    private FirebaseAuth firebaseAuth;

    public static int index;
    public static int top;

    TextView notAvailableText;
    ProgressDialog progressDialog;
    private FirebaseRecyclerAdapter<subjectAdapter, BlogViewHolder> firebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        progressDialog = new ProgressDialog(this);

        firebaseAuth = FirebaseAuth.getInstance();

        notAvailableText = (TextView)findViewById(R.id.notavaiabletext);
        // Starts hidden; only the emptiness check in onStart can make it visible.
        notAvailableText.setVisibility(View.INVISIBLE);

        subjectListView = (RecyclerView)findViewById(R.id.subjectsrecylcerview);
        subjectListView.setLayoutManager(new LinearLayoutManager(this));
        subjectListView.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();


        // Requires a signed-in user, whose uid names the profile node read below.
        FirebaseUser user = firebaseAuth.getCurrentUser();
        String user_id = user.getUid();
        databaseReference = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id.firebaseio.com/Users/"+user_id);
        // The profile is read once per start, and the adapter built for the path it names is
        // cleaned up in onStop.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Profile keys carry numeric prefixes and are read as strings, since they become
                // path segments below.
                university = dataSnapshot.child("111University").getValue().toString();
                year = dataSnapshot.child("107Year").getValue().toString();
                dept = dataSnapshot.child("108Department").getValue().toString();
                // For university "U", year "2" and department "CSE", this points at
                // subjects/U/2/CSE.
                databaseReference = FirebaseDatabase.getInstance().getReference().child("subjects").child(university).child(year).child(dept);
                // Keeps this user's subjects node cached locally and refreshed while the screen is
                // away.
                databaseReference.keepSynced(true);


                // Built inside the profile callback because its query path is known only once the
                // profile is read.
                firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<subjectAdapter, BlogViewHolder>(
                        subjectAdapter.class,
                        R.layout.subjectlayout,
                        BlogViewHolder.class,databaseReference) {
                    @Override
                    protected void populateViewHolder(BlogViewHolder viewHolder, subjectAdapter model, int position) {
                        // subjectunitlist turns this URL back into a reference with
                        // getReferenceFromUrl.
                        final String subjectUrl=String.valueOf(getRef(position));

                        viewHolder.setSubjectname(model.getSubjectname());
                        viewHolder.setViews(model.getViews());
                        viewHolder.setImage(model.getImage());



                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent unitListIntent = new Intent(subjects.this, subjectunitlist.class);
                                unitListIntent.putExtra("subject_title", subjectUrl);
                                startActivity(unitListIntent);

                            }
                        });


                    }
                };
               // Each onStart attaches a new adapter, replacing the one from the previous start.
               subjectListView.setAdapter(firebaseRecyclerAdapter);

                // show the "not available" text when there are no subjects for this user
                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // hasChildren is false both when the node is missing and when it is empty,
                        // and either case shows the text.
                        notAvailableText.setVisibility(dataSnapshot.hasChildren() ? View.INVISIBLE : View.VISIBLE);
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when the screen stops before the first profile read has returned.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.cleanup();
        }
    }

    /**
     * Holds the card's root view; each setter looks up its child view on every call.
     */
    public static  class BlogViewHolder extends RecyclerView.ViewHolder{

        View itemView;


        public BlogViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

        }

        public void setSubjectname(String subjectname){
            TextView subjectnametv = (TextView) itemView.findViewById(R.id.subjecttitle);
            subjectnametv.setText(subjectname);
        }

        public void setViews(int views){
            TextView viewcount = (TextView) itemView.findViewById(R.id.subjectviewcount);
            viewcount.setText(String.valueOf(views));
        }

        public void setImage(String image){
            ImageView subjectImage = (ImageView) itemView.findViewById(R.id.subjectimage);
            // Picasso shows the placeholder until the image has loaded.
            Picasso.get().load(image).placeholder(R.drawable.image_placeholder).into(subjectImage);

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        LinearLayoutManager layoutManager = (LinearLayoutManager)subjectListView.getLayoutManager();
        // Gives RecyclerView.NO_POSITION when no row is visible, and onResume then skips the
        // restore.
        index = layoutManager.findFirstVisibleItemPosition();
        View startView = subjectListView.getChildAt(0);
        // Pixel offset of the first visible row from the top padding, 0 when the list has no
        // children.
        top = (startView == null) ? 0 : (startView.getTop() - subjectListView.getPaddingTop());
    }

    @Override
    public void onResume() {
        super.onResume();
        // restore RecyclerView state
        if (index != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager)subjectListView.getLayoutManager())
                    .scrollToPositionWithOffset( index, top);
        }
    }

    @Override
    public void onBackPressed() {

        // Starts mainmenu before super finishes this screen, so Back always leads there.
        startActivity(new Intent(getApplicationContext(), mainmenu.class));
        super.onBackPressed();
    }

}
