/*
 * Shows a text-only internship menu and maps each row's position to a destination. Row 0 opens
 * companiesoffering, but only when CheckNetwork.isInternetAvailable returns true. Rows 1 and 2
 * open restwebview on a bundled asset HTML page. The switch keys on position, not on the row's
 * text, so the order of items must match the case numbers.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Internshiprecycleradapter extends RecyclerView.Adapter<Internshiprecycleradapter.Mainviewholder>{

    /**
     * Row labels. Their length sets the item count, and a tap on any row past index 2 does
     * nothing.
     */
    String[] items;

    public Internshiprecycleradapter(String[] items) {
        this.items = items;
    }

    public class Mainviewholder extends RecyclerView.ViewHolder{

        TextView textView;

        public Mainviewholder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.singletext);
        }
    }


    @Override
    public Internshiprecycleradapter.Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes RecyclerView layout params from parent while the
        // RecyclerView handles attaching it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.singletextlayout,parent,false);
        return new Internshiprecycleradapter.Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(Internshiprecycleradapter.Mainviewholder holder, final int position) {

        holder.textView.setText(items[position]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured at bind time to choose the destination.
                switch (position){

                    case 0://Companies offering internship
                        // With no network the tap is ignored, because the intent is only created
                        // inside this check.
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            Intent intent0 = new Intent(v.getContext(), companiesoffering.class);
                            v.getContext().startActivity(intent0);
                        }
                        break;

                    case 1://Basics of Internship
                        Intent intent1 = new Intent(v.getContext(), restwebview.class);
                        intent1.setData(Uri.parse("file:///android_asset/whatisinternship.html"));
                        v.getContext().startActivity(intent1);
                        break;

                    case 2://Detailed Uses of internship
                        Intent intent2 = new Intent(v.getContext(), restwebview.class);
                        intent2.setData(Uri.parse("file:///android_asset/detailedusesofinternship.html"));
                        v.getContext().startActivity(intent2);
                        break;

                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
