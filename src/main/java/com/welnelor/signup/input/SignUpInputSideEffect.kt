/*
 * Closed set of sign-up outcomes, success or failure, neither carrying data.
 */
package com.welnelor.signup.input

sealed class SignUpInputSideEffect {
    object OnSuccessSignUp : SignUpInputSideEffect()

    object OnFailSignUp : SignUpInputSideEffect()
}
