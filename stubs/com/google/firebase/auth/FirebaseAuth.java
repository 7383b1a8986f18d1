// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication SDK), which is not
// available here: email/password accounts kept in memory; tasks complete at once, listeners run as usual.
package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final String NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted.";
    static final String WEAK_PASSWORD = "The given password is invalid. [ Password should be at least 6 characters ]";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Accounts by lower-cased email, as addresses are matched without case. */
    static final Map<String, FirebaseUser> accounts = new HashMap<>();
    private static FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** For tests and the host only (the real SDK has no such method): forgets every account and signs out. */
    public static void reset() {
        accounts.clear();
        currentUser = null;
    }

    /** For tests and the host only: marks the account's email as verified, as following the mailed link would. */
    public static void markEmailVerified(String email) {
        accounts.get(key(email)).emailVerified = true;
    }

    static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    static FirebaseAuthException checkNewEmail(String email) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new FirebaseAuthException("The email address is badly formatted.");
        }
        if (accounts.containsKey(key(email))) {
            return new FirebaseAuthException("The email address is already in use by another account.");
        }
        return null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Every failure here is a plain FirebaseAuthException, where the real SDK uses subclasses
        // such as FirebaseAuthWeakPasswordException and FirebaseAuthUserCollisionException.
        FirebaseAuthException failure = checkNewEmail(email);
        if (failure == null && password.length() < 6) {
            failure = new FirebaseAuthException(WEAK_PASSWORD);
        }
        if (failure != null) {
            return Tasks.forException(failure);
        }
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        FirebaseUser user = new FirebaseUser(uid, email, password);
        accounts.put(key(email), user);
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(key(email));
        // A badly formatted address also lands here, where the real SDK reports the bad format
        // instead.
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException(NO_USER));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthException(
                    "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    private static Task<AuthResult> signedIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult((AuthResult) () -> user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthException(NO_USER));
        }
        // No mail is sent; the task only checks that the account exists.
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
