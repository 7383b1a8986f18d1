package com.zennovan.zennovan;

/**
 * Unit list of the 1-2 subject cp, the same screen as ec.
 */
public class cp extends ec {
    @Override
    protected String semester(){
        return "1-2";
    }
}
