/*
 * Lists entries through a VideoListAdapter7 and, on a tap, launches the YouTube app to play the
 * video at that row. The adapter is made in onCreate and released in onDestroy, spanning the
 * fragment's lifetime. Each click reads YouTubeContent7.ITEMS at the tapped position. For
 * positions 0 to 18, it starts a fullscreen play intent for that entry's id if the device can
 * resolve one.
 */
package com.zennovan.zennovan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeIntents;

/**
 * Has no fields. Row-to-video mapping depends entirely on YouTubeContent7.ITEMS using the same
 * order as the adapter's rows.
 */
public class VideoListFragment7 extends ListFragment {

    /**
     * Video list fragment requires an empty constructor.
     */
    public VideoListFragment7() {}

    /**
     * Runs once, before the view is built, so the adapter is already set when the list first
     * appears.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because the fragment is attached before onCreate. This
        // adapter instance is the one released later in onDestroy.
        setListAdapter(new VideoListAdapter7(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Pairs with onCreate, so the adapter's release happens once per fragment instance rather than
     * on every view teardown.
     */
    @Override
    public void onDestroy() {
        // The superclass runs its teardown first. The cast then assumes the adapter from onCreate
        // is still set; any other adapter type would throw ClassCastException.
        super.onDestroy();
        ((VideoListAdapter7) getListAdapter()).release();
    }

    /**
     * Handles each row tap from ListFragment. Only position decides which video plays; the other
     * arguments are unused.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        FragmentActivity activity = getActivity();
        // Read before the switch, so every tap performs this lookup. Tapping row 7 uses
        // ITEMS.get(7).id as the video id passed to the intent.
        YouTubeContent7.YouTubeVideo video = YouTubeContent7.ITEMS.get(position);
        Intent intent;

        // Handled positions are 0 through 18, all with the same body. A tap on 19 or higher
        // matches no case and starts nothing.
        switch (position){
            case 0:
                // Proceeds only when an installed YouTube app can take the play-with-options
                // intent; otherwise the tap silently does nothing.
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    // The true, true pair requests fullscreen playback and closing the player when
                    // the video finishes.
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                // The break stops case 0 from falling into case 1 and starting the same video
                // twice.
                break;
            case 1:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 2:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 3:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 4:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 5:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 6:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 7:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 8:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 9:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 10:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 11:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 12:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 13:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 14:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 15:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 16:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 17:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            // Position 18 is the last handled row, playing ITEMS.get(18).id with the same options.
            case 18:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                // No default follows, so positions without a case end the handler with no action.
                break;

        }

    }

}
