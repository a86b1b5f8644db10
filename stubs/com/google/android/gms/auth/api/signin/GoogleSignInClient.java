// Stand-in for Google Sign-In (play-services-auth), whose real client needs Google Play services
// and Google's servers: only the types and members this app calls. The sign-in intent opens the
// stand-in SignInHubActivity (internal/SignInHubActivity.kt), which asks for the account in a plain
// dialog and returns it with an id token made from what was typed.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Starts the sign-in page; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_CLIENT_ID, options.serverClientId)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.email)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_PROFILE, options.profile);
    }
}
