// Stand-in for MSAL (com.microsoft.identity.client:msal), whose real client needs Microsoft Entra, a
// browser or the broker app: only the types and members this app calls. The client that
// PublicClientApplication hands out (StandInClientApplication.kt) signs in against the stand-in
// server (stubs/server) instead.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    /** Interactive sign-in; the result goes to the parameters' callback on the main thread. */
    void acquireToken(AcquireTokenParameters acquireTokenParameters);

    /** A signed-in account kept on this device, or null. */
    IAccount getAccount(String identifier);

    /** Refreshes the token of the parameters' account; the result goes to its callback on the main thread. */
    void acquireTokenSilentAsync(AcquireTokenSilentParameters acquireTokenSilentParameters);

    void removeAccount(IAccount account, RemoveAccountCallback callback);

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }
}
