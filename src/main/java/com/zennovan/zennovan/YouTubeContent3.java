/*
 * Holds a second fixed catalogue of YouTube videos, built once at class initialization into an
 * ordered public list and a public map keyed by video ID. Each entry goes through addItem, which
 * puts the same object in both collections, so list position and ID lookup lead to one shared
 * instance. The nested YouTubeVideo carries an ID and a title and converts to a string as its
 * title.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here is per instance; the catalogue lives in the static fields and is filled before any
 * outside code can read them.
 */
public class YouTubeContent3 {

    /**
     * The videos, in display order.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * The videos, by ID.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {
        // Executes after ITEMS and ITEM_MAP are created, since static initializers run top to
        // bottom; the 57 calls that follow set list order, so this entry is index 0 and the final
        // one is index 56.
        addItem(new YouTubeVideo("e1YafrxYOWw", "Installing code blocks and getting started"));
        addItem(new YouTubeVideo("XWE3hA4PAoI", "Understanding C++ program structure"));
        addItem(new YouTubeVideo("tkPjecc0ViY", "Understanding variables"));
        addItem(new YouTubeVideo("fta0zpX05vk", "Basic Calculator"));
        addItem(new YouTubeVideo("sqgR26VHBa0", "Understanding Basic Arithmetic"));
        addItem(new YouTubeVideo("MTjDwDHbcv0", "If and Else Statements"));
        addItem(new YouTubeVideo("uvODOG3_hQk", "Switch Statement"));
        addItem(new YouTubeVideo("98Ga_B8LpwU", "Using 'For Loop'"));
        addItem(new YouTubeVideo("ahAU6mHHuTs", "Increment , Decrement and Assignment Operators"));
        addItem(new YouTubeVideo("pvfUXIG6KEc", "While Loops"));
        addItem(new YouTubeVideo("MXnfeqcZcfQ", "Do While Loops"));
        addItem(new YouTubeVideo("gWsCOHTl1nA", "Functions in C++"));
        addItem(new YouTubeVideo("qDGfz4oaIkQ", "Passing Parameters and Arguments in Function"));
        addItem(new YouTubeVideo("zaj7OxqEo1E", "Return Values in Functions"));
        addItem(new YouTubeVideo("HGwNczk1n0Y", "Default Function Parameter"));
        addItem(new YouTubeVideo("mk-hKbRebHk", "Variable Scope and Unary Scope Resolution Operator"));
        addItem(new YouTubeVideo("VMvCCrBU5Rw", "Function Overloading"));
        addItem(new YouTubeVideo("ExcwHSLkZ9A", "Arrays in C++"));
        addItem(new YouTubeVideo("VcHXsiMPCeQ", "Getting the sum of values in an array"));
        addItem(new YouTubeVideo("si5nWWhjRt0", "Multidimensional Arrays"));
        addItem(new YouTubeVideo("aOVputhO2Ow", "Pointers in C++"));
        addItem(new YouTubeVideo("amn6wHUrv4U", "Pass by Reference / Value in C++"));
        addItem(new YouTubeVideo("XS16alJYY7w", "Data structures or struct (C++)"));
        addItem(new YouTubeVideo("IMFDdTUre4Q", "How to pass a structure to a function in C++"));
        addItem(new YouTubeVideo("b8Luumpu_kE", "Introduction to C++ Classes and Objects"));
        addItem(new YouTubeVideo("gJYPaiGQunc", "Setter/Getter functions in C++"));
        addItem(new YouTubeVideo("2BTFA8TEzlU", "Introduction To Constructors in C++"));
        addItem(new YouTubeVideo("bFNcauq7bCA", "Destructors in C++"));
        addItem(new YouTubeVideo("FNnPScv9Qkg", "Placing Classes in Separate Files in C++"));
        addItem(new YouTubeVideo("8FL-fDuASyk", "Arrow Member Selection Operator and Pointers to classes"));
        addItem(new YouTubeVideo("yUtY63Fk3hM", "Operator Overloading in C++"));
        // This title ends with a space, and toString returns it unchanged, so any text built from
        // it keeps that trailing space.
        addItem(new YouTubeVideo("lMyknvJOb7s", "Please Support ProgrammingKnowledge "));
        addItem(new YouTubeVideo("HXs3j-lF8JE", "C++ Inheritance"));
        addItem(new YouTubeVideo("miydHp2y_Rg", "C++ Multiple Inheritance"));
        addItem(new YouTubeVideo("PuLF8iXeKA0", "Friend Class in C++"));
        addItem(new YouTubeVideo("lX09jBr9I1s", "Introduction to Polymorphism in C++"));
        addItem(new YouTubeVideo("7ab1FGcJBW0", "Virtual Member function & Pure Virtual Functions"));
        addItem(new YouTubeVideo("OtDysNsdF1s", "C++ Exception Handling (Try Throw Catch)"));
        addItem(new YouTubeVideo("eFNgoraf2oA", "CLion C/C++ IDE - EAP build (First Impressions)"));
        addItem(new YouTubeVideo("HTy3D98C188", "C++ Function Templates"));
        addItem(new YouTubeVideo("SeO4gfZwrGI", "C++ Function Templates with Multiple Parameters"));
        addItem(new YouTubeVideo("L8lmOLoCrB4", "Class Templates"));
        addItem(new YouTubeVideo("5LBcuhdAb-o", "Template Specialization in C++"));
        addItem(new YouTubeVideo("SNLZEhWZ1og", "How to add C++11 support to code::blocks compiler"));
        addItem(new YouTubeVideo("13TrhiKLZg8", "Create a Text File and Write in It"));
        addItem(new YouTubeVideo("lzxWNtjii8U", "How to Read from a .txt file using C++"));
        addItem(new YouTubeVideo("TXbuATMlVNY", "How to Install and Setup Eclipse IDE for C/C++ Development on Windows"));
        addItem(new YouTubeVideo("vSio4fvNgzg", "C++ Vectors"));
        addItem(new YouTubeVideo("POYRev0zk2k", "C++ Map"));
        addItem(new YouTubeVideo("8p76pJsUP44", "How to Set up OpenGL and GLUT in Visual Studio (C++)"));
        addItem(new YouTubeVideo("aS5_jrIbKmA", "How to Install Codeblocks IDE on Windows 10 with Compilers ( GCC , G++)"));
        addItem(new YouTubeVideo("KwOLqfyQ7TU", "How to Install Qt Creator IDE on Windows 8.1 / Windows 10 (Open Source Version)"));
        addItem(new YouTubeVideo("3SIj6zL6mmA", "How To Create First Qt GUI Widget Application in C++ Using Qt Creator"));
        addItem(new YouTubeVideo("MhYECGUzdA4", "C++ Tutorial | Learn C++ programming"));
        addItem(new YouTubeVideo("-H_EyIqBNDA", "How to Create First C++ Hello World Project using Xcode Mac OS X"));
        addItem(new YouTubeVideo("6pABIQl1ZP0", "How to Install OpenCV in Ubuntu 16.04 LTS for C / C++"));
        addItem(new YouTubeVideo("KdweixONFyA", "What Is JSON ?"));


    }

    /**
     * Adds to the list first and then maps by id; a duplicate id would leave two list entries but
     * only the later one reachable through ITEM_MAP.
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
         * The map key for this video; the field stays public and mutable, so reassigning it does
         * not re-file the entry in ITEM_MAP.
         */
        public String id;
        public String title;

        /**
         * Stores both values as given with no checks; a null id would become a null key in
         * ITEM_MAP, which HashMap accepts, and a null title would make toString return null.
         */
        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * YouTubeVideo nested here is a separate type from the same-named classes nested in the
         * other content classes, so instances cannot be placed in another class's ITEMS list.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
