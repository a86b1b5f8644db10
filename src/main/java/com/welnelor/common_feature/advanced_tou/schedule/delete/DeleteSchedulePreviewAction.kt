package com.welnelor.common_feature.advanced_tou.schedule.delete

/**
 * A no-op () -> Unit singleton for places that need a callback which does nothing.
 */
object DeleteSchedulePreviewAction : () -> Unit {

    override fun invoke() = Unit
}
