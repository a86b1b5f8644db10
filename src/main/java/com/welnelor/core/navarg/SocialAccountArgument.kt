/*
 * Converts a SocialAccount to and from navigation arguments. The route constant declares four
 * query placeholders, toQuery fills them from an account, and parse rebuilds the account from the
 * Bundle the destination receives. All three share the same four keys.
 */
package com.welnelor.core.navarg

import android.os.Bundle
import com.welnelor.core.util.optionalArguments
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.SocialAccount

object SocialAccountArgument {
    private const val KEY_EMAIL = "socialEmail"
    private const val KEY_NAME = "socialName"
    private const val KEY_TYPE = "socialType"
    private const val KEY_TOKEN = "socialToken"

    /**
     * Appended to a destination path, and each {key} placeholder takes the value of the matching
     * query parameter.
     */
    const val route = "?$KEY_EMAIL={$KEY_EMAIL}&$KEY_NAME={$KEY_NAME}&$KEY_TYPE={$KEY_TYPE}&$KEY_TOKEN={$KEY_TOKEN}"

    /**
     * The social type is written by its name, which parse passes back to SocialAccountType.parse.
     */
    fun toQuery(
        socialAccount: SocialAccount
    ): String = optionalArguments(
        mapOf(
            KEY_EMAIL to socialAccount.email,
            KEY_NAME to socialAccount.name,
            KEY_TYPE to socialAccount.socialType.name,
            KEY_TOKEN to socialAccount.socialToken
        )
    )

    fun parse(
        arguments: Bundle?
    ): SocialAccount? {
        // Returns null when the bundle is null or any of the four strings is missing, and the
        // first null-safe call smart-casts arguments so the later calls need no check.
        return SocialAccount(
            email = arguments?.getString(KEY_EMAIL) ?: return null,
            name = arguments.getString(KEY_NAME) ?: return null,
            socialType = SocialAccountType.parse(arguments.getString(KEY_TYPE) ?: return null),
            socialToken = arguments.getString(KEY_TOKEN) ?: return null
        )
    }
}
