/*
 * Operation-type selection handler that ignores the index it receives.
 */
package com.welnelor.common_feature.advanced_tou.component

internal object IgnoreOperationTypeSelected : (Int) -> Unit {
    override fun invoke(it: Int) = Unit
}
