package com.zennovan.zennovan;

/**
 * Unit list of the 1-1 subject ep1, the same screen as ec.
 */
public class ep1 extends ec {}
