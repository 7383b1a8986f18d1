// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication SDK), which is not
// available here: one account kept in memory by FirebaseAuth; no mail is sent from here.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    String email;
    String password;
    boolean emailVerified;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** False until FirebaseAuth.markEmailVerified is called for this account. */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    /** A new address is unverified again, as with the real service. */
    public Task<Void> updateEmail(String email) {
        // Never asks for a recent sign-in, which the real SDK may require before an email or
        // password change.
        FirebaseAuthException failure = FirebaseAuth.checkNewEmail(email);
        if (failure != null) {
            return Tasks.forException(failure);
        }
        FirebaseAuth.accounts.remove(FirebaseAuth.key(this.email));
        FirebaseAuth.accounts.put(FirebaseAuth.key(email), this);
        this.email = email;
        emailVerified = false;
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String password) {
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException(FirebaseAuth.WEAK_PASSWORD));
        }
        this.password = password;
        return Tasks.forResult(null);
    }
}
