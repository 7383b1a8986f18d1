/*
 * Lists a second set of YouTube videos, backed by VideoListAdapter2 and YouTubeContent2, and opens
 * the tapped one in the YouTube app with the plain play intent, without options. onCreate installs
 * the adapter. onListItemClick maps the tapped position to an entry of YouTubeContent2.ITEMS and
 * launches that entry's id. onDestroy calls release() on the same adapter. No fields are kept, and
 * the click path reaches the video only through the list position.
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
 * Same structure as VideoListFragment, but every launch here goes through createPlayVideoIntent
 * instead of the options variant.
 */
public class VideoListFragment2 extends ListFragment {
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    // VideoListAdapter2 is created with the hosting activity as context; it must remain the
	    // list's adapter because onDestroy casts it back to that type.
	    setListAdapter(new VideoListAdapter2(getActivity()));
	  }

	  @Override
	  public void onViewCreated(View view, Bundle savedInstanceState) {
	    // Only forwards to ListFragment; the list view it builds is used as is.
	    super.onViewCreated(view, savedInstanceState);
	  }

	  @Override
	  public void onDestroy() {
	    // release() runs after the superclass is destroyed. The cast throws ClassCastException if
	    // an adapter of another type has replaced the one set in onCreate.
	    super.onDestroy();
	    ((VideoListAdapter2) getListAdapter()).release();
	  }

	  @Override
	  public void onListItemClick(ListView listView, View view, int position, long id) {
			FragmentActivity activity = getActivity();
			// Ids come from YouTubeContent2, not YouTubeContent. Tapping the third row gives
			// position 2 and the id of YouTubeContent2.ITEMS.get(2), so rows must follow the order
			// of that list for the right video to open.
			YouTubeContent2.YouTubeVideo entry = YouTubeContent2.ITEMS.get(position);

			// Positions 0 to 41 open the video in the YouTube app
			Intent intent;
	   	    // All 42 cases, 0 to 41, run the same steps; a position outside that range falls out
	   	    // of the switch and nothing is launched.
	   	    switch(position)
	   	    {
	   	    // This check takes no options, so whether the video plays fullscreen or returns on end
	   	    // is left to the YouTube app's defaults.
	   	    case 0:
	   	    	
				if (YouTubeIntents.canResolvePlayVideoIntent(
						activity)) {
					
					// Only the context and the entry's id are passed; with no flags, this intent
					// is the same for every position apart from the id.
					intent = YouTubeIntents.createPlayVideoIntent(
							activity, entry.id);
					startActivity(intent);
				}
				      // Without this break, position 0 would run case 1 as well and launch the
				      // same entry's video twice.
				      break;
				      
	   	    case 1:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					        break;
	   	    // The label order here runs 0, 1, 2 in sequence; even so, matching depends only on the
	   	    // value, not on where a case sits.
	   	    case 2:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 3:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 4:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					        break;
					    	
	   	    case 5:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	// When the resolve check fails, this case simply reaches break; the
					    	// user gets no message and the list stays as it was.
					    	break;
					    	
	   	    case 6:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 7:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 8:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 9:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    // Position 10 is the eleventh row; the launch uses the id read before the switch, so a
	   	    // wrong order in YouTubeContent2 would open a different video here.
	   	    case 10:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 11:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 12:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 13:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 14:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 15:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    // Editing this case alone changes only position 16; the other 41 cases keep their own
	   	    // copies of these steps.
	   	    case 16:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 17:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 18:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 19:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 20:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 21:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 22:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 23:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    // Each tap builds a fresh intent and repeats the check, so the result follows whatever
	   	    // YouTube app is installed at that moment.
	   	    case 24:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 25:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 26:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 27:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 28:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 29:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 30:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 31:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    // startActivity goes through the fragment to its host activity, which must still be
	   	    // attached when the tap arrives.
	   	    case 32:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 33:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 34:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 35:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 36:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 37:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 38:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 39:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    case 40:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	break;
					    	
	   	    // Position 41 is the last row handled; taps at 42 or later still read
	   	    // YouTubeContent2.ITEMS but launch nothing.
	   	    case 41:
					    	
   				if (YouTubeIntents.canResolvePlayVideoIntent(
   						activity)) {
   					
   					intent = YouTubeIntents.createPlayVideoIntent(
   							activity, entry.id);
   					startActivity(intent);
   				}
					    	// The switch closes right after this break, so removing it would not
					    	// change behaviour; it keeps this case in the same form as the others.
					    	break;
	   	    }
	  }
}
