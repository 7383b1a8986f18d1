package com.zennovan.zennovan;

/**
 * The signed-in user's exam-time list, the same screen as EXAMTIME.
 */
public class EXAMTIMEMech extends EXAMTIME {}
