/*
 * Holds an email, a name, a social account type and a token, all non-null.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.SocialAccountType

data class SocialAccount(
    val email: String,
    val name: String,
    val socialType: SocialAccountType,
    val socialToken: String
)
