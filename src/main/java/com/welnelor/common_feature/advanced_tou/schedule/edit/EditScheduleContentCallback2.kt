/*
 * Invoking this callback has no effect; it takes no arguments and returns nothing.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

private object EditScheduleContentCallback2 :
    () -> Unit {
    override fun invoke() {
    }
}
