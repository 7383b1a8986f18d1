/*
 * Shows a list backed by a VideoListAdapter5 and turns a tap on a row into a request to play the
 * matching video in the YouTube app. The adapter is created once in onCreate and released in
 * onDestroy, so its lifetime follows the fragment instance rather than its view. On a click, the
 * row position indexes YouTubeContent5.ITEMS. For positions 0 to 21, a play intent is built with
 * that video's id and started only if the device can resolve it. Each of those positions runs the
 * same steps, and any higher position is looked up but starts nothing.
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
 * Holds no fields of its own. All per-row data comes from the adapter and from
 * YouTubeContent5.ITEMS, so the two must list videos in the same order for a tap to play the row
 * the user saw.
 */
public class VideoListFragment5 extends ListFragment {

    /**
     * Video list fragment requires an empty constructor.
     */
    public VideoListFragment5() {}

    /**
     * Runs once per fragment instance, before any view exists, so the adapter is already set when
     * ListFragment builds its list view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is usable here because onCreate comes after the fragment is attached. The
        // adapter created here is the same instance that onDestroy later casts and releases.
        setListAdapter(new VideoListAdapter5(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Release is tied to fragment destruction, not view destruction, which mirrors the adapter's
     * creation in onCreate rather than in a view callback.
     */
    @Override
    public void onDestroy() {
        // The cast relies on the list adapter still being the one set in onCreate. If a different
        // adapter type were set in between, this line would throw ClassCastException before
        // release() is reached.
        super.onDestroy();
        ((VideoListAdapter5) getListAdapter()).release();
    }

    /**
     * ListFragment calls this for each row tap, with position being the row's index in the
     * adapter. The listView, view and id arguments are not used.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        FragmentActivity activity = getActivity();
        // The video is fetched before the switch, so the lookup runs for every tap. Because it
        // goes by index, tapping row 3 plays ITEMS.get(3).id, which is only the shown row when
        // ITEMS and the adapter share order.
        YouTubeContent5.YouTubeVideo video = YouTubeContent5.ITEMS.get(position);
        Intent intent;

        // Only positions 0 through 21 have cases, and every case runs the same block. A tap on
        // position 22 or above matches none, so no intent is created.
        switch (position){
            case 0:
                // Checks that an installed YouTube app can handle the play-with-options intent. If
                // it cannot, the tap does nothing, and startActivity is never reached with an
                // intent that has no handler.
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    // The two true flags request fullscreen playback and finishing the player when
                    // the video ends. For example, tapping row 0 builds an intent carrying
                    // ITEMS.get(0).id with both options on.
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                // Without this break, control would fall into case 1 and, since video is already
                // fixed, start the same video a second time.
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
            case 18:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 19:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 20:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            // Position 21 is the last row with a case; it plays ITEMS.get(21).id exactly as the
            // earlier cases do.
            case 21:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                // The switch has no default, so after this last case any unmatched position leaves
                // the tap with no effect.
                break;


        }
    }
}
