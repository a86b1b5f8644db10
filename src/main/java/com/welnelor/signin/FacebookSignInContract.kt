/*
 * Runs a Facebook login through the SDK's LoginManager and reports the outcome through the
 * getAccount callback passed to the constructor. getSocialAccount starts the login and registers a
 * callback on the companion's CallbackManager, which every instance shares. On success, a Graph
 * request fetches the user's email, and a FACEBOOK account is built from it and the access token.
 * Cancel reports null; error reports an account whose fields are all null.
 */
package com.welnelor.signin

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SocialSignInAccount

class FacebookSignInContract(
    private val context: Context,
    val getAccount: (SocialSignInAccount?) -> Unit
) {
    companion object {
        val callbackManager = CallbackManager.Factory.create()
        val signInManager = LoginManager.getInstance()
    }

    private fun doSignIn() {
        // Logging out first drops any cached session, so the login dialog runs again instead of
        // reusing an earlier token.
        signInManager.logOut()

        // The cast requires the context to be an ActivityResultRegistryOwner, such as a
        // ComponentActivity; any other context throws ClassCastException.
        signInManager.logIn(
            context as ActivityResultRegistryOwner,
            callbackManager,
            listOf("email", "public_profile")
        )
    }

    fun getSocialAccount() {
        // The login is launched before the callback is registered; the result only arrives later,
        // after registration has finished.
        doSignIn()
        signInManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    getAccount(null)
                }

                override fun onError(error: FacebookException) {
                    val newAccount = SocialSignInAccount(
                        type = SocialAccountType.FACEBOOK,
                        email = null,
                        idToken = null,
                        name = null
                    )
                    getAccount(newAccount)
                }

                override fun onSuccess(result: LoginResult) {
                    with(result) {
                        // Only the email field is requested. If the response has no JSON body,
                        // getAccount is never called. A missing email becomes an empty string, and
                        // idToken holds the access token, not an ID token.
                        val request =
                            GraphRequest(
                                accessToken, "me", Bundle().apply { putString("fields", "email") },
                                null, { data ->
                                data.jsonObject?.let { jObj ->
                                    val newAccount = SocialSignInAccount(
                                        type = SocialAccountType.FACEBOOK,
                                        email = try { jObj.getString("email") } catch (e: Exception) { "" },
                                        idToken = accessToken.token,
                                        name = ""
                                    )
                                    getAccount(newAccount)
                                }
                            })
                        // async call
                        request.executeAsync()
                    }
                }
            })
    }
}
