/*
 * Reuses ec's unit list unchanged except that semester() returns 1-2.
 */
package com.zennovan.zennovan;

/**
 * Unit list of the 1-2 subject eg, the same screen as ec.
 */
public class eg extends ec {
    @Override
    protected String semester(){
        return "1-2";
    }
}
