// Stand-in for play-services-auth's GoogleSignInAccount, which is not available here:
// only the type GoogleSignInResult holds.
package com.google.android.gms.auth.api.signin;

/**
 * No accessors such as getEmail or getId, unlike the real account.
 */
public class GoogleSignInAccount {
}
