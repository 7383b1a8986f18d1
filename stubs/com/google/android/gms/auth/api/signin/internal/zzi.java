// Stand-in for play-services-auth's sign-in service callbacks (zzi), which is not available here:
// only holds the zzh call it answers.
package com.google.android.gms.auth.api.signin.internal;

final class zzi {
    final zzh call;

    zzi(zzh call) {
        this.call = call;
    }
}
