package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzf extends zzl {
    final zzy a;
    final GoogleSignInOptions b;

    zzf(GoogleApiClient googleApiClient, zzy client, GoogleSignInOptions options) {
        super(googleApiClient);
        this.a = client;
        this.b = options;
    }

    @Override
    protected final Result zzb(Status status) {
        return new GoogleSignInResult(null, status);
    }

    @Override
    protected final void a(Api.zzb apiClient) throws RemoteException {
        ((zzt)((zzd)apiClient).zzrf()).zza(new zzg(this), this.b);
    }
}
