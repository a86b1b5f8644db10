/*
 * Singleton no-op callback for places that require a () -> Unit but should do nothing.
 */
package com.welnelor.signin

internal object SignInScreenEmptyAction: () -> Unit {
    override fun invoke() {
    }
}
