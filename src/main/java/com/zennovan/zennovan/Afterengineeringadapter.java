package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class Afterengineeringadapter extends RecyclerView.Adapter<Afterengineeringadapter.Mainviewholder>{
    String [] items;
    Context context;
    ProgressDialog progressDialog;
    StorageReference storageReference= FirebaseStorage.getInstance().getReference();
    public class Mainviewholder extends RecyclerView.ViewHolder{
        TextView textView;
        public Mainviewholder(View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.singletext);

        }
    }
    public Afterengineeringadapter(String[] items, Context context) {
        this.items=items;
        this.context=context;

    }

    @Override
    public Afterengineeringadapter.Mainviewholder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.singletextlayout,parent,false);
        return new Afterengineeringadapter.Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(Afterengineeringadapter.Mainviewholder holder, final int position) {
        holder.textView.setText(items[position]);
        progressDialog=new ProgressDialog(context);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                switch (position){
                    case 0:
                        if(CheckNetwork.isInternetAvailable(view.getContext())) {
                            progressDialog.setMessage("Loading...");
                            progressDialog.show();
                            storageReference.child("afterengineering/msthroughgre.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    String url = uri.toString();
                                    Intent intent = new Intent(view.getContext(), restwebview.class);
                                    intent.setData(Uri.parse(url));
                                    progressDialog.dismiss();
                                    view.getContext().startActivity(intent);
                                    Analytics.careeroptions(view.getContext(),"MS Interested");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception exception) {
                                    progressDialog.dismiss();
                                    Toast.makeText(view.getContext(),"Failed to Load. Check your Internet Connection! \n\n"+exception,Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        break;
                    case 1: if(CheckNetwork.isInternetAvailable(view.getContext())) {
                        storageReference.child("afterengineering/mtechthroughgate.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                String url = uri.toString();
                                Intent intent = new Intent(view.getContext(), restwebview.class);
                                intent.setData(Uri.parse(url));
                                view.getContext().startActivity(intent);
                                Analytics.careeroptions(view.getContext(),"MTech Interested");
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                Toast.makeText(view.getContext(),"Failed to Load. Check your Internet Connection! \n\n"+exception,Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                        break;
                    case 2:
                        if(CheckNetwork.isInternetAvailable(view.getContext())) {
                            storageReference.child("afterengineering/mbathroughcat.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    String url = uri.toString();
                                    Intent intent = new Intent(view.getContext(), restwebview.class);
                                    intent.setData(Uri.parse(url));
                                    view.getContext().startActivity(intent);
                                    Analytics.careeroptions(view.getContext(),"MBA Interested");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception exception) {
                                    Toast.makeText(view.getContext(),"Failed to Load. Check your Internet Connection! \n\n"+exception,Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        break;

                    case 3:
                        if(CheckNetwork.isInternetAvailable(view.getContext())) {
                            storageReference.child("afterengineering/job.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    String url = uri.toString();
                                    Intent intent = new Intent(view.getContext(), restwebview.class);
                                    intent.setData(Uri.parse(url));
                                    view.getContext().startActivity(intent);
                                    Analytics.careeroptions(view.getContext(),"Job Searchers");
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception exception) {
                                    Toast.makeText(view.getContext(),"Failed to Load. Check your Internet Connection! \n\n"+exception,Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        break;

                    case 4:
                        if(CheckNetwork.isInternetAvailable(view.getContext())) {
                            Intent intent = new Intent(view.getContext(), bestinstitutes.class);
                            view.getContext().startActivity(intent);
                            Analytics.careeroptions(view.getContext(),"Institute Searchers");
                        }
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
