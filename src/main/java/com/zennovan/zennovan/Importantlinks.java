/*
 * Shows a list of titles in a RecyclerView and opens the matching link when a row is tapped.
 * titles and links are parallel lists: row i shows titles.get(i), and tapping it starts
 * restwebview with links.get(i) as the intent's data URI. The row count comes from titles alone,
 * so links must hold at least as many entries as titles.
 */
package com.zennovan.zennovan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

class Importantlinks extends RecyclerView.Adapter<Importantlinks.Mainviewholder> {
    ArrayList<String> titles;
    ArrayList<String> links;
    Context context;

    public Importantlinks(ArrayList<String> titles, ArrayList<String> links, Context context) {
        this.titles = titles;
        this.links = links;
        this.context = context;
    }

    /**
     * Caches the single label of a notifyandimplinklayout row, so binding does not search the view
     * tree again.
     */
    public class Mainviewholder extends RecyclerView.ViewHolder {

        TextView titleView;

        public Mainviewholder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.singletextfornotification);
        }
    }

    @Override
    public Importantlinks.Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.notifyandimplinklayout,parent,false);
        return new Importantlinks.Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(Importantlinks.Mainviewholder holder, final int position) {

        holder.titleView.setText(titles.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link is looked up when the tap happens, not at bind time, using the position
                // captured when this holder was bound.
                final String link=links.get(position);
                Intent intent=new Intent(v.getContext(),restwebview.class);
                intent.setData(Uri.parse(link));
                v.getContext().startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count uses titles only. A shorter links list would make a tap on a later row throw
        // IndexOutOfBoundsException.
        return titles.size();
    }



}
