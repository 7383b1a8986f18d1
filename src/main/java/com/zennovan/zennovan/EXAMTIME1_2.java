package com.zennovan.zennovan;

/**
 * The signed-in user's exam-time list, the same screen as EXAMTIME.
 */
public class EXAMTIME1_2 extends EXAMTIME {}
