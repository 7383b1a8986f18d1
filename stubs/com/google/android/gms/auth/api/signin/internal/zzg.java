// Stand-in for play-services-auth's sign-in service callbacks (zzg), which is not available here:
// only holds the zzf call it answers.
package com.google.android.gms.auth.api.signin.internal;

final class zzg {
    final zzf call;

    zzg(zzf call) {
        this.call = call;
    }
}
