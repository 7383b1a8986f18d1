package com.zennovan.zennovan;

/**
 * Shows the data structures videos, listed by the VideoListFragment2 in activity_datastructurevideos.
 */
public class datastructurevideos extends cprogramvideos {

    @Override
    protected int layout() {
        return R.layout.activity_datastructurevideos;
    }

    @Override
    protected String videotitle() {
        return "Data Structures Videos";
    }

    @Override
    protected String sharelink() {
        return "https://share.example/dsvideos";
    }
}
