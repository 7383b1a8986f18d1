/*
 * Exposes the app's C2D_MESSAGE permission name as a static string constant.
 */
package com.zennovan.zennovan;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zennovan.zennovan.permission.C2D_MESSAGE";
    }
}
