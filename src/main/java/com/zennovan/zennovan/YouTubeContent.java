/*
 * Builds a fixed catalogue of videos, each an id and a title, once when the class is initialised.
 * The static block passes each entry through addItem, which appends it to the ordered ITEMS list
 * and also indexes it by id in ITEM_MAP. ITEMS keeps insertion order, so an entry's position is
 * its order in the static block. ITEM_MAP gives lookup by id instead of by position.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent {

    /**
     * Ordered by the addItem calls below, from index 0 for the first call to index 41 for the last
     * of the 42 entries.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * Keyed by each video's id. The map holds the same objects as ITEMS, so a change to an entry's
     * fields shows through both.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();


    /**
     * The only place entries are added. Each call appends to ITEMS and then stores the item in
     * ITEM_MAP under its id.
     */
    private static void addItem(YouTubeVideo item) {
        ITEMS.add(item);
        // If two items shared an id, ITEMS would keep both but the map would keep only the later
        // one, so the two collections would differ in size.
        ITEM_MAP.put(item.id, item);
    }

    static {
        // This block runs after the two collections above are initialised because Java initialises
        // statics in textual order. Moving it above those declarations would make addItem hit null
        // collections.
        addItem(new YouTubeVideo("b00HsZvg-V0", "Hello World"));
        addItem(new YouTubeVideo("SBQwQRwkg6U", "Intro to Variables"));
        addItem(new YouTubeVideo("cC90Uv1kVHM", "Comments and Math Functions"));
        addItem(new YouTubeVideo("K2RfUgCzZR8", "If Statement Decision"));
        addItem(new YouTubeVideo("SOnpOBvyhDM", "If, Else If, Else Statements"));
        addItem(new YouTubeVideo("Rtww83GH0BU", "While Loops"));
        addItem(new YouTubeVideo("uOUpEKh8l60", "Do While Loops"));
        addItem(new YouTubeVideo("-NigITzZteM", "Logical Operators"));
        addItem(new YouTubeVideo("z773Xu4-kIY", "More on Loops"));
        addItem(new YouTubeVideo("Y17-tKQXrxs", "How to Make a Table"));

        // Every call in this block adds one entry, so blank lines here do not affect indexing.
        // This entry continues at index 10, right after the tenth entry above.
        addItem(new YouTubeVideo("JKVc02-GmGs", "break statement"));
        addItem(new YouTubeVideo("4XaaIGBdhaw", "continue statement"));
        addItem(new YouTubeVideo("uw95S87TW8s", "Switch Statement"));

        addItem(new YouTubeVideo("iOS5sPivuJA", "Intro to Functions"));
        addItem(new YouTubeVideo("IJp4KU7SiuQ", "A Few Cool Character Functions"));
        addItem(new YouTubeVideo("-SSsm0gVu3o", "strcat and strcpy"));
        addItem(new YouTubeVideo("yvpCxgV3AZo", "puts and gets"));
        addItem(new YouTubeVideo("XxwGqFaxJK0", "Rounding Numbers"));
        addItem(new YouTubeVideo("VcEHkVStszM", "Absolute Value with abs"));
        addItem(new YouTubeVideo("0Nuhjvxzwro", "Random Number Function"));
        addItem(new YouTubeVideo("qs8vVgy5AMc", "Seeding Random Numbers"));

        addItem(new YouTubeVideo("BjVeWRNiddE", "Intro to Arrays"));
        addItem(new YouTubeVideo("BqU3_ouKHwk", "Simple Array Program"));
        addItem(new YouTubeVideo("IPYA3b3_nyk", "int and float Arrays"));
        addItem(new YouTubeVideo("6qiNJWw5aLI", "Sorting Arrays"));

        addItem(new YouTubeVideo("5BpYD7TxvKU", "Pointers"));
        addItem(new YouTubeVideo("vjq-13YADeI", "Dereference Pointer"));
        addItem(new YouTubeVideo("sq6n8dL117c", "Arrays and Pointers"));
        addItem(new YouTubeVideo("-9fqo94G6YU", "Strings and Pointers"));
        addItem(new YouTubeVideo("Y7R8m-10GJc", "Problems with String Lengths"));
        addItem(new YouTubeVideo("Buq071iqYAM", "The Heap"));
        addItem(new YouTubeVideo("gWppLYaCICM", "Creating an Expandable Program using the Heap"));

        addItem(new YouTubeVideo("VMFKz7Klx7I", "Structures"));

        addItem(new YouTubeVideo("38I_AUMpKpQ", "Writing Files in C"));
        addItem(new YouTubeVideo("8nIilb2kiSU", "How to Read Files"));
        addItem(new YouTubeVideo("Hxhbp1WSDJA", "Append to File"));
        addItem(new YouTubeVideo("yPYrxbkY2rk", "Random File Access"));

        addItem(new YouTubeVideo("lv5IDF7dmBk", "Functions"));
        addItem(new YouTubeVideo("sAj_Jrqrg5g", "Global vs Local Variables"));
        addItem(new YouTubeVideo("_oyuKw3vBf8", "Passing Arguments to Functions"));
        addItem(new YouTubeVideo("ye2tvFir65g", "Return Values"));
        // As the last call, this entry sits at index 41 in ITEMS.
        addItem(new YouTubeVideo("wAmq8eIkdI8", "Pass by Reference vs Pass by Value"));
    }




    /**
     * Holds one catalogue entry; id is the key used in ITEM_MAP, and title is the text shown for
     * the entry.
     */
    public static class YouTubeVideo {
        public String id;
        public String title;
        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }
        /**
         * Returns only the title, so anything that turns an entry into text shows the title and
         * not the id.
         */
        @Override public String toString() {
            return title;
        }
    }

}
