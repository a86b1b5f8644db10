/*
 * Implements a string callback that receives a value and performs no action.
 */
package com.welnelor.design.component

internal object PreviewLeadingFieldValueChange6 : (String) -> Unit {
    override fun invoke(value: String) {}
}
