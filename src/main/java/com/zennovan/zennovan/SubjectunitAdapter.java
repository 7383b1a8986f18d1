package com.zennovan.zennovan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

/**
 * The unitNames, headings, postKeys and positions lists are read by the same index. Each must be
 * at least as long as unitNames, which alone sets the item count.
 */
class SubjectunitAdapter extends RecyclerView.Adapter<SubjectunitAdapter.Mainviewholder> {
    ArrayList<String> unitNames;
    Context context;
    StorageReference storageReference = FirebaseStorage.getInstance().getReference();
    ArrayList<String> headings;
    ArrayList<String> postKeys;
    String mainLink;
    ArrayList<String> positions;
    public SubjectunitAdapter(String mainLink, ArrayList<String> unitNames, ArrayList<String> postKeys, ArrayList<String> positions, ArrayList<String> headings, Context context) {
        this.mainLink = mainLink;
        this.unitNames = unitNames;
        this.postKeys = postKeys;
        this.positions = positions;
        this.headings = headings;
        this.context = context;
    }

    @Override
    public SubjectunitAdapter.Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.subjectunitlayout,parent,false);
        Mainviewholder mainviewholder = new Mainviewholder(view);
        return mainviewholder;
    }

    @Override
    public void onBindViewHolder(Mainviewholder mainviewholder, int position) {
        String unitnames= unitNames.get(position);
        mainviewholder.unitName.setText(unitnames);
        String headings1= headings.get(position);
        mainviewholder.heading.setText(headings1);
        // The click handler captures the position at bind time and reads all four lists with that
        // same index.
        final int position1 = position;

        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hashCode = postKeys.get(position1).hashCode();
                String posId = postKeys.get(position1).toString();
                String position = positions.get(position1).toString();
                // The unit page receives this row's post key, the shared mainLink and its position
                // string, and the unit name is logged to Analytics first.
                Intent i = new Intent( view.getContext(),subjectunitwebview.class);
                Analytics.subjectunits(view.getContext(),unitNames.get(position1).toString());
                i.putExtra("post_key",posId);
                i.putExtra("mainlink",mainLink);
                i.putExtra("position",position);
                view.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return unitNames.size();
    }

    public class Mainviewholder extends RecyclerView.ViewHolder {
        TextView unitName;
        TextView heading;

        public Mainviewholder(View itemView) {
            super(itemView);
            unitName = (TextView)itemView.findViewById(R.id.individualunitname);
            heading= (TextView)itemView.findViewById(R.id.subjectunitheading);

        }
    }
}
