/*
 * Suspending helper that applies SetLocationServerStateReducer with the given flag; it posts no
 * side effect.
 */
package com.welnelor.signin

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun setLocationServerStateBlock(syntax: SimpleSyntax<SignInState, SignInSideEffect>, isDisable:Boolean) {
    syntax.reduce(SetLocationServerStateReducer(isDisable))
}
