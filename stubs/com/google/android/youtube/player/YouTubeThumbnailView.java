// Stand-in for the YouTube Android Player API (YouTubeThumbnailView), which is not available here:
// a plain ImageView whose initialize fails with YouTubeApiServiceUtil's result when the YouTube app
// is missing, and otherwise succeeds at once with a loader that draws nothing (and, once released,
// refuses new videos).
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {
    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void initialize(String developerKey, OnInitializedListener listener) {
        // developerKey is ignored and the listener runs before initialize returns, unlike the real
        // view, which calls back later.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
        if (result != YouTubeInitializationResult.SUCCESS) {
            listener.onInitializationFailure(this, result);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubeThumbnailLoader() {
            private String videoId;
            private boolean released;

            @Override
            public void setVideo(String videoId) {
                if (released) {
                    throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
                }
                // Nothing is fetched or drawn, unlike the real loader.
                this.videoId = videoId;
            }

            @Override
            public void release() {
                released = true;
            }
        });
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }
}
