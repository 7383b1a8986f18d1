/*
 * Lists YouTube videos and hands the tapped one to the YouTube app. onCreate installs a
 * VideoListAdapter as the list's data source. onListItemClick turns the tapped position into an
 * entry of YouTubeContent.ITEMS and launches a play intent with options for that entry's id.
 * onDestroy calls release() on the same adapter. The fragment keeps no fields; the adapter held by
 * ListFragment is the only object its methods share, and the click path reaches the video only
 * through the list position.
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
 * ListFragment supplies the list view and the adapter slot; this subclass fills that slot once in
 * onCreate and reacts to taps.
 */
public class VideoListFragment extends ListFragment {
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // The adapter is built with the hosting activity as its context before any view exists. It
	    // must stay the list's adapter until onDestroy, which casts it back to VideoListAdapter.
	    setListAdapter(new VideoListAdapter(getActivity()));
	  }

	  @Override
	  public void onViewCreated(View view, Bundle savedInstanceState) {
	    // Only forwards to ListFragment, so the list view it builds is used unchanged; setup that
	    // needs the view would go after this call.
	    super.onViewCreated(view, savedInstanceState);
	  }

	  @Override
	  public void onDestroy() {
	    // The superclass runs first, then release() is called on the adapter from onCreate. The
	    // cast only holds while no adapter of another type has been set in between; otherwise it
	    // throws ClassCastException.
	    super.onDestroy();
	    ((VideoListAdapter) getListAdapter()).release();
	  }

	  @Override
	  public void onListItemClick(ListView listView, View view, int position, long id) {
			// The activity is used twice per tap, once for the resolve check and once to build the
			// intent.
			FragmentActivity activity = getActivity();
			// The position indexes ITEMS directly and runs before the switch, so the lookup
			// happens on every tap. For example, tapping the fifth row gives position 4 and the id
			// of ITEMS.get(4). This only names the video shown in that row if the adapter lists
			// its rows in the same order as ITEMS.
			YouTubeContent.YouTubeVideo entry = YouTubeContent.ITEMS.get(position);

			// Positions 0 to 41 open the video in the YouTube app, fullscreen and finishing on end
			Intent intent;
	   	    // Every case from 0 to 41 runs the same check-then-launch steps. A position with no
	   	    // case leaves the switch without doing anything, and the order of the labels has no
	   	    // effect on which case matches.
	   	    switch(position)
	   	    {
	   	    // The check asks whether the device can handle a play intent with options. When it
	   	    // cannot, the tap is silently ignored and no other player is tried.
	   	    case 2:
	   	    	
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
						activity)) {
					
					// Arguments are the context, the entry's id and two true flags that give the
					// behaviour described above the switch; startActivity then moves the user into
					// the YouTube app.
					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
							activity, entry.id, true, true);
					startActivity(intent);
				}
				      // Each case ends in break. Without it, position 2 would fall into case 0 and
				      // start the same video a second time.
				      break;
				      
	   	    // Position 0, the first row, appears after case 2 in the text but matches the same way
	   	    // and launches ITEMS.get(0).
	   	    case 0:
	   	    	
				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
						activity)) {
					
					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
							activity, entry.id, true, true);
					startActivity(intent);
				}
					    	break;
					    	
	   	    // Position 1 reuses the activity and entry read above the switch; nothing in a case
	   	    // depends on its own label except which row reached it.
	   	    case 1:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // Each position has its own copy of these steps, so a change made here affects only
	   	    // position 3. Changing the behaviour for every row means editing all 42 cases alike.
	   	    case 3:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 4:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // A new intent is built on every tap, so nothing from an earlier launch carries over
	   	    // to this one.
	   	    case 5:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 6:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 7:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 8:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // Position 9 is the tenth row; its id comes from ITEMS.get(9), read before the switch.
	   	    case 9:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 10:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 11:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 12:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 13:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 14:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // startActivity is called on the fragment, which passes the launch on to its hosting
	   	    // activity.
	   	    case 15:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 16:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 17:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 18:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 19:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 20:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 21:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 22:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 23:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // The resolve check runs again on each tap rather than being cached, so installing or
	   	    // removing the YouTube app while this list is open takes effect on the next tap.
	   	    case 24:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 25:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 26:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 27:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 28:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 29:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 30:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 31:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 32:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // As in every other case, entry.id is the only per-row value used; the video's other
	   	    // data in ITEMS plays no part in the launch.
	   	    case 33:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 34:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 35:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 36:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 37:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 38:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 39:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 40:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    // Position 41, the 42nd row, is the last one handled. A tap at position 42 or later
	   	    // still reads ITEMS above, but then matches no case.
	   	    case 41:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntentWithOptions(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntentWithOptions(
   							activity, entry.id, true, true);
   					startActivity(intent);
   				}
					        // The switch ends right after this break, so it changes no control
					        // flow here; it keeps this case shaped like the others if cases are
					        // added below it.
					        break;
	   	    }
	  }
}
