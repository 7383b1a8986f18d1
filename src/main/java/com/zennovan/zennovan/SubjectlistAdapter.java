/*
 * Turns two parallel arrays, names and image resource ids, into list rows; each row shows
 * names[position] as text and images[position] as the image background.
 */
package com.zennovan.zennovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SubjectlistAdapter extends ArrayAdapter<String> {
    String[] names;
    Context context;
    Integer[] images;
    public SubjectlistAdapter(subjectlistofvideos context, String[] names, Integer[] images) {
        super(context,R.layout.custom,names);
        this.context=context;
        this.images=images;
        this.names=names;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call. The superclass sets the count from names, so
        // images must be at least as long as names.
        View rowView = layoutInflater.inflate(R.layout.custom,null);
        TextView textView1=(TextView)rowView.findViewById(R.id.textView41);
        ImageView imageView1=(ImageView)rowView.findViewById(R.id.imageView);
        textView1.setText(names[position]);
        imageView1.setBackgroundResource(images[position]);
        return rowView;
    }
}
