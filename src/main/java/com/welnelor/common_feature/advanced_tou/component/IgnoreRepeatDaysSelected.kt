/*
 * Repeat-days selection handler that ignores the day list it receives.
 */
package com.welnelor.common_feature.advanced_tou.component

internal object IgnoreRepeatDaysSelected : (List<Int>) -> Unit {
    override fun invoke(it: List<Int>) = Unit
}
