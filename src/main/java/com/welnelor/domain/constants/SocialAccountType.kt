/*
 * Social login providers: parse accepts only the exact names APPLE, FACEBOOK or GOOGLE and throws
 * IllegalArgumentException for anything else.
 */
package com.welnelor.domain.constants

enum class SocialAccountType {
    APPLE,FACEBOOK,GOOGLE;

    companion object {
        fun parse(name: String): SocialAccountType {
            return valueOf(name)
        }
    }
}
