/*
 * Singleton no-op callback; invoking it has no effect, the same as SignInScreenEmptyAction.
 */
package com.welnelor.signin

internal object SignInScreenEmptyAction3: () -> Unit {
    override fun invoke() {

    }
}
