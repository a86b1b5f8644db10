/*
 * Ignores whatever name string it receives, so the callback has no effect.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

private object EditScheduleScreenPreviewNameChanged :
    (String) -> Unit {
    override fun invoke(it: String) {
    }
}
