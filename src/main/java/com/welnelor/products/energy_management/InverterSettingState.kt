/*
 * Immutable state for inverter settings, holding the chosen and available operation modes, a date
 * range, weekday and weekend time-of-use schedules, and a loading flag.
 */
package com.welnelor.products.energy_management

import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.core.base.BaseState
import com.welnelor.domain.model.cloud.TouTimeMode
import org.joda.time.DateTime

/**
 * startDate and endDate default to DateTime.now() at each construction, so every default state
 * holds the moment it was built.
 */
data class InverterSettingState(
    val operationMode: OperationMode? = null,
    val operationModeList: List<OperationMode> = emptyList(),
    val startDate: DateTime? = DateTime.now(),
    val endDate: DateTime? = DateTime.now(),
    val isEndDatePermanent: Boolean = false,
    val touWeekdaySchedule: List<TouTimeMode> = emptyList(),
    val touWeekendSchedule: List<TouTimeMode> = emptyList(),
    val touDayType: TouDayType = TouDayType.Weekday,
    override val isLoading: Boolean = false,
) : BaseState
