// Stand-in for play-services-auth's sign-in client type (zzy), which is not available here:
// only the type zzf keeps.
package com.google.android.gms.auth.api.signin.internal;

final class zzy {
}
