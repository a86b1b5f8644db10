// Stand-in for MSAL (com.microsoft.identity.client:msal), whose real client needs Microsoft Entra, a
// browser or the broker app: only the types and members this app calls. The client that
// PublicClientApplication hands out (StandInClientApplication.kt) signs in against the stand-in
// server (stubs/server) instead.
package com.microsoft.identity.client;

import android.app.Activity;
import java.util.List;

public class AcquireTokenParameters {
    final Activity activity;
    final List<String> scopes;
    final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder b) {
        activity = b.activity;
        scopes = b.scopes;
        callback = b.callback;
    }

    public static class Builder {
        private Activity activity;
        private List<String> scopes;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
