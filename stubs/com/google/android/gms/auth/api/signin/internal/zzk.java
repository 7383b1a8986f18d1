// Stand-in for play-services-auth's sign-in service callbacks (zzk), which is not available here:
// only holds the zzj call it answers.
package com.google.android.gms.auth.api.signin.internal;

final class zzk {
    final zzj call;

    zzk(zzj call) {
        this.call = call;
    }
}
