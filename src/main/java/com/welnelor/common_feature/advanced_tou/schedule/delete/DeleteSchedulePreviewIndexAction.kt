package com.welnelor.common_feature.advanced_tou.schedule.delete

/**
 * A no-op singleton that accepts a String and discards it.
 */
object DeleteSchedulePreviewIndexAction : (String) -> Unit {

    override fun invoke(index: String) = Unit
}
