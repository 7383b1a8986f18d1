package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzh extends zzl {
    zzh(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final Result zzb(Status status) {
        return status;
    }

    @Override
    protected final void a(Api.zzb apiClient) throws RemoteException {
        zzd signInClient = (zzd)apiClient;
        ((zzt)signInClient.zzrf()).zzb(new zzi(this), signInClient.zzmI());
    }
}
