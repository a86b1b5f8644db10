/*
 * Implements a string callback that discards whatever text it is given.
 */
package com.welnelor.design.component

internal object PreviewTrailingFieldValueChange3 : (String) -> Unit {
    override fun invoke(value: String) {}
}
