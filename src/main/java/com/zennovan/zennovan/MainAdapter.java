/*
 * Drives the home menu. Each row shows a title and a background image from parallel arrays, and a
 * tap opens the section whose case number matches the row's position. Positions 0, 1, 5 and 9 open
 * their activity only when CheckNetwork.isInternetAvailable returns true. Positions 2, 3, 4, 6, 7
 * and 8 open theirs without any check. The order of titles and images must therefore follow this
 * switch, and taps on rows past 9 do nothing.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.Mainviewholder>{

    /**
     * Menu labels. Their length is the item count.
     */
    String[] titles;
    /**
     * Drawable resource ids, matched to titles by index. Each must be at least as long as titles,
     * or binding a later row throws ArrayIndexOutOfBoundsException.
     */
    Integer[] images;


    public MainAdapter(String[] titles, Integer[] images) {
        this.titles = titles;
        this.images = images;
    }

    public class Mainviewholder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView textView;

        public Mainviewholder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.menu_image);
            textView=itemView.findViewById(R.id.menu_text);
        }
    }


    @Override
    public Mainviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so mainmenulayout gets the RecyclerView's
        // layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.mainmenulayout,parent,false);
        return new Mainviewholder(view);
    }

    @Override
    public void onBindViewHolder(Mainviewholder mainviewholder, final int position) {
        String title=titles[position];
        mainviewholder.textView.setText(title);
        Integer image=images[position];
        // The id is set as the ImageView's background, so it fills the view's bounds rather than
        // following the view's scale type.
        mainviewholder.imageView.setBackgroundResource(image);

        mainviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when this holder was last bound. Each case number
                // names a fixed destination.
                switch (position) {

                    case 0:
                        // The intent is created and started only inside the network check, so with
                        // no connection the tap has no effect here.
                        if (CheckNetwork.isInternetAvailable(v.getContext())) { Intent intent0 = new Intent(v.getContext(), subjects.class); v.getContext().startActivity(intent0); }
                        break;

                    case 1:
                        if (CheckNetwork.isInternetAvailable(v.getContext())) { Intent intent1 = new Intent(v.getContext(), EXAMTIME.class); v.getContext().startActivity(intent1); }
                        break;

                    case 2:
                        // Positions 2, 3, 4, 6, 7 and 8 start their screens directly, with no
                        // connectivity check.
                        Intent intent2=new Intent(v.getContext(),communication_skills.class);
                        v.getContext().startActivity(intent2);
                        break;

                    case 3:
                        Intent intent3=new Intent(v.getContext(),TechnicalKnowledge.class);
                        v.getContext().startActivity(intent3);
                        break;

                    case 4:
                        Intent intent4=new Intent(v.getContext(),internship.class);
                        v.getContext().startActivity(intent4);
                        break;

                    case 5:
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                        Intent intent5=new Intent(v.getContext(),college_fests.class);
                        v.getContext().startActivity(intent5);
                        }
                        break;

                    case 6:
                        Intent intent6=new Intent(v.getContext(),entertainment.class);
                        v.getContext().startActivity(intent6);
                        break;

                    case 7:
                        Intent intent7=new Intent(v.getContext(),interestingarticles.class);
                        v.getContext().startActivity(intent7);
                        break;

                    case 8:
                        Intent intent8=new Intent(v.getContext(),afterengineering.class);
                        v.getContext().startActivity(intent8);
                        break;

                    case 9:
                        // Like positions 0, 1 and 5, the contact screen opens only when the
                        // network check passes.
                        if (CheckNetwork.isInternetAvailable(v.getContext())) {
                            Intent intent9 = new Intent(v.getContext(), contactus.class);
                            v.getContext().startActivity(intent9);
                        }
                        break;
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count from titles. A titles array longer than ten entries gives extra rows that
        // ignore taps.
        return titles.length;
    }
}
