/*
 * Describes a social sign-in of a given type whose email, ID token and name may each be null.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.SocialAccountType

data class SocialSignInAccount(
    val type: SocialAccountType,
    val email: String?,
    val idToken: String?,
    val name: String?
)
