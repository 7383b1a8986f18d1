package com.zennovan.zennovan;

/**
 * Shows the SQL videos, listed by the VideoListFragment4 in activity_dbmsvideos.
 */
public class dbmsvideos extends cprogramvideos {

    @Override
    protected int layout() {
        return R.layout.activity_dbmsvideos;
    }

    @Override
    protected String videotitle() {
        return "DBMS Videos";
    }

    @Override
    protected String sharelink() {
        return "https://share.example/dbmsvideos";
    }
}
