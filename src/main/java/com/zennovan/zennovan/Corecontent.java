package com.zennovan.zennovan;

import android.app.ProgressDialog;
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

class Corecontent extends RecyclerView.Adapter<Corecontent.Mainviewholder>{
    ArrayList<String> titles,links,keys;
    Context context;
    String mainLink;
    ProgressDialog progressDialog;
    StorageReference storageReference= FirebaseStorage.getInstance().getReference();
    public class Mainviewholder extends RecyclerView.ViewHolder{
        TextView textView;
        public Mainviewholder(View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.singletext);

        }
    }
    public Corecontent(String mainLink, ArrayList<String> titles, ArrayList<String> links, ArrayList<String> keys, Context context) {
        this.mainLink=mainLink;
        this.titles=titles;
        this.links=links;
        this.keys=keys;
        this.context=context;

    }

    @Override
    public Mainviewholder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.singletextlayout,parent,false);
        return new Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(final Mainviewholder holder, final int position) {
        holder.textView.setText(titles.get(position));
        progressDialog=new ProgressDialog(context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link=links.get(position);
                String key=keys.get(position);
                final Intent intent=new Intent(view.getContext(),subjectunitwebview.class);
                Analytics.enggsubj(view.getContext(),titles.get(position));
                intent.putExtra("post_key",link);
                intent.putExtra("mainlink",mainLink);
                intent.putExtra("position",key);
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
