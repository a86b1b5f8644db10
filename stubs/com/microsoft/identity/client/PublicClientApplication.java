// Stand-in for MSAL (com.microsoft.identity.client:msal), whose real client needs Microsoft Entra, a
// browser or the broker app: only the types and members this app calls. The client that
// PublicClientApplication hands out (StandInClientApplication.kt) signs in against the stand-in
// server (stubs/server) instead.
package com.microsoft.identity.client;

import android.content.Context;
import com.microsoft.identity.client.exception.MsalClientException;
import org.json.JSONObject;
import java.io.InputStream;
import java.util.Scanner;

public class PublicClientApplication {
    /**
     * Reads the client configuration (a raw resource: account_mode, authorities[].authority_url)
     * and hands a multiple-account client to the listener; a missing or single-account
     * configuration is reported to onError, as MSAL does.
     */
    public static void createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        String authority;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            if (!"MULTIPLE".equals(config.optString("account_mode"))) {
                listener.onError(new MsalClientException(MsalClientException.INVALID_PARAMETER, "account_mode is not MULTIPLE"));
                return;
            }
            authority = config.getJSONArray("authorities").getJSONObject(0).getString("authority_url");
        } catch (Exception e) {
            listener.onError(new MsalClientException(MsalClientException.INVALID_PARAMETER, "configuration unreadable: " + e));
            return;
        }
        listener.onCreated(new StandInClientApplication(context.getApplicationContext(), authority));
    }
}
