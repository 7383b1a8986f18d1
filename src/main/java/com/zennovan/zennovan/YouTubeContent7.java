/*
 * Holds a fixed catalog of nineteen videos, each an id and a title, built once by the static
 * initializer when the class is first used. Every entry goes through addItem, which puts it both
 * in ITEMS, in the order added, and in ITEM_MAP, keyed by id, so the two views of the catalog stay
 * in step.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent7 {

    /**
     * Its order matches the order of the addItem calls, so index 0 is the first video added below.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * Lookup by id. A repeated id would replace the earlier map entry while the list kept both.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {
        addItem(new YouTubeVideo("41qgdwd3zAg","Getting Started and Installing Python"));
        addItem(new YouTubeVideo("Lbs7vmx3YwU","Numbers and Math in Python"));
        addItem(new YouTubeVideo("YtX-Rmoea0M","Variables and Inputs"));
        addItem(new YouTubeVideo("GTpl5yq3bvk","Built-in Modules and Functions"));
        addItem(new YouTubeVideo("dw3jaIj1ylw","Save and Run Python files .py"));
        addItem(new YouTubeVideo("xBDGux27Qrg","Strings"));
        addItem(new YouTubeVideo("dV9K6QMrIn4","Python Lists"));
        addItem(new YouTubeVideo("fDoYwL90WUg","Python Slices or Slicing"));
        addItem(new YouTubeVideo("-nJvt_7l-sk","Python IF ELSE Statements"));
        addItem(new YouTubeVideo("1QfPTboc1Pw","Python elif and nested if Statements"));
        addItem(new YouTubeVideo("YuVcBm_J2js","Comparison operators , Logical Operators , is and in"));
        addItem(new YouTubeVideo("26VtIlzEcmU","While Loop and For Loops in Python"));
        addItem(new YouTubeVideo("TkBLZk_hV5Y","Defining Functions"));
        addItem(new YouTubeVideo("RDzm2oHSAug","Default parameters and Multiple Arguments in Python"));
        addItem(new YouTubeVideo("cJq_kuAKPCs","Classes and Self"));
        addItem(new YouTubeVideo("NSssW0duUkQ","Class Constructors (__init__) and Destructor (__del__)"));
        addItem(new YouTubeVideo("JIVHiXXTUHQ","Subclasses , Superclasses and Inheritance"));
        addItem(new YouTubeVideo("K17DGXWqYDM","Install PyCharm (Python IDE) on Windows 8 + Create and Run First Project"));
        addItem(new YouTubeVideo("dX2-V2BocqQ","How to Download and Install Python 3.6 on Windows 10"));
    }
    private static void addItem(YouTubeVideo item)
    {
        ITEMS.add(item);
        // Keyed by the id at the moment of adding, so changing a video's id later leaves the map
        // under the old key.
        ITEM_MAP.put(item.id, item);
    }
    /**
     * Plain holder with public, mutable fields and no validation of either value.
     */
    public static class YouTubeVideo
    {
        public String id;
        public String title;
        public YouTubeVideo(String id, String title)
        {
            this.id = id;
            this.title = title;
        }

        /**
         * Returns only the title, so anything that renders a video through toString shows its
         * title and not its id.
         */
        @Override
        public String toString()
        {
            return title;
        }
    }

}
