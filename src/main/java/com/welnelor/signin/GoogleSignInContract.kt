/*
 * Wraps Google Sign-In as an ActivityResultContract. createIntent builds the sign-in intent,
 * asking for an ID token for the given client ID plus email and profile; parseResult turns the
 * returned result into a GOOGLE SocialSignInAccount. The Int input is not used.
 */
package com.welnelor.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SocialSignInAccount

class GoogleSignInContract(private val clientId: String) : ActivityResultContract<Int, SocialSignInAccount?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        val gso =
            // default sign-in options
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .requestProfile()
            .build()

        return GoogleSignIn.getClient(context, gso).signInIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SocialSignInAccount? {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // Reading result on this task throws if sign-in did not succeed, even when the
                // result code is RESULT_OK.
                val signInAccount = GoogleSignIn.getSignedInAccountFromIntent(intent)
                SocialSignInAccount(
                    type = SocialAccountType.GOOGLE,
                    email = signInAccount.result.email,
                    idToken = signInAccount.result.idToken,
                    name = signInAccount.result.displayName
                )
            }

            Activity.RESULT_CANCELED -> {
                null
            }

            else -> {
                // Any result code other than OK or cancel gives an account whose fields are all
                // null, which callers can tell apart from the null returned on cancellation.
                SocialSignInAccount(
                    type = SocialAccountType.GOOGLE,
                    email = null,
                    idToken = null,
                    name = null
                )
            }
        }
    }
}
