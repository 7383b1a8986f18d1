/*
 * Sets up a fixed catalogue of YouTube videos once, when the class initializes, as a public
 * ordered list and a public map from video ID to video. Each video passes through addItem into
 * both collections as one shared object, and the nested YouTubeVideo renders as its title.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent5 {

    /**
     * The videos, in display order.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * The videos, by ID.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {
        // Runs after the field initializers above because of textual order, so the collections
        // exist when addItem is called; the 22 calls give list indexes 0 through 21 in the order
        // written.
        addItem(new YouTubeVideo("HexxE24Bq7M","Java introduction for beginners"));
        addItem(new YouTubeVideo("43zD0IRiO30","Java basics for beginners"));
        addItem(new YouTubeVideo("fQkM3CD0caY","Java hello world explained"));
        addItem(new YouTubeVideo("y5pehWyde-Y","Methods in Java"));
        addItem(new YouTubeVideo("JUBV3KIw8XM","Java object oriented programming"));
        addItem(new YouTubeVideo("Ns6dBKB6PCg","Setting up eclipse for java"));
        addItem(new YouTubeVideo("nMWesLwgcgc","Getting input from user in java"));
        addItem(new YouTubeVideo("e5ftceLyKbM","Java operators"));
        addItem(new YouTubeVideo("nj1nA_Dpu40","Java if else statement"));
        addItem(new YouTubeVideo("D5OFR8HZkc8","Java switch statement"));
        addItem(new YouTubeVideo("4asfdLY4oYc","Java for loop"));
        addItem(new YouTubeVideo("2cj2WXBCQo0","while loop in java"));
        addItem(new YouTubeVideo("rhz94VzTShU","Arrays in java"));
        addItem(new YouTubeVideo("u008lphmsGE","Arrays in Java Continued"));
        addItem(new YouTubeVideo("9f3BbIJN-Ls","Java array utility class"));
        addItem(new YouTubeVideo("Xo-Xb_jteQc","Access modifiers in Java"));
        addItem(new YouTubeVideo("zC7XbXgo4Ho","Inheritance in Java"));
        addItem(new YouTubeVideo("uVZyI5S90wg","Interfaces in Java"));
        addItem(new YouTubeVideo("eErq8XUdips","Polymorphism in Java"));
        addItem(new YouTubeVideo("DqyIYEBUkrM","Java default method"));
        addItem(new YouTubeVideo("qSmtozMMNPE","Java interface static methods"));
        addItem(new YouTubeVideo("VONFOKvpnAU","Multiple inheritance in java"));
    }


    /**
     * Updates ITEMS and ITEM_MAP together; a repeated id would grow the list while replacing the
     * map entry, so the two sizes would differ.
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
         * Key under which this video sits in ITEM_MAP; it is public and mutable, and changing it
         * later does not move the map entry.
         */
        public String id;
        public String title;

        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * Returning only the title means string conversion shows the video name rather than the
         * default object text; a null title would come back as null.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
