/*
 * Singleton click handler for text field icons that does nothing when invoked.
 */
package com.welnelor.signup.input

object TextFieldIconClickAction : () -> Unit {
    override operator fun invoke() {}
}
