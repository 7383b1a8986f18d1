// Stand-in for play-services-auth's GoogleSignInOptions, which is not available here:
// only the type the sign-in internals pass on.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
}
