// Stand-in for Google Sign-In (play-services-auth), whose real client needs Google Play services
// and Google's servers: only the types and members this app calls. The sign-in intent opens the
// stand-in SignInHubActivity (internal/SignInHubActivity.kt), which asks for the account in a plain
// dialog and returns it with an id token made from what was typed.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String idToken;
    private final String displayName;

    GoogleSignInAccount(String id, String email, String idToken, String displayName) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    /** Null unless the options asked for the e-mail. */
    public String getEmail() {
        return email;
    }

    /** Null unless the options asked for an id token. */
    public String getIdToken() {
        return idToken;
    }

    /** Null unless the options asked for the profile. */
    public String getDisplayName() {
        return displayName;
    }
}
