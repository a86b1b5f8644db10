/*
 * Time selection handler that discards the Int pair it receives.
 */
package com.welnelor.common_feature.advanced_tou.component

internal object IgnoreTimeSelected : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) = Unit
}
