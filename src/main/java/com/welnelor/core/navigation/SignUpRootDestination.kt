/*
 * Sign-up steps that navigateToSignUp takes along with an optional query.
 */
package com.welnelor.core.navigation

enum class SignUpRootDestination {
    Agreement,
    Input,
    Complete,
    SocialAgreement,
    SocialInput
}
