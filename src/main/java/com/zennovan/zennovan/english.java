package com.zennovan.zennovan;

/**
 * Unit list of the 1-1 subject english, the same screen as ec.
 */
public class english extends ec {}
