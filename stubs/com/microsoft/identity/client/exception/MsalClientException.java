// Stand-in for MSAL (com.microsoft.identity.client:msal), whose real client needs Microsoft Entra, a
// browser or the broker app: only the types and members this app calls. The client that
// PublicClientApplication hands out (StandInClientApplication.kt) signs in against the stand-in
// server (stubs/server) instead.
package com.microsoft.identity.client.exception;

/** An error on the device's side (configuration, parameters, no connection). */
public final class MsalClientException extends MsalException {
    public static final String INVALID_PARAMETER = "invalid_parameter";
    public static final String IO_ERROR = "io_error";

    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
