package com.zennovan.zennovan;

import android.content.Context;

/**
 * VideoListAdapter over YouTubeContent7.ITEMS.
 */
public class VideoListAdapter7 extends VideoListAdapter {

    public VideoListAdapter7(Context mContext) {
        super(mContext);
    }

    @Override
    public int getCount() {
        return  YouTubeContent7.ITEMS.size();
    }

    @Override
    public Object getItem(int position) {
        return YouTubeContent7.ITEMS.get(position);
    }

    @Override
    protected String videoId(int position) {
        return YouTubeContent7.ITEMS.get(position).id;
    }
}
