/*
 * Shows a second list of YouTube videos and opens the tapped one in the YouTube app. It uses the
 * same lifecycle and click path as VideoListFragment3, but is backed by VideoListAdapter4 and
 * YouTubeContent4.ITEMS. The adapter is created in onCreate and released in onDestroy. A tap at
 * positions 0 through 18 plays the ITEMS entry at that index fullscreen.
 */
package com.zennovan.zennovan;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeIntents;

public class VideoListFragment4 extends ListFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is created once per fragment instance. onDestroy casts getListAdapter() back
		// to VideoListAdapter4, so the adapter must not be swapped for one of another type.
		setListAdapter(new VideoListAdapter4(getActivity()));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// The adapter's release() runs after the fragment's own teardown, on the instance
		// installed in onCreate.
		super.onDestroy();
		((VideoListAdapter4) getListAdapter()).release();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		FragmentActivity activity = getActivity();
		// The entry is fetched before the switch for every position, so ITEMS must hold an entry
		// at each row index. For example, a tap on the first row reads entry 0 and passes its id.
		final YouTubeContent4.YouTubeVideo item  = YouTubeContent4.ITEMS.get(position);
		// Cases 0 to 18 share one body, so 19 positions are handled. A tap at position 19 or above
		// matches no case and starts nothing.
		switch (position) {
			case (0):
				// If no installed YouTube app can resolve the options play intent, the tap does
				// nothing. This also keeps startActivity from throwing on an unresolvable intent.
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					// The true, true arguments request fullscreen playback and finishing the
					// player when the video ends, which returns the user to this list.
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				// Without this break, control would fall into the next case and launch the same
				// video again.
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
			// This is the last handled position, so the list offers at most 19 playable rows.
			case (18):
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(activity)) {
					startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(activity,
							item.id,true,true));
				}
				break;
		}
	}
}
