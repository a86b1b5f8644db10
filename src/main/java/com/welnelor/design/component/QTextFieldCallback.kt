/*
 * Implements a zero-argument callback whose empty invoke performs no action when called.
 */
package com.welnelor.design.component

internal object QTextFieldCallback : () -> Unit {
    override fun invoke() {}
}
