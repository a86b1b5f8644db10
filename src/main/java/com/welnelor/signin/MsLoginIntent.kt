/*
 * Callable that, when invoked, starts an Orbit intent running MsLoginBlock.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.intent

class MsLoginIntent(private val model: SignInViewModel) : () -> Unit {
    override fun invoke() {
        model.intent { MsLoginBlock() }
    }
}
