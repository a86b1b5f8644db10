/*
 * Lists the results a sign-up field check can report, with None among them.
 */
package com.welnelor.signup.util.constant

enum class SignUpValidationError {
    None,
    RegexInvalid,
    AlreadyUse,
    AlreadyUseInInstaller,
    InCorrect,
    Unknown,
}
