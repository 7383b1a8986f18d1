package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists the companies offering internships under the current region. Tapping a row opens
 * internshipdetails.
 */
public class companiesoffering extends BaseActivity {

    private RecyclerView blog_list_view;
    private DatabaseReference databaseReference;

    TextView notAvailableText;

    FirebaseRecyclerAdapter<Companiescustom,BlogViewHolder>blogViewHolderFirebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companiesoffering);

        databaseReference= FirebaseDatabase.getInstance().getReference().child("database").child("internships").child(region);
        databaseReference.keepSynced(true);

        notAvailableText=(TextView)findViewById(R.id.notavailabletextforcompanies);
        notAvailableText.setVisibility(View.INVISIBLE);
        blog_list_view=(RecyclerView)findViewById(R.id.companiesrecyclerview);
        blog_list_view.setLayoutManager(new LinearLayoutManager(this));
        blog_list_view.setHasFixedSize(true);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Cleaned up in onStop, which removes its database listener.
        blogViewHolderFirebaseRecyclerAdapter= new FirebaseRecyclerAdapter<Companiescustom, BlogViewHolder>(
                Companiescustom.class,
                R.layout.companieslayout,
                BlogViewHolder.class,
                databaseReference
        ) {

            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Companiescustom model, int position) {

                final String ref=String.valueOf(getRef(position));

                viewHolder.setCompanyname(model.getCompanyname());
                viewHolder.setDesignation(model.getDesignation());

                viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent singleIntent=new Intent(companiesoffering.this,internshipdetails.class);
                        singleIntent.putExtra("article_title",ref);
                        startActivity(singleIntent);
                    }
                });
            }
        };

        blog_list_view.setAdapter(blogViewHolderFirebaseRecyclerAdapter);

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
        blogViewHolderFirebaseRecyclerAdapter.cleanup();
    }

    public static class BlogViewHolder extends RecyclerView.ViewHolder{

        View rowView;
        public BlogViewHolder(View itemView) {
            super(itemView);

            rowView=itemView;
        }

        public void setCompanyname(String companyname){
            TextView companyName=(TextView)rowView.findViewById(R.id.company_name);
            companyName.setText(companyname);
        }

        public void setDesignation(String designation){
            TextView companyDesignation=(TextView)rowView.findViewById(R.id.company_designation);
            companyDesignation.setText(designation);
        }

    }

    @Override
    public void onBackPressed() {

        startActivity(new Intent(getApplicationContext(),internship.class));
        super.onBackPressed();

    }

}
