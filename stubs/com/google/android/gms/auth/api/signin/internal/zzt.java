// Stand-in for play-services-auth's sign-in service interface (zzt), which is not available here:
// the three calls zzf, zzh and zzj make.
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

interface zzt {
    void zza(zzg callbacks, GoogleSignInOptions options) throws RemoteException;

    void zzb(zzi callbacks, GoogleSignInOptions options) throws RemoteException;

    void zzc(zzk callbacks, GoogleSignInOptions options) throws RemoteException;
}
