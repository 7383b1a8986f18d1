// Stand-in for the YouTube Android Player API (YouTubeThumbnailLoader), which is not available here:
// the loader only keeps the video id and draws nothing; once released, setVideo throws
// IllegalStateException.
package com.google.android.youtube.player;

/**
 * Only two of the real loader's methods; no listener, playlist or next.
 */
public interface YouTubeThumbnailLoader {
    void setVideo(String videoId);

    void release();
}
