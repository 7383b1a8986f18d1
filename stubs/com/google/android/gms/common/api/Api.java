// Stand-in for play-services-base's Api, which is not available here (play-services-basement
// 16.0.1 does not contain it): only the nested client type the sign-in internals use.
package com.google.android.gms.common.api;

public final class Api {
    public interface zzb {
    }
}
