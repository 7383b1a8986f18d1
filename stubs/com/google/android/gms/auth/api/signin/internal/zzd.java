// Stand-in for play-services-auth's sign-in client (zzd), which is not available here:
// holds the sign-in service and options the calls use.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

class zzd implements Api.zzb {
    private final zzt service;
    private final GoogleSignInOptions options;

    zzd(zzt service, GoogleSignInOptions options) {
        this.service = service;
        this.options = options;
    }

    zzt zzrf() {
        return service;
    }

    GoogleSignInOptions zzmI() {
        return options;
    }
}
