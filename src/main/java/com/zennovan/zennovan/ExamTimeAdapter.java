package com.zennovan.zennovan;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

class ExamTimeAdapter extends RecyclerView.Adapter<ExamTimeAdapter.Mainviewholder> {
    ArrayList<String> subjectNames;
    Context context;
    ArrayList<String> subjectTitles;
    ArrayList<String> links;
    String mainLink;
    ArrayList<String> keys;
    public ExamTimeAdapter(String mainLink, ArrayList<String> subjectNames, ArrayList<String> links, ArrayList<String> keys, ArrayList<String> subjectTitles, Context context) {
        this.mainLink = mainLink;
        this.subjectNames = subjectNames;
        this.links = links;
        this.keys = keys;
        this.subjectTitles = subjectTitles;
        this.context = context;
    }

    @Override
    public ExamTimeAdapter.Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.subjectunitlayout,parent,false);
        return new Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(Mainviewholder mainviewholder, int position) {
        mainviewholder.subjectName.setText(subjectNames.get(position));
        mainviewholder.heading.setText(subjectTitles.get(position));
        final int position1 = position;

        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent( view.getContext(),subjectunitwebview.class);
                Analytics.examtimesubjects(view.getContext(),subjectNames.get(position1));
                i.putExtra("post_key",links.get(position1));
                i.putExtra("mainlink",mainLink);
                i.putExtra("position",keys.get(position1));
                view.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectNames.size();
    }

    public class Mainviewholder extends RecyclerView.ViewHolder {
        TextView subjectName;
        TextView heading;

        public Mainviewholder(View itemView) {
            super(itemView);
            subjectName = (TextView)itemView.findViewById(R.id.individualunitname);
            heading= (TextView)itemView.findViewById(R.id.subjectunitheading);
        }
    }
}
