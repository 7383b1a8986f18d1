package com.zennovan.zennovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Engineeringsubjects extends ArrayAdapter<String> {
    Context context;
    String[] items;

    public Engineeringsubjects(Context c,String[] items) {
        super(c,R.layout.topiccustom,items);
        this.context=c;
        this.items=items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.topiccustom,null);
        TextView topicName=view.findViewById(R.id.textView44);
        topicName.setText(items[position]);
        return view;
    }

}
