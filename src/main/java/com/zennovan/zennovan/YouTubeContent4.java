/*
 * Fills a fixed, ordered catalogue of YouTube videos at class initialization and offers it as a
 * public list plus a public map keyed by video ID. addItem places each video in both, and the
 * nested YouTubeVideo shows itself as its title.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent4 {

    /**
     * The videos, in display order.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * The videos, by ID.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {

        // The 19 calls in this block fill ITEMS in call order, index 0 through 18; the blank line
        // between groups has no effect on order.
        addItem(new YouTubeVideo("s6bCU_y-N0Y", "SQL Tutorial in Oracle - 1"));
        addItem(new YouTubeVideo("0SA6X9IZX_o", "SQL Tutorial in Oracle - 2"));
        addItem(new YouTubeVideo("9purDyHfvrE","SQL Tutorial in Oracle - 3"));

        addItem(new YouTubeVideo("7LmcYJpbDJY","4 NULL, LIKE, DISTINCT,ORDER BY"));
        addItem(new YouTubeVideo("_PM6-YwalhA","5 Column Alias with Order By"));
        addItem(new YouTubeVideo("STxEQKu5KiI","6 Intro to Aggregate Functions"));
        addItem(new YouTubeVideo("XejTqsNrSpI","7 Group by Clause"));
        addItem(new YouTubeVideo("3hyKQZYe1HY","8 Having clause"));
        addItem(new YouTubeVideo("hD-LT4mtv0Q","9 SubQuery"));
        addItem(new YouTubeVideo("rn6AHdrfg0M","10 Subqueries with Group By and Having clause"));
        addItem(new YouTubeVideo("A1DwBOdnVzw","11 Subqueries with aggregate functions"));
        addItem(new YouTubeVideo("MdjmTSTQShc","12 Advanced Subqueries returning multiple columns"));
        addItem(new YouTubeVideo("Q5tjiPO9P_Y","13 Introduction to JOIN, cartesian product"));
        addItem(new YouTubeVideo("H0OwP2wj6II","14 Types of JOIN"));
        addItem(new YouTubeVideo("1zyX09Px_rs","15 Advanced subquery, Inner query running multiple times, correlated subquery"));
        addItem(new YouTubeVideo("XaZ4HMPYc74","16 Update clause"));
        addItem(new YouTubeVideo("ausCt4tDvRs","17 Deleting table records using Delete Clause"));
        addItem(new YouTubeVideo("tcJtAEoN0Z4","18 Creating table"));
        // This entry has the same title as the one before it; the IDs differ, so both are kept in
        // ITEM_MAP, but since toString returns only the title the two display identically.
        addItem(new YouTubeVideo("cYU-P4v5qjs","19 Creating table"));
    }

    /**
     * Writes the item into both collections; if the same id were added twice, ITEMS would hold
     * both copies while ITEM_MAP kept only the later one.
     */
    private static void addItem(YouTubeVideo item) {
        ITEMS.add(item);
        ITEM_MAP.put(item.id, item);
    }

    /**
     * A YouTube video with its title.
     */
    public static class YouTubeVideo {
        public String id;
        public String title;

        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
