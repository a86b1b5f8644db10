// Stand-in for MSAL (com.microsoft.identity.client:msal), whose real client needs Microsoft Entra, a
// browser or the broker app: only the types and members this app calls. The client that
// PublicClientApplication hands out (StandInClientApplication.kt) signs in against the stand-in
// server (stubs/server) instead.
package com.microsoft.identity.client;

import java.util.List;

public class AcquireTokenSilentParameters {
    final IAccount account;
    final String authority;
    final List<String> scopes;
    final boolean forceRefresh;
    final SilentAuthenticationCallback callback;

    private AcquireTokenSilentParameters(Builder b) {
        account = b.account;
        authority = b.authority;
        scopes = b.scopes;
        forceRefresh = b.forceRefresh;
        callback = b.callback;
    }

    public static class Builder {
        private IAccount account;
        private String authority;
        private List<String> scopes;
        private boolean forceRefresh;
        private SilentAuthenticationCallback callback;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
