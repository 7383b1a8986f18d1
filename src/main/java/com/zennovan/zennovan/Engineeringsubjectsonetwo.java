package com.zennovan.zennovan;

/**
 * Engineeringsubjects for the one_two screen.
 */
public class Engineeringsubjectsonetwo extends Engineeringsubjects {

    public Engineeringsubjectsonetwo(one_two c,String[] items) {
        super(c,items);
    }
}
