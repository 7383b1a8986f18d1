/*
 * Adapts a string array into list rows for the EXAMTIME1_2Mech screen. Each row inflates
 * topiccustom and shows that position's string in textView44.
 */
package com.zennovan.zennovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Examsstwomech extends ArrayAdapter<String> {
    Context context;
    String[] items;

    /**
     * This adapter can be built only from an EXAMTIME1_2Mech. The superclass receives the same
     * array and reports its length as the row count.
     */
    public Examsstwomech(EXAMTIME1_2Mech c,String[] items) {
        super(c,R.layout.topiccustom,items);
        this.context=c;
        this.items=items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new topiccustom view is inflated per call, parentless, and labelled with the string at
        // the same index the superclass counts over.
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.topiccustom,null);
        TextView topicName=view.findViewById(R.id.textView44);
        topicName.setText(items[position]);
        return view;
    }

}
