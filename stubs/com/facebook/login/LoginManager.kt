// Stand-in for the Facebook SDK (facebook-login/facebook-core), whose real client needs Facebook's
// servers or app: only the types and members this app calls. LoginManager asks for the account in a
// plain dialog; the access token it hands out and the Graph "me" answer are made from what was typed.
package com.facebook.login

import android.app.Activity
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.StandInGraph
import java.util.UUID
import java.util.WeakHashMap
import org.json.JSONObject
import stubs.signin.askAccount

class LoginManager private constructor() {
    private val callbacks = WeakHashMap<CallbackManager, FacebookCallback<LoginResult>>()

    /** The SDK forgets its current access token; the stand-in keeps none. */
    fun logOut() {}

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    /**
     * Asks for the Facebook account (e-mail and name) in a dialog over the caller's activity and
     * hands a new access token to the callback registered for [callbackManager]; the Graph API
     * answers with the e-mail only when "email" was among [permissions] and one was typed.
     */
    fun logIn(activityResultRegistryOwner: ActivityResultRegistryOwner, callbackManager: CallbackManager, permissions: Collection<String>) {
        askAccount(activityResultRegistryOwner as Activity, "Log in with Facebook", listOf("E-mail", "Name")) { values ->
            val callback = callbacks[callbackManager] ?: return@askAccount
            if (values == null) return@askAccount callback.onCancel()
            val (email, name) = values
            val userId = UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).mostSignificantBits.toULong().toString()
            val token = "EAAB" + UUID.randomUUID().toString().replace("-", "")
            StandInGraph.users[token] = JSONObject().put("id", userId).put("name", name)
                .apply { if ("email" in permissions && email.isNotEmpty()) put("email", email) }
            callback.onSuccess(LoginResult(AccessToken(token, userId), permissions.toSet(), emptySet()))
        }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
