/*
 * Closed hierarchy of one-off events for the sign-up agreement screen.
 */
package com.welnelor.signup.agreement

sealed class SignUpAgreementSideEffect {


}
