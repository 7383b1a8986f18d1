/*
 * Shows a list backed by a VideoListAdapter6 and plays the tapped row's video through the YouTube
 * app. onCreate creates the adapter from the host activity, onDestroy casts it back and releases
 * it, and onListItemClick handles each tap in between. A tap uses the row position to fetch an
 * entry from YouTubeContent6.ITEMS. For positions 0 to 31, it starts a fullscreen play intent with
 * that entry's id when the device can resolve one. The same steps run for every handled position,
 * so the position only selects which video is played.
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
 * Keeps no state of its own. The adapter rows and YouTubeContent6.ITEMS are matched purely by
 * index, so reordering one without the other makes taps play a different video than the row shows.
 */
public class VideoListFragment6 extends ListFragment {

    /**
     * Video list fragment requires an empty constructor.
     */
    public VideoListFragment6() {}

    /**
     * Called once per fragment instance, ahead of view creation, so the list already has its
     * adapter when ListFragment builds the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is attached by the time onCreate runs, so getActivity() supplies the
        // context here. The adapter object stored by setListAdapter is the one onDestroy releases,
        // and nothing else in this class replaces it.
        setListAdapter(new VideoListAdapter6(getActivity()));
    }
    /**
     * Adds nothing beyond ListFragment's own handling of the newly created view; the adapter was
     * already set in onCreate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Releasing here, rather than when the view is destroyed, pairs with creating the adapter in
     * onCreate. The adapter therefore survives view recreation while the fragment lives.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the adapter is released. The cast to
        // VideoListAdapter6 would throw ClassCastException if a different adapter type had been
        // set on this list.
        super.onDestroy();
        ((VideoListAdapter6) getListAdapter()).release();
    }

    /**
     * Invoked by ListFragment for each row tap. Only position is read; listView, view and the row
     * id are ignored.
     */
    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The host activity serves as the context for both the resolve check and intent creation,
        // and the intent is started from this fragment.
        FragmentActivity activity = getActivity();
        // Fetched before the switch, so this lookup happens for every tap, including positions
        // with no case. Row 5, for instance, resolves to ITEMS.get(5), and its id becomes the
        // intent's video id.
        YouTubeContent6.YouTubeVideo video = YouTubeContent6.ITEMS.get(position);
        Intent intent;

        // Cases cover positions 0 through 31, and each has an identical body. A position of 32 or
        // more matches no case, so the tap ends here with nothing started.
        switch (position){
            case 0:
                // Asks whether an installed YouTube app can handle the play-with-options intent.
                // When the answer is false, the block is skipped and the tap has no visible
                // result, so startActivity never receives an intent without a handler.
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    // Both true arguments turn on the options: the video opens fullscreen, and the
                    // player finishes once playback ends.
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    // startActivity is called on the fragment, so the player opens on top of the
                    // host activity.
                    startActivity(intent);
                }
                // This break keeps case 0 from falling into case 1, which would otherwise rerun
                // the check and start the same fixed video a second time.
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
            // From here on the cases continue with the same body; position 21 plays
            // ITEMS.get(21).id just like position 0 plays ITEMS.get(0).id.
            case 21:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 22:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 23:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 24:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 25:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 26:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 27:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 28:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 29:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            case 30:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                break;
            // Position 31 is the highest handled row. Tapping it plays ITEMS.get(31).id with the
            // same fullscreen and finish-on-end options.
            case 31:
                if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
                    intent = YouTubeIntents.createPlayVideoIntentWithOptions(activity, video.id, true, true);
                    startActivity(intent);
                }
                // No default follows, so the switch ends with unmatched positions doing nothing
                // after the earlier lookup.
                break;

        }
    }
}
