package com.zennovan.zennovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Articles extends ArrayAdapter<String> {
    String [] items;
    Context context;
    public Articles(interestingarticles context, String[] items) {
        super(context, R.layout.topiccustom, items);
        this.context=context;
        this.items=items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.topiccustom,null);
        TextView textView1=(TextView)view.findViewById(R.id.textView44);
        textView1.setText(items[position]);
        return view;
    }
}
