/*
 * Shows a fixed list of titles and routes a tap by row index. Row 0 opens subjectlistofvideos, and
 * row 1 opens coresubjects when CheckNetwork.isInternetAvailable returns true. Row 2 reads the
 * user's department from their profile, then reads a usage link for that department and opens
 * subjectunitwebview with it. The two reads for row 2 are chained through the shared reference
 * field.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

class TechnicalAdapter extends RecyclerView.Adapter<TechnicalAdapter.Mainviewholder> {
    String[] titles;
    Context context;
    StorageReference storageReference = FirebaseStorage.getInstance().getReference();
    ProgressDialog progressDialog;
    private FirebaseAuth firebaseAuth= FirebaseAuth.getInstance();
    /**
     * Reassigned inside the profile callback to the usage path before the second read.
     */
    DatabaseReference reference;


    public TechnicalAdapter(String[] titles, Context context) {
        this.titles = titles;
        this.context = context;
    }

    @Override
    public TechnicalAdapter.Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.singletextlayout,parent,false);
        Mainviewholder mainviewholder = new Mainviewholder(view);
        return mainviewholder;
    }

    @Override
    public void onBindViewHolder(Mainviewholder mainviewholder, int position) {
        // Row text comes from titles by position; the titles order must match the switch cases
        // below.
        String title = titles[position];
        mainviewholder.titleView.setText(title);

        progressDialog = new ProgressDialog(context);
        // Copied into a final local so the click listener can capture the bound index.
        final int position1 = position;
        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indexes 0 to 2 have actions; a row at any higher index does nothing when tapped.
                switch (position1){
                    case 0:
                        Intent intent = new Intent(view.getContext(),subjectlistofvideos.class);
                        view.getContext().startActivity(intent);
                        break;
                    case 1:
                        // When CheckNetwork.isInternetAvailable returns false, the tap opens
                        // nothing.
                        if(CheckNetwork.isInternetAvailable(view.getContext())){
                            Intent intent1 = new Intent(view.getContext(),coresubjects.class);
                            view.getContext().startActivity(intent1);
                        }
                        break;
                    case 2:
                        if(CheckNetwork.isInternetAvailable(view.getContext())) {
                            // Requires a signed-in user, because getUid() is called on the result
                            // of getCurrentUser() directly.
                            String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            reference = FirebaseDatabase.getInstance()
                                    .getReferenceFromUrl("https://its-engg-life-ae0e6.firebaseio.com/Users/"+userId);
                            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                                                         @Override
                                                                         public void onDataChange(DataSnapshot snapshot) {
                                                                             // The 108Department child must be present, since
                                                                             // getValue() is called on it directly; its value
                                                                             // becomes the next path segment.
                                                                             String department = snapshot.child("108Department").getValue().toString();
                                                                             // The usage path is usageofsubject/department, keyed
                                                                             // by department alone.
                                                                             reference = FirebaseDatabase.getInstance().getReference().child("usageofsubject").child(department);
                                                                             // Read once, so the page opens once per tap.
                                                                             reference.addListenerForSingleValueEvent(new ValueEventListener() {
                                                                                 @Override
                                                                                 public void onDataChange(DataSnapshot snapshot) {
                                                                                     // The usage link must be present; it is sent to
                                                                                     // subjectunitwebview as post_key.
                                                                                     String link = snapshot.child("link").getValue().toString();
                                                                                     Intent i = new Intent(view.getContext(), subjectunitwebview.class);
                                                                                     i.putExtra("post_key",link);
                                                                                     view.getContext().startActivity(i);
                                                                                 }

                                                                                 @Override
                                                                                 public void onCancelled(DatabaseError error) {
                                                                                 }
                                                                             });
                                                                         }

                                                                         @Override
                                                                         public void onCancelled(DatabaseError error) {
                                                                         }


                                                                     });
                            // This break sits inside the if; when offline, control reaches the end
                            // of the switch anyway, so both paths end the same way.
                            break;

                        }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per title: the three titles from TechnicalKnowledge give rows 0 to 2.
        return titles.length;
    }

    /**
     * Looks up the single TextView once per inflated view.
     */
    public class Mainviewholder extends RecyclerView.ViewHolder {
        TextView titleView;

        public Mainviewholder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.singletext);

        }
    }
}
