/*
 * Reuses ec's unit list unchanged except that semester() returns 1-2.
 */
package com.zennovan.zennovan;

/**
 * Unit list of the 1-2 subject ep2, the same screen as ec.
 */
public class ep2 extends ec {
    @Override
    protected String semester(){
        return "1-2";
    }
}
