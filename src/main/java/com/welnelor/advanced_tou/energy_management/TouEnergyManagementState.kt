/*
 * Holds immutable state for the selected operation mode, the time-of-use schedules, the default
 * operation and schedule bookkeeping. The derived flags are recomputed on every read, so a copy
 * with new fields also updates them.
 */
package com.welnelor.advanced_tou.energy_management

import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

data class TouEnergyManagementState(
    val selectedOperationMode: OperationMode? = null,
    val touScheduleList: List<AdvancedTouScheduleItem> = listOf(),
    val defaultOperation: TouOperationMode? = null,
    val deletedTouScheduleCount: Int = 0,
    val currentOperatingScheduleId: String? = null,
    val hasFullSchedule: Boolean = false,
    val isStormCoverActivate: Boolean = false,
) {
    val isTouSelected: Boolean
        get() = selectedOperationMode == OperationMode.ACTimeOfUse
    val isEmptySchedule: Boolean
        get() = touScheduleList.isEmpty()
    /**
     * True from five schedules on: four gives false, five gives true.
     */
    val hasMoreSchedule: Boolean
        get() = touScheduleList.size >= 5
    val isSavable: Boolean
        get() {
            // When time-of-use is selected, saving needs a default operation; any other mode, or
            // none selected, is always savable.
            return if (isTouSelected) {
                defaultOperation != null
            } else {
                true
            }
        }
}
