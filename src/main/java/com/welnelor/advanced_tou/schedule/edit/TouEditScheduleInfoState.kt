/*
 * Immutable UI state for editing a schedule's name, date range and optional preset name, with
 * flags derived for completeness and preset eligibility.
 */
package com.welnelor.advanced_tou.schedule.edit

import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import java.time.LocalDate

data class TouEditScheduleInfoState(
  val initialScheduleItem: AdvancedTouScheduleItem? = null,
  val scheduleName: String = "",
  val scheduleNameError: TouNameError? = null,
  val scheduleNameValidationState: ValidationState = ValidationState.Normal,
  val startDate: LocalDate? = null,
  val endDate: LocalDate? = null,
  val totalDays: Int = 0,
  val siteId: String = "",
  val presetName: String = "",
  val presetNameError: TouNameError? = null,
  val presetNameValidationState: ValidationState = ValidationState.Normal,
  val scheduleList: List<AdvancedTouScheduleItem> = emptyList(),
  val unavailableStartDateList: List<Pair<LocalDate, LocalDate>> = emptyList(),
  val unavailableEndDateList: List<Pair<LocalDate, LocalDate>> = emptyList()
) {
  /**
   * True only when the name has non-whitespace text and both dates are set; date order and
   * totalDays are not checked here.
   */
  val hasAllInfo: Boolean
    get() = scheduleName.isNotBlank() && startDate != null && endDate != null

  val isSavableAsPreset: Boolean
    get() {
      // A null initial schedule, a null operation list or an empty one each yield false.
      val operationList = initialScheduleItem?.operationList
      return operationList != null && operationList.isNotEmpty()
    }
}
