/*
 * Lists articles as image cards with titles and routes each tap by the card's position. titles and
 * images are parallel arrays indexed by position, and imageWidth fixes the size each picture is
 * loaded at. Positions 0 and 3 open bundled HTML pages from the app's assets in restwebview.
 * Positions 1, 2, 4 and 5 open their own activity only when CheckNetwork.isInternetAvailable
 * returns true. Every case first records the article type through Analytics before starting its
 * screen, and positions above 5 do nothing.
 */
package com.zennovan.zennovan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

public class Interestingrecycleradapter extends RecyclerView.Adapter<Interestingrecycleradapter.Mainviewholder>{

    String[] titles;
    /**
     * Drawable resource ids, one per title at the same index. Picasso loads each one by id.
     */
    Integer[] images;
    /**
     * Target width in pixels handed to Picasso's resize. The card height is derived from it in
     * onBindViewHolder.
     */
    int imageWidth;
    Context context;

    ProgressDialog progressDialog;

    StorageReference storageReference=FirebaseStorage.getInstance().getReference();

    public Interestingrecycleradapter(String[] titles, Integer[] images,int imageWidth, Context context) {
        this.titles = titles;
        this.images = images;
        this.imageWidth = imageWidth;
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
    public Mainviewholder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated against parent with attachToRoot false, so the card gets RecyclerView layout
        // params but is attached by the RecyclerView itself.
        final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.interestingarticlesamplelayout,parent,false);
        return new Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(final Mainviewholder mainviewholder, final int position) {
        String title=titles[position];
        mainviewholder.textView.setText(title);
        Integer image=images[position];
        // Height is half the width, with integer division done first. For a width of 1080: 1080/4
        // = 270, and times 2 gives 540. For 1082: 1082/4 = 270, so the height is still 540 and the
        // remainder is dropped.
        int height = (imageWidth/4*2);
        // Picasso shows image_placeholder until the resource is decoded and scaled to exactly
        // imageWidth by height.
        Picasso.get().load(image).placeholder(R.drawable.image_placeholder).resize(imageWidth,height).into(mainviewholder.imageView);
        progressDialog=new ProgressDialog(context);


        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when this holder was bound. The case numbers must
                // follow the order of titles and images, or a card opens another article.
                switch (position) {

                    case 0:
                        Intent intent0=new Intent(v.getContext(),restwebview.class);
                        Analytics.interestingarticlestype(v.getContext(), "Best Places");
                        intent0.setData(Uri.parse("file:///android_asset/bestplacesintheworld.html"));
                        v.getContext().startActivity(intent0);
                        break;


                    case 1:
                        // If the check fails, the tap does nothing at all: no Analytics event is
                        // sent and no screen opens.
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            Intent intent1 = new Intent(v.getContext(), aboutrelationships.class);
                            Analytics.interestingarticlestype(v.getContext(), "Relationships");
                            v.getContext().startActivity(intent1);
                        }
                        break;

                        case 2:
                            if (CheckNetwork.isInternetAvailable(v.getContext())) {
                                Intent intent2 = new Intent(v.getContext(), clgmagzine.class);
                                Analytics.interestingarticlestype(v.getContext(), "College Magazines");
                                v.getContext().startActivity(intent2);
                        }
                            break;


                    case 3:
                        Intent intent3=new Intent(v.getContext(),restwebview.class);
                        Analytics.interestingarticlestype(v.getContext(), "Inventions and Origin");
                        intent3.setData(Uri.parse("file:///android_asset/inventionsandtheirorigin.html"));
                        v.getContext().startActivity(intent3);
                        break;


                    case 4:
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            Intent intent4 = new Intent(v.getContext(), startupstories.class);
                            Analytics.interestingarticlestype(v.getContext(), "Start-Up Stories");
                            v.getContext().startActivity(intent4);
                        }
                        break;


                        case 5:
                            if (CheckNetwork.isInternetAvailable(v.getContext())) {
                                Intent intent5 = new Intent(v.getContext(), latesttechnology.class);
                                Analytics.interestingarticlestype(v.getContext(), "Latest Technology");
                                v.getContext().startActivity(intent5);

                        }
                            break;


                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from titles. images must be at least as long, or binding a later row
        // throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }
}
