// Stand-in for Google Sign-In's sign-in page (play-services-auth's SignInHubActivity; not Google's):
// asks in a plain dialog for the Google account (e-mail and name) and returns it to the caller
// with an id token made from what was typed (an unsigned JWT with Google's claims: iss, aud = the
// requested client id, sub, email, email_verified, name). Only what the options asked for is
// returned. Cancelling returns RESULT_CANCELED. The app's manifest declares it.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.util.Base64
import java.util.UUID
import org.json.JSONObject
import stubs.signin.askAccount

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        askAccount(this, "Sign in with Google", listOf("E-mail", "Name")) { values ->
            if (values == null) {
                setResult(RESULT_CANCELED)
            } else {
                val (email, name) = values
                val id = UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString()
                val clientId = intent.getStringExtra(EXTRA_CLIENT_ID)
                val wantsEmail = intent.getBooleanExtra(EXTRA_REQUEST_EMAIL, false)
                val wantsProfile = intent.getBooleanExtra(EXTRA_REQUEST_PROFILE, false)
                val result = Intent().putExtra(EXTRA_ID, id)
                if (wantsEmail) result.putExtra(EXTRA_EMAIL, email)
                if (wantsProfile) result.putExtra(EXTRA_DISPLAY_NAME, name)
                if (clientId != null) {
                    val now = System.currentTimeMillis() / 1000
                    val claims = JSONObject().put("iss", "https://accounts.google.com").put("aud", clientId).put("sub", id)
                        .put("email", email).put("email_verified", true).put("name", name).put("iat", now).put("exp", now + 3600)
                    result.putExtra(EXTRA_ID_TOKEN, b64("""{"alg":"none","typ":"JWT"}""") + "." + b64(claims.toString()) + ".")
                }
                setResult(RESULT_OK, result)
            }
            finish()
        }
    }

    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    companion object {
        const val EXTRA_CLIENT_ID = "stand_in_client_id"
        const val EXTRA_REQUEST_EMAIL = "stand_in_request_email"
        const val EXTRA_REQUEST_PROFILE = "stand_in_request_profile"
        const val EXTRA_ID = "stand_in_id"
        const val EXTRA_EMAIL = "stand_in_email"
        const val EXTRA_ID_TOKEN = "stand_in_id_token"
        const val EXTRA_DISPLAY_NAME = "stand_in_display_name"
    }
}
