/*
 * Builds the Apple authorization URL that starts a web sign-in, then reads the ID token and its
 * email claim out of the URL the flow redirects back to. getAppleSignInUrl opens the flow.
 * getAccount is then fed the final URL and returns an APPLE account whose fields stay null unless
 * that URL carries an id_token.
 */
package com.welnelor.signin

import com.welnelor.core.standInUrl
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SocialSignInAccount
import com.welnelor.signin.util.JwtDecodingUtil
import java.util.UUID
import org.json.JSONObject

class AppleSignInContract {
    companion object {
        const val APPLE_RESPONSE_URL = "app.example"
        const val APPLE_PRIVATE_EMAIL_FORMAT = "privaterelay.appleid.com"

        private const val APPLE_AUTH_URL = "https://appleid.apple.com/auth/authorize"
        private const val APPLE_RESPONSE_MODE = "form_post"
        private const val APPLE_RESPONSE_TYPE = "code%20id_token"
        private const val APPLE_SCOPE = "name%20email"

        private const val APPLE_CLIENT_ID = "YOUR_APPLE_SERVICES_ID"
        private const val APPLE_REDIRECT_URI = "/apis/v2/callbacks/signin/apple"
        private const val REDIRECT_BASE_URI = "https://api.example"

        fun getAppleSignInUrl(): String {
            // A new random value is sent as state on each call; it is not kept here, so nothing in
            // this class checks it when the response comes back.
            val uuid = UUID.randomUUID()
            // When standInUrl() returns a base URL, it replaces both the authorize endpoint and
            // the redirect host; otherwise the Apple endpoint and REDIRECT_BASE_URI are used. The
            // response type and scope are already URL-encoded, with %20 for spaces.
            return "${standInUrl()?.plus("/auth/authorize") ?: APPLE_AUTH_URL}?response_type=$APPLE_RESPONSE_TYPE" +
                        "&response_mode=$APPLE_RESPONSE_MODE" +
                        "&client_id=$APPLE_CLIENT_ID" +
                        "&scope=$APPLE_SCOPE" +
                        "&state=${uuid}" +
                        "&redirect_uri=${standInUrl() ?: REDIRECT_BASE_URI}${APPLE_REDIRECT_URI}"
        }

        fun getAccount(url: String): SocialSignInAccount {
            var newAccount = SocialSignInAccount(
                type = SocialAccountType.APPLE,
                email = null,
                idToken = null,
                name = null
            )
            if (url.contains(APPLE_RESPONSE_URL)
                && url.contains("id_token=")
            ) {
                // Takes the text between the first id_token= and the next one or the end, so any
                // parameters after it stay attached; for example ...?code=a&id_token=xyz gives
                // xyz.
                val token = url.split("id_token=")[1]
                val decodeJson: JSONObject = JwtDecodingUtil.decodeStringToJson(token)
                // falls back to an empty email if the claim is missing or not a string
                newAccount = SocialSignInAccount(
                            type = SocialAccountType.APPLE,
                            email = try { decodeJson.get("email") as String } catch (e: Exception) { "" },
                            idToken = token,
                            name = ""
                )
            }

            // When the URL lacks the response marker or id_token, the all-null account is
            // returned, so a null idToken marks that case. On success, name is always an empty
            // string.
            return newAccount
        }
    }
}
