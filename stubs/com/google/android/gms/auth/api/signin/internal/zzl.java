// Stand-in for play-services-auth's sign-in API call base (zzl), which is not available here:
// the two methods zzf, zzh and zzj implement.
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzl {
    final GoogleApiClient googleApiClient;

    zzl(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    protected abstract Result zzb(Status status);

    protected abstract void a(Api.zzb apiClient) throws RemoteException;
}
