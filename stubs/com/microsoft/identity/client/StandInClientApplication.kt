// Stand-in for MSAL's multiple-account client (not MSAL): signs in against the stand-in server
// (stubs/server) instead of Microsoft Entra. The interactive sign-in asks in a plain dialog for the
// account's e-mail and fetches that account's token from the server (GET /standin/ms-token: the
// claims Entra would put into the id and access token); signed-in accounts are kept in
// SharedPreferences, as MSAL keeps its token cache, and a silent refresh fetches a fresh token for
// a kept account. Callbacks run on the main thread, as MSAL's do.
package com.microsoft.identity.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import org.json.JSONObject
import stubs.signin.askAccount

internal class StandInClientApplication(context: Context, private val authority: String) : IMultipleAccountPublicClientApplication {
    private val accounts = context.getSharedPreferences("com.microsoft.identity.client.stand_in_accounts", Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    /** The identity server: the stand-in server when the app is pointed at one, else the configured authority. */
    private val server: String get() = System.getProperty("qonnect.standin.url")?.trimEnd('/') ?: authority.trimEnd('/')

    override fun acquireToken(acquireTokenParameters: AcquireTokenParameters) {
        val callback = acquireTokenParameters.callback
        val activity = acquireTokenParameters.activity
        if (activity == null) {
            main.post { callback.onError(MsalClientException(MsalClientException.INVALID_PARAMETER, "no activity to sign in from")) }
            return
        }
        main.post {
            askAccount(activity, "Sign in with Microsoft", listOf("E-mail")) { values ->
                if (values == null) callback.onCancel() else fetchToken(values[0], callback)
            }
        }
    }

    override fun getAccount(identifier: String?): IAccount? =
        identifier?.let { accounts.getString(it, null) }?.let { Account(JSONObject(it)) }

    override fun acquireTokenSilentAsync(acquireTokenSilentParameters: AcquireTokenSilentParameters) {
        val account = acquireTokenSilentParameters.account
        val callback = acquireTokenSilentParameters.callback
        if (account == null || getAccount(account.id) == null) {
            main.post { callback.onError(MsalException("no_account_found", "the account is not signed in on this device")) }
        } else {
            fetchToken(account.username, callback)
        }
    }

    override fun removeAccount(account: IAccount?, callback: IMultipleAccountPublicClientApplication.RemoveAccountCallback) {
        if (account == null) {
            main.post { callback.onError(MsalClientException(MsalClientException.INVALID_PARAMETER, "account is null")) }
        } else {
            accounts.edit().remove(account.id).commit()
            main.post { callback.onRemoved() }
        }
    }

    /** Asks the server for the account's token; on success the account is kept and the result handed on. */
    private fun fetchToken(email: String, callback: SilentAuthenticationCallback) {
        Thread {
            val outcome: Any = try {
                val connection = URL("$server/standin/ms-token?email=" + URLEncoder.encode(email, "UTF-8")).openConnection() as HttpURLConnection
                if (connection.responseCode == 200) {
                    JSONObject(connection.inputStream.bufferedReader().readText()).getString("access_token")
                } else {
                    MsalException("invalid_grant", "the identity server refused $email (HTTP ${connection.responseCode})")
                }
            } catch (e: IOException) {
                MsalClientException(MsalClientException.IO_ERROR, e.toString())
            }
            main.post {
                if (outcome is MsalException) {
                    callback.onError(outcome)
                } else {
                    val token = outcome as String
                    val claims = JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1].trimEnd('='))))
                    val account = JSONObject().put("id", claims.getString("sub")).put("username", claims.optString("preferred_username", email))
                        .put("authority", authority).put("idToken", token)
                    accounts.edit().putString(account.getString("id"), account.toString()).commit()
                    callback.onSuccess(Result(token, Account(account)))
                }
            }
        }.start()
    }

    private class Account(private val data: JSONObject) : IAccount {
        override fun getId(): String = data.getString("id")
        override fun getAuthority(): String = data.getString("authority")
        override fun getIdToken(): String = data.getString("idToken")
        override fun getUsername(): String = data.getString("username")
    }

    private class Result(private val token: String, private val signedIn: IAccount) : IAuthenticationResult {
        override fun getAccessToken(): String = token
        override fun getAccount(): IAccount = signedIn
    }
}
