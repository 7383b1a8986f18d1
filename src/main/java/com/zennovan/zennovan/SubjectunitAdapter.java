/*
 * Binds a RecyclerView of subject units. Each row shows a unit name and a heading, and a tap logs
 * the unit name to Analytics and opens subjectunitwebview with that row's data plus a link shared
 * by all rows.
 */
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
 * The unitNames, headings, unitLinks and unitKeys lists are read by the same index. Each must be
 * at least as long as unitNames, which alone sets the item count.
 */
class SubjectunitAdapter extends RecyclerView.Adapter<SubjectunitAdapter.Mainviewholder> {
    ArrayList<String> unitNames;
    Context context;
    StorageReference storageReference = FirebaseStorage.getInstance().getReference();
    ArrayList<String> headings;
    ArrayList<String> unitLinks;
    /**
     * The same value for every row; it is passed on as the mainlink extra.
     */
    String mainLink;
    ArrayList<String> unitKeys;
    public SubjectunitAdapter(String mainLink, ArrayList<String> unitNames, ArrayList<String> unitLinks, ArrayList<String> unitKeys, ArrayList<String> headings, Context context) {
        this.mainLink = mainLink;
        this.unitNames = unitNames;
        this.unitLinks = unitLinks;
        this.unitKeys = unitKeys;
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
        mainviewholder.unitName.setText(unitNames.get(position));
        mainviewholder.heading.setText(headings.get(position));
        // The position is copied into a final local so the click listener can capture it; the
        // lists are read by that index only when the row is tapped.
        final int position1 = position;

        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // unitLinks and unitKeys are indexed here with the bound position, so each must be
                // at least as long as unitNames.
                String link = unitLinks.get(position1);
                String key = unitKeys.get(position1);
                // The unit page receives this row's link as post_key, the shared mainLink and its
                // key as position, and the unit name is logged to Analytics first.
                Intent i = new Intent( view.getContext(),subjectunitwebview.class);
                Analytics.subjectunits(view.getContext(),unitNames.get(position1));
                i.putExtra("post_key",link);
                i.putExtra("mainlink",mainLink);
                i.putExtra("position",key);
                view.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only unitNames sets the count: with three names, rows 0 to 2 are bound.
        return unitNames.size();
    }

    /**
     * Looks up the two TextViews once per inflated view, so rebinding only sets their text.
     */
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
