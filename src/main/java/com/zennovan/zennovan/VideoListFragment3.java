/*
 * Shows a scrolling list of YouTube videos and opens the tapped one in the YouTube app. The
 * fragment installs a VideoListAdapter3 when it is created and calls release() on that same
 * adapter when it is destroyed. A tap on a row reads the entry at the same index from
 * YouTubeContent3.ITEMS. For positions 0 through 56 it then asks YouTubeIntents for a play intent
 * with that entry's id. Rows and ITEMS are matched only by index, so the adapter's row order must
 * match ITEMS for a tap to play the video shown on that row.
 */
package com.zennovan.zennovan;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeIntents;

/**
 * ListFragment supplies the ListView and routes row taps to onListItemClick; this subclass adds
 * only the adapter lifecycle and the click handling.
 */
public class VideoListFragment3 extends ListFragment {
	/**
	 * The adapter is attached in onCreate rather than in a view callback. It is therefore created
	 * once per fragment instance and is already set when ListFragment later builds its list view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter gets the hosting activity as its context. This is the one adapter instance
		// that onDestroy later casts and releases.
		setListAdapter(new VideoListAdapter3(getActivity()));
	}

	/**
	 * Adds nothing beyond ListFragment's own handling. The list's behaviour comes entirely from
	 * the adapter set in onCreate and from onListItemClick.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Lets the fragment tear down first, then frees whatever the adapter holds through its
	 * release() method.
	 */
	@Override
	public void onDestroy() {
		// getListAdapter() returns the adapter set in onCreate. The cast assumes it was never
		// replaced by an adapter of another type, which would fail here with a ClassCastException.
		super.onDestroy();
		((VideoListAdapter3) getListAdapter()).release();
	}

	/**
	 * ListFragment calls this with the tapped row's zero-based position. For example, a tap on the
	 * fourth row gives position 3, which reads ITEMS entry 3 and launches the video with that
	 * entry's id.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The activity serves as the context both for the resolve check and for building the
		// intent.
		FragmentActivity activity = getActivity();
		// The lookup runs before the switch for every tapped position, including any above 56 that
		// match no case. ITEMS must therefore hold an entry at each position the list can report.
		final YouTubeContent3.YouTubeVideo item  = YouTubeContent3.ITEMS.get(position);
		// Each case does the same thing, so the position matters only through the item already
		// fetched above.
		switch (position) {
			case (0):
				// The check asks whether an installed YouTube app can handle the options variant
				// of the play intent. When none can, the tap is ignored with no message, because
				// startActivity on an unresolvable intent would throw ActivityNotFoundException.
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					// The two true flags ask the YouTube app to play the video fullscreen and to
					// finish when the video ends, which returns the user to this list.
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				// Without this break, control would fall into the next case and start the same
				// video a second time.
				break;
			case (1):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (2):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (3):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (4):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (5):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (6):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (7):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (8):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (9):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (10):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (11):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (12):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (13):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (14):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (15):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (16):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (17):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (18):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (19):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (20):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (21):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (22):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (23):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (24):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (25):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (26):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (27):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (28):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (29):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (30):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (31):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (32):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (33):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (34):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (35):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (36):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (37):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (38):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (39):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (40):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (41):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (42):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (43):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (44):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (45):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (46):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (47):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (48):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (49):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (50):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (51):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (52):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (53):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (54):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			case (55):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
			// This is the highest handled position. With 57 cases (0 to 56), a tap on the 58th row
			// or later reaches no case and starts nothing.
			case (56):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
		}
	}
}
