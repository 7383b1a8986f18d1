// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication SDK), which is not
// available here: the result of a sign-in or sign-up with the in-memory FirebaseAuth.
package com.google.firebase.auth;

/**
 * Only getUser here; the real result also has getCredential.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
