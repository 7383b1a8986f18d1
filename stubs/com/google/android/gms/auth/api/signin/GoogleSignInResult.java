// Stand-in for play-services-auth's GoogleSignInResult, which is not available here:
// a sign-in result holding the account (null on failure) and its Status.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * No getSignInAccount or isSuccess here, unlike the real result.
 */
public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
