/*
 * Builds a fixed catalogue of YouTube videos once, when the class is first initialized, and
 * exposes it through two public static views: a list that keeps insertion order and a map keyed by
 * video ID. The static block calls addItem for each entry, and addItem writes the same object into
 * both collections, so a lookup by ID and a walk of the list reach shared instances. The nested
 * YouTubeVideo pairs an ID with a title, and its toString yields the title so a video can be shown
 * wherever text is expected.
 */
package com.zennovan.zennovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All fields are static, so callers read ITEMS and ITEM_MAP from the class itself rather than from
 * an instance.
 */
public class YouTubeContent2 {

    /**
     * The videos, in display order.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<YouTubeVideo>();

    /**
     * The videos, by ID.
     */
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<String, YouTubeVideo>();

    static {
        // Runs once at class initialization, after the two field initializers above, because
        // static initializers execute in textual order; moving this block above those declarations
        // would make addItem hit null collections. The call order fixes list order: this first
        // entry is index 0 and the last of the 42 entries is index 41.
        addItem(new YouTubeVideo("92S4zgXN17o", "Introduction to data structures"));
        addItem(new YouTubeVideo("HdFG8L1sajw", "Data Structures: List as abstract data type"));
        addItem(new YouTubeVideo("NobHlGUjV3g", "Introduction to linked list"));
        addItem(new YouTubeVideo("lC-yYCOnN8Q", "Data Structures: Arrays vs Linked Lists"));
        addItem(new YouTubeVideo("vcQIFT79_50", "Linked List - Implementation in C/C++"));
        addItem(new YouTubeVideo("cAZ8CyDY56s", "Linked List in C/C++ - Inserting a node at beginning"));
        addItem(new YouTubeVideo("IbvsNF22Ud0", "Linked List in C/C++ - Insert a node at nth position"));
        addItem(new YouTubeVideo("Y0n86K43GO4", "Linked List in C/C++ - Delete a node at nth position"));
        addItem(new YouTubeVideo("sYcOK51hl-A", "Reverse a linked list - Iterative method"));
        addItem(new YouTubeVideo("K7J3nCeRC80", "Print elements of a linked list in forward and reverse order using recursion"));
        addItem(new YouTubeVideo("KYH83T4q6Vs", "Reverse a linked list using recursion"));
        addItem(new YouTubeVideo("JdQeNxWCguQ", "Data structures: Introduction to Doubly Linked List"));
        addItem(new YouTubeVideo("VOQNf1VxU3Q", "Doubly Linked List - Implementation in C/C++"));
        addItem(new YouTubeVideo("F1F2imiOJfk", "Data structures: Introduction to stack"));
        addItem(new YouTubeVideo("sFVxsglODoo", "Data structures: Array implementation of stacks"));
        addItem(new YouTubeVideo("MuwxQ2IB8lQ", "Data Structures: Linked List implementation of stacks"));
        addItem(new YouTubeVideo("hNP72JdOIgY", "Reverse a string or linked list using stack"));
        addItem(new YouTubeVideo("QZOLb0xHB_Q", "Check for balanced parentheses using stack"));
        addItem(new YouTubeVideo("jos1Flt21is", "Infix, Prefix and Postfix"));
        addItem(new YouTubeVideo("MeRb_1bddWg", "Evaluation of Prefix and Postfix expressions using stack"));
        addItem(new YouTubeVideo("vq-nUF0G4fI", "Infix to Postfix using stack"));
        addItem(new YouTubeVideo("XuCbpw6Bj1U", "Data structures: Introduction to Queues"));
        addItem(new YouTubeVideo("okr-XE8yTO8", "Data structures: Array implementation of Queue"));
        addItem(new YouTubeVideo("A5_XdiK4J8A", "Data structures: Linked List implementation of Queue"));
        addItem(new YouTubeVideo("qH6yxkw0u78", "Data structures: Introduction to Trees"));
        addItem(new YouTubeVideo("H5JubkIy_p8", "Data structures: Binary Tree"));
        addItem(new YouTubeVideo("pYT9F8_LFTM", "Data structures: Binary Search Tree"));
        addItem(new YouTubeVideo("COZK7NATh4k", "Binary search tree - Implementation in C/C++"));
        addItem(new YouTubeVideo("hWokyBoo0aI", "BST implementation - memory allocation in stack and heap"));
        addItem(new YouTubeVideo("Ut90klNN264", "Find min and max element in a binary search tree"));
        addItem(new YouTubeVideo("_pnqMz5nrRs", "Find height of a binary tree"));
        addItem(new YouTubeVideo("9RHO6jU--GU", "Binary tree traversal - breadth-first and depth-first strategies"));
        addItem(new YouTubeVideo("86g8jAQug04", "Binary tree: Level Order Traversal"));
        addItem(new YouTubeVideo("gm8DUJJhmY4", "Binary tree traversal: Preorder, Inorder, Postorder"));
        addItem(new YouTubeVideo("yEwSGhSsT0U", "Check if a binary tree is binary search tree or not"));
        addItem(new YouTubeVideo("gcULXE7ViZw", "Delete a node from Binary Search Tree"));
        addItem(new YouTubeVideo("5cPbNCrdotA", "Inorder Successor in a binary search tree"));
        addItem(new YouTubeVideo("gXgEDyodOJU", "Data structures: Introduction to graphs"));
        addItem(new YouTubeVideo("AfYqN3fGapc", "Data structures: Properties of Graphs"));
        addItem(new YouTubeVideo("ZdY1Fp9dKzs", "Graph Representation part 01 - Edge List"));
        addItem(new YouTubeVideo("9C2cpQZVRBA", "Graph Representation part 02 - Adjacency Matrix"));
        addItem(new YouTubeVideo("k1wraWzqtvQ", "Graph Representation part 03 - Adjacency List"));
    }

    /**
     * Keeps the two collections in step by adding to both. A repeated ID would add a second list
     * entry but replace the earlier map value, leaving ITEMS one longer than ITEM_MAP.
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
         * Serves as the ITEM_MAP key; because the field is public and mutable, changing it after
         * insertion leaves the entry filed under the old key.
         */
        public String id;
        public String title;

        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * Returning the title alone makes string conversion, such as concatenation or
         * String.valueOf, show readable text instead of the default class name and hash.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
