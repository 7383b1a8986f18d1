// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Authentication SDK), which is
// not available here: the failure of a task from the in-memory FirebaseAuth, with the real SDK's message.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    /**
     * No error code, unlike the real class's getErrorCode.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
