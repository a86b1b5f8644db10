/*
 * One-shot events the schedule-edit screen emits: save the edited schedule, or report how a
 * save-as-preset attempt ended.
 */
package com.welnelor.advanced_tou.schedule.edit

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem

sealed class TouEditScheduleInfoSideEffect {
  data class SaveSchedule(val scheduleItem: AdvancedTouScheduleItem) : TouEditScheduleInfoSideEffect()

  data class SaveAsPresetSuccess(val presetItem: AdvancedTouPresetItem) : TouEditScheduleInfoSideEffect()

  /**
   * A failure carries only a text message.
   */
  data class SaveAsPresetFailed(val error: String) : TouEditScheduleInfoSideEffect()
}
