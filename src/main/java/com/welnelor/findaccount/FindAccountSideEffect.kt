/*
 * Three singleton event objects: ID lookup failure, password lookup failure, email sent.
 */
package com.welnelor.findaccount

sealed class FindAccountSideEffect {

    object FindIDFailed : FindAccountSideEffect()

    object FindPWFailed : FindAccountSideEffect()

    object EmailSent : FindAccountSideEffect()
}
