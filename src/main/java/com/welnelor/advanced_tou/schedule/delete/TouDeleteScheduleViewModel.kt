/*
 * Holds the state of a schedule-deletion screen in an Orbit container: the loaded schedules, the
 * id of the one whose dates span today, and the ids picked for deletion. setInitInfo loads the
 * list and then marks the current schedule.
 */
package com.welnelor.advanced_tou.schedule.delete

import androidx.lifecycle.ViewModel
import com.welnelor.advanced_tou.isBetween
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class TouDeleteScheduleViewModel @Inject constructor(
) : ViewModel(),
    ContainerHost<TouDeleteScheduleState, TouDeleteScheduleSideEffect> {
    override val container = container<TouDeleteScheduleState, TouDeleteScheduleSideEffect>(TouDeleteScheduleState())

    fun setInitInfo(list: List<AdvancedTouScheduleItem>) = intent {
        reduce {
            state.copy(scheduleList = list)
        }

        // Launched after the reduce above has stored the list, so the search sees the new
        // schedules.
        setCurrentOperatingSchedule()
    }

    private fun setCurrentOperatingSchedule() = intent {
        val today = LocalDate.now()
        reduce {
            // The first match wins; schedules missing either date are skipped, and no match leaves
            // the id null.
            val item = state.scheduleList.firstOrNull {
                it.startDate != null && it.endDate != null && today.isBetween(
                    it.startDate!!,
                    it.endDate!!
                )
            }

            state.copy(currentOperatingScheduleId = item?.id)
        }
    }

    fun setSelectSchedule(scheduleId: String) = intent {
        reduce {
            // Toggles one id: [a] with a gives [], with b gives [a, b].
            state.copy(selectedScheduleList = when (state.selectedScheduleList.contains(scheduleId)) {
                true -> {
                    state.selectedScheduleList.minus(scheduleId)
                }

                false -> {
                    state.selectedScheduleList.plus(scheduleId)
                }

            })
        }
    }

    fun setSelectAll(isSelected: Boolean) = intent {
        reduce {
            val list = when (isSelected) {
                true -> {
                    // Select-all takes every id from the loaded list; deselecting clears the
                    // selection.
                    state.scheduleList.map { it.id }
                }

                false -> {
                    listOf()
                }
            }
            state.copy(selectedScheduleList = list)
        }
    }
}
