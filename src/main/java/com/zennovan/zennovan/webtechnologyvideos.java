/*
 * Reuses the whole cprogramvideos screen and supplies only its layout, title and share link
 * through the three overrides.
 */
package com.zennovan.zennovan;

/**
 * Shows the HTML/CSS videos, listed by the VideoListFragment6 in activity_webtechnologyvideos.
 */
public class webtechnologyvideos extends cprogramvideos {

    @Override
    protected int layout() {
        return R.layout.activity_webtechnologyvideos;
    }

    @Override
    protected String videotitle() {
        return "Web Technologies Videos";
    }

    @Override
    protected String sharelink() {
        return "https://share.example/wtvideos";
    }
}
