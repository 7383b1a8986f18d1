/*
 * Shows interview-preparation cards and, on tap, opens an HTML page stored in Firebase Storage.
 * titles and images are parallel arrays indexed by position. Positions 0 to 2 each map to a fixed
 * storage path under commandinterview/. When CheckNetwork.isInternetAvailable returns true, the
 * adapter asks Storage for that file's download URL asynchronously. On success it starts
 * restwebview with the URL as data; on failure it shows a long Toast that includes the exception.
 * Other positions do nothing.
 */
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class Interviewrecycleradapter extends RecyclerView.Adapter<Interviewrecycleradapter.Mainviewholder>{

    String[] titles;
    Integer[] images;
    Context context;

    ProgressDialog progressDialog;

    /**
     * Reference to the root of the app's default Storage bucket. The paths passed to child in
     * onClick resolve against it.
     */
    StorageReference storageReference= FirebaseStorage.getInstance().getReference();

    public Interviewrecycleradapter(String[] titles, Integer[] images, Context context) {
        this.titles = titles;
        this.images = images;
        this.context = context;
    }

    public class Mainviewholder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;

        public Mainviewholder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.sample_image);
            textView=itemView.findViewById(R.id.sample_text);
        }
    }


    @Override
    public Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.interviewsamplelayout,parent,false);
        return new Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(Mainviewholder mainviewholder, final int position) {
        mainviewholder.textView.setText(titles[position]);
        // images holds drawable resource ids, applied as the view's background rather than its
        // image content.
        mainviewholder.imageView.setBackgroundResource(images[position]);
        progressDialog=new ProgressDialog(context);


        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                switch (position) {

                    case 0:
                        //ENGLISH COMMAND AND MEANINGS
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            // getDownloadUrl does not block. The activity starts only from the
                            // success callback, so nothing opens until Storage replies, and a tap
                            // without network never sends the request.
                            storageReference.child("commandinterview/meanings.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    final String link=uri.toString();
                                    Intent intent=new Intent(v.getContext(),restwebview.class);
                                    intent.setData(Uri.parse(link));
                                    v.getContext().startActivity(intent);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // The exception's text is appended after two line breaks, so
                                    // the cause appears below the message.
                                    Toast.makeText(v.getContext(), "Failed to Load. Check your Internet Connection! \n\n"+e, Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                        break;


                    case 1:
                        //FAQ IN INTERVIEWS
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            // Same flow as position 0; only the storage path differs.
                            storageReference.child("commandinterview/faqininterviews.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    final String link=uri.toString();
                                    Intent intent=new Intent(v.getContext(),restwebview.class);
                                    intent.setData(Uri.parse(link));
                                    v.getContext().startActivity(intent);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Toast.makeText(v.getContext(), "Failed to Load. Check your Internet Connection! \n\n"+e, Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                        break;


                    case 2:
                        //basic of resume
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            // Same request-then-open flow as position 0, using the resume page's
                            // storage path.
                            storageReference.child("commandinterview/resumewriting.html").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    final String link=uri.toString();
                                    Intent intent=new Intent(v.getContext(),restwebview.class);
                                    intent.setData(Uri.parse(link));
                                    v.getContext().startActivity(intent);
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Toast.makeText(v.getContext(), "Failed to Load. Check your Internet Connection! \n\n"+e, Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                        break;

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone. images must be at least as long for every row to
        // bind.
        return titles.length;
    }
}
