/*
 * Holds the inverter operation mode and time-of-use (TOU) settings in an Orbit container. On
 * creation the current configuration is loaded from CldDeviceUseCase into state. UI intents then
 * edit the selected mode, the date range, the day type and the weekday and weekend schedules.
 * setEnergyPolicy saves the result, sending either a basic policy or a full TOU configuration
 * depending on the selected mode. Each remote call is wrapped by isLoading, and a successful save
 * posts OnSuccessSaveInverterSetting; in US demo mode nothing is saved, and the load only selects
 * ACAuto.
 */
package com.welnelor.products.energy_management

import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.EmsVersionUtil
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTime
import com.welnelor.core.util.toDateTimeWithUTC
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import com.welnelor.products.utils.TouSettingUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import com.welnelor.common_feature.domain.constants.SystemConfig as CommonSystemConfig

@HiltViewModel
class InverterSettingViewModel @Inject constructor(
    val manager: HomeManager,
    private val cldDeviceUseCase: CldDeviceUseCase,
) : BaseViewModel(), ContainerHost<InverterSettingState, InverterSettingSideEffect> {
    /**
     * The initial state carries the operation mode list for the shared system config, and
     * setSelectEnergyMode picks from this list by index.
     */
    override val container: Container<InverterSettingState, InverterSettingSideEffect> = container<InverterSettingState, InverterSettingSideEffect>(
        InverterSettingState(
            operationModeList = OperationMode.getList(CommonConfig.systemConfig)
        )
    )

    /**
     * This is the schedule entry limit: 6 when the gen type is not AcSys and the EMS integer
     * version is below 25, otherwise 30. For example, a non-AcSys site at version 24 gets 6, while
     * an AcSys site at any version gets 30.
     */
    val scheduleMaxCount: Int = if (manager.genType != GenType.AcSys && EmsVersionUtil.getEmsIntVersion(manager.emsVersion) < 25) 6 else 30

    init {
        viewModelScope.launch {
            getConfiguration()
        }
    }

    /**
     * An index outside the list yields null through getOrNull, which clears the selected mode
     * instead of throwing.
     */
    fun setSelectEnergyMode(index: Int) = intent {
        reduce { state.copy(operationMode = state.operationModeList.getOrNull(index)) }
    }

    /**
     * Loading is cleared as soon as the call returns, before the result is checked, so a failed
     * call also ends loading and leaves every other field unchanged.
     */
    private fun getConfiguration() = intent {
        if (manager.isDemo && manager.isUS()) {
            reduce { state.copy(operationMode = OperationMode.ACAuto) }
            return@intent
        }

        reduce { state.copy(isLoading = true) }
        // The second argument tells whether the gen type is FoxESS, and a null system config is
        // sent as SystemConfig.Invalid.
        cldDeviceUseCase.getTouSchedule(manager.siteId, manager.genType == GenType.FoxESS, manager.systemConfig ?: SystemConfig.Invalid).apply {
            reduce { state.copy(isLoading = false) }
            // 리스폰 데이터 정제 후 상태값으로 할당
            if (this is SourceResult.Success) {
                reduce {
                    // The mode code is parsed using whether the shared config is an AC system and
                    // whether it is AC case 1.
                    val omSchedule = OperationMode.parseToCode(data.operationMode, CommonSystemConfig.isACSystem(CommonConfig.systemConfig), CommonSystemConfig.isACCase1(CommonConfig.systemConfig))
                    val startDate = data.startDate.toDateTime(QDateFormat.TouDateRequest)
                    val endDate = data.endDate.toDateTime(QDateFormat.TouDateRequest)
                    // TouSettingUtil.addEndTime is applied to both day schedules before they are
                    // stored.
                    val weekDaySchedule = TouSettingUtil.addEndTime(data.weekday)
                    val weekendSchedule = TouSettingUtil.addEndTime(data.weekend)
                    // "99990101" is the end date the code treats as permanent, and
                    // setEndDatePermanent writes the same string back.
                    val endDatePermanent = data.endDate == "99990101"
                    state.copy(
                        operationMode = omSchedule,
                        startDate = startDate,
                        endDate = endDate,
                        isEndDatePermanent = endDatePermanent,
                        touWeekdaySchedule = weekDaySchedule,
                        touWeekendSchedule = weekendSchedule
                    )
                }
            }
        }
    }

    /**
     * A null millis value ignores the pick, and so does a failed conversion. Picked dates and
     * today are truncated to midnight, so comparisons are by day only.
     */
    fun setSelectDate(dateType: TouDateType, dateMillis: Long?) = intent {
        dateMillis?.let {
            val toDay = DateTime.now().withMillisOfDay(0)
            val selectDate = it.toDateTimeWithUTC()?.withMillisOfDay(0) ?: return@intent
            when (dateType) {
                TouDateType.Start -> {
                    // A start after the current end, or after today if no end is set, moves the
                    // end too, keeping start no later than end. For example, with the end on the
                    // 10th, picking the 12th sets both to the 12th. While the end is permanent
                    // only the start changes.
                    if (!state.isEndDatePermanent && selectDate > (state.endDate ?: toDay)) {
                        // From date 가 to date 보다 클 때 to date 도 같이 변경
                        reduce { state.copy(startDate = selectDate, endDate = selectDate) }
                    } else
                        reduce { state.copy(startDate = selectDate) }
                }
                TouDateType.End -> {
                    // End picks are ignored while the end is permanent, and an end before the
                    // start, or before today if no start is set, pulls the start back to it.
                    if (!state.isEndDatePermanent) {
                        if (selectDate < (state.startDate ?: toDay))
                            reduce { state.copy(startDate = selectDate, endDate = selectDate) }
                        else
                            reduce { state.copy(endDate = selectDate) }
                    }
                }
            }
        }
    }

    fun setEnergyPolicy() = intent {
        if (manager.isDemo && manager.isUS()) return@intent

        reduce { state.copy(isLoading = true) }
        // Modes other than TimeBaseMode send only the mode code as a Basic configuration, while
        // TimeBaseMode sends the formatted date range and both schedules as Tou.
        if (state.operationMode != OperationMode.TimeBaseMode) {
            cldDeviceUseCase.setEnergyPolicy(
                manager.siteId,
                manager.connectableDeviceId,
                CldConfigurationType.Basic,
                state.operationMode?.code ?: "",
                manager.systemConfig ?: SystemConfig.Invalid
            ).apply {
                reduce { state.copy(isLoading = false) }
                if (this is SourceResult.Success) {
                    postSideEffect(InverterSettingSideEffect.OnSuccessSaveInverterSetting)
                }
            }
        } else {
            cldDeviceUseCase.setTouMode(
                manager.siteId,
                manager.connectableDeviceId,
                CldConfigurationType.Tou,
                state.operationMode?.code ?: "",
                state.startDate.format(QDateFormat.TouDateRequest),
                state.endDate.format(QDateFormat.TouDateRequest),
                state.touWeekdaySchedule.map {
                    // Power values are sent as strings signed by isPowerPlus, so a value of 5
                    // becomes "5" when isPowerPlus is true and "-5" when it is false.
                    TouTimeMode(it.index, it.mode, if (it.isPowerPlus) it.value.toString() else "-${it.value}", it.startTime, isDuplicate = it.isDuplicate, isChecked = it.isChecked, isExpanded = it.isExpanded, isPowerValidation = it.isPowerValidation)
                },
                state.touWeekendSchedule.map {
                    TouTimeMode(it.index, it.mode, if (it.isPowerPlus) it.value.toString() else "-${it.value}", it.startTime, isDuplicate = it.isDuplicate, isChecked = it.isChecked, isExpanded = it.isExpanded, isPowerValidation = it.isPowerValidation)
                },
                manager.systemConfig ?: SystemConfig.Invalid
            ).apply {
                reduce { state.copy(isLoading = false) }
                if (this is SourceResult.Success) {
                    postSideEffect(InverterSettingSideEffect.OnSuccessSaveInverterSetting)
                }
            }
        }
    }

    fun setSelectDayType(value: TouDayType) = intent {
        reduce { state.copy(touDayType = value) }
    }

    fun setTouSchedule(newSchedule: List<TouTimeMode>, onComplete: () -> Unit) {
        intent {
            // The new list replaces the schedule for the currently selected day type, and any type
            // other than Weekend updates the weekday schedule.
            if (state.touDayType == TouDayType.Weekend)
                reduce { state.copy(touWeekendSchedule = newSchedule) }
            else
                reduce { state.copy(touWeekdaySchedule = newSchedule) }
        }
        // onComplete is called right after the intent is submitted, outside the intent block.
        onComplete()
    }

    fun setEndDatePermanent(checkPermanent: Boolean) = intent {
        reduce { state.copy(isEndDatePermanent = checkPermanent) }
        if (checkPermanent)
            // Turning permanent on sets the end to the permanent date. Turning it off clears the
            // end to null, so setSelectDate compares against today until a new end is picked.
            reduce { state.copy(endDate = "99990101".toDateTime(QDateFormat.TouDateRequest)) }
        else
            reduce { state.copy(endDate = null) }
    }

}
