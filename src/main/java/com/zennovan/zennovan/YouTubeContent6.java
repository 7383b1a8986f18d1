/*
 * Creates a fixed catalogue of YouTube videos once at class initialization, kept as a public list
 * in insertion order and a public map keyed by video ID. The static block feeds each video to
 * addItem, which stores the same instance in both, so changes made through one view are seen
 * through the other. The nested YouTubeVideo holds an ID and title and converts to text as its
 * title.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent6 {

    /**
     * The videos, in display order.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * The videos, by ID.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {
        // Depends on ITEMS and ITEM_MAP being initialized first, which holds because they are
        // declared above this block; the 32 calls set list order, this entry at index 0 and the
        // last at index 31.
        addItem(new YouTubeVideo("yTHTo28hwTQ","Course Introduction"));
        addItem(new YouTubeVideo("bfqBUDk99Tc","Your First Webpage"));
        addItem(new YouTubeVideo("-8IoQTg5Ybs","Finding a Proper Code Editor"));
        addItem(new YouTubeVideo("KHT6scxGm38","Lists"));
        addItem(new YouTubeVideo("Pf8xmAZYZC4","Parent-Child Relationships"));
        addItem(new YouTubeVideo("1JFeWDZ-2D8","Heading Tags"));
        addItem(new YouTubeVideo("P7KU6mqdmJ0","Blockquotes"));
        addItem(new YouTubeVideo("xIFZdFeGgoE","Anchors"));
        addItem(new YouTubeVideo("o1Vqr1MdRmg","Your First Stylesheet"));
        addItem(new YouTubeVideo("g7js1fW4AZw","Clean Project Structures"));
        addItem(new YouTubeVideo("xLDZvePzgK8","Images"));
        addItem(new YouTubeVideo("28z80vRCHYo","The Necessity of Divs"));
        addItem(new YouTubeVideo("4A2NP5TdDBg","IDs and Classes"));
        addItem(new YouTubeVideo("bEuTfgwb6lU","An Assignment"));
        addItem(new YouTubeVideo("yb_xJJXUvyg","Assignment Solutions"));
        addItem(new YouTubeVideo("4qEh8bwDW0I","Floats, and a Simple Layout"));
        addItem(new YouTubeVideo("f62FD8t4aPU","Navigation and Lists"));
        addItem(new YouTubeVideo("4DS4z20ZGyI","Introduction to Forms"));
        addItem(new YouTubeVideo("jnG3mtEhpRQ","Image Replacement"));
        addItem(new YouTubeVideo("AKMgc4rzTrc","The Basics of Typography"));
        addItem(new YouTubeVideo("6Z8I8sOinUo","Relative and Absolute Positioning"));
        addItem(new YouTubeVideo("AqAFnB-z8-Q","Creating a Website Fragment"));
        addItem(new YouTubeVideo("VIgxwR9AVrk","The Importance of Validation"));
        addItem(new YouTubeVideo("65QhaSFuxdo","Zen Coding"));
        addItem(new YouTubeVideo("IgFfsZfkd24","Resets and Normalizing"));
        addItem(new YouTubeVideo("tm84gW72KFU","CSS Frameworks"));
        addItem(new YouTubeVideo("CilS1-ukeUA","Final Project Markup"));
        addItem(new YouTubeVideo("j4kTLpezHDI","Slicing a PSD"));
        addItem(new YouTubeVideo("Hr9dv5FCpZw","How to Create Snippets"));
        addItem(new YouTubeVideo("zvSR_2v5xj8","The CSS for Our Website"));
        addItem(new YouTubeVideo("I9dNFHasF_U","Completing the Website"));
        addItem(new YouTubeVideo("cUgpPAP0lUM","Course Exit"));
    }

    /**
     * Writes to both collections so they stay matched; a duplicate id would add a second list
     * entry but overwrite the earlier map value.
     */
    private static void addItem(YouTubeVideo item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * A YouTube video with its title.
     */
    public static class YouTubeVideo {
        /**
         * Key used by ITEM_MAP; since the field is public and can be reassigned, a changed id
         * leaves the map entry under its old key.
         */
        public String id;
        public String title;

        /**
         * Copies the arguments into the fields without validation; a null id would be stored as a
         * null HashMap key, which HashMap permits.
         */
        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * This YouTubeVideo is distinct from the same-named nested classes elsewhere, and its
         * toString gives only the title, so string conversion shows the video name.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
