/*
 * Loads and saves a site's energy operation mode and its time-of-use (TOU) schedule, using orbit
 * intents that reduce TouEnergyManagementState and post one-shot side effects.
 * fetchStormCoverState records whether storm cover is active, and getConfiguration then reads that
 * flag, falling back to the cloud operation mode. Once the selected mode has TOU selected, the
 * site TOU and preset list are loaded once. Schedules always pass through setAdvancedTouSchedule,
 * which also derives the full-year flag and today's schedule id. save checks device health, posts
 * the energy policy and, only when TOU is selected, uploads the TOU item.
 */
package com.welnelor.advanced_tou.energy_management

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.welnelor.advanced_tou.checkFullYear
import com.welnelor.advanced_tou.isBetween
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.ConfigurationTarget
import com.welnelor.domain.model.cloud.EnergyPolicyCaseSettingConfig
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldAdvancedTouRepository
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import com.welnelor.domain.usecase.cloud.CloudSystemSettingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Keeps isLoading, hasChanges and isTouFetched as Compose state outside the orbit state, so the UI
 * observes them separately from the container.
 */
@HiltViewModel
class TouEnergyManagementViewModel @Inject constructor(
    private val advancedTouRepository: CldAdvancedTouRepository,
    private val settingUseCase: CloudSystemSettingUseCase,
    val manager: HomeManager,
    private val cldDeviceUseCase: CldDeviceUseCase,
) : ViewModel(), ContainerHost<TouEnergyManagementState, TouEnergyManagementSideEffect> {
    /**
     * Starts from a default TouEnergyManagementState; every field is filled later by the intents
     * below.
     */
    override val container: Container<TouEnergyManagementState, TouEnergyManagementSideEffect> = container<
            TouEnergyManagementState,
            TouEnergyManagementSideEffect>(TouEnergyManagementState())

    /**
     * Set to true as soon as both fetch intents are launched, not when they finish. Nothing here
     * resets it, so TOU and presets load at most once per ViewModel instance.
     */
    private var isTouFetched by mutableStateOf(false)

    /**
     * Several intents write this single flag around their own network calls.
     */
    var isLoading by mutableStateOf(false)
        private set

    /**
     * Set by setOperationMode and setDefaultOperation and cleared by save after the energy policy
     * call succeeds. setInitialOperationMode and setSiteTou leave it unchanged.
     */
    var hasChanges by mutableStateOf(false)
        private set

    /**
     * Storm cover counts as active only when the telemetry operation mode equals the StormCover
     * code. A failed request also reports it as inactive.
     */
    fun fetchStormCoverState() = intent {
        isLoading = true

        val source = manager.getTelemetries()
        isLoading = false

        when (source) {
            is SourceResult.Success -> {
                // Cached on the shared manager, so the latest telemetry stays available beyond
                // this intent.
                manager.energyStorage = source.data
                reduce {
                    state.copy(isStormCoverActivate = source.data.operationMode == OperationMode.StormCover.code)
                }
            }

            is SourceResult.Error -> {
                reduce {
                    state.copy(
                        isStormCoverActivate = false
                    )
                }
            }
        }
    }

    fun getConfiguration(
        onComplete: (OperationMode) -> Unit
    ) = intent {
        // In US demo mode, no request is made and AC self-consumption is used directly.
        if (manager.isDemo && manager.isUS()) {
            setInitialOperationMode(OperationMode.ACSelfConsumption)

            onComplete(OperationMode.ACSelfConsumption)
            return@intent
        }

        isLoading = true

        // A null system config falls back to SystemConfig.Invalid rather than skipping the call.
        val source = cldDeviceUseCase.getTouSchedule(
            siteId = manager.siteId,
            isFoxESS = manager.genType == GenType.FoxESS,
            systemConfig = manager.systemConfig ?: SystemConfig.Invalid
        )
        isLoading = false

        // On error, the state is left unchanged and onComplete is never called.
        if (source is SourceResult.Success) {
            // The storm cover flag overrides the cloud mode, so it must be reduced by
            // fetchStormCoverState first; otherwise the parsed cloud mode is used.
            val operationMode = if (state.isStormCoverActivate) {
                OperationMode.StormCover
            } else {
                OperationMode.parseToCode(
                    value = source.data.operationMode,
                    isAC = true,
                    isACCase1 = com.welnelor.common_feature.domain.constants.SystemConfig.isACCase1(
                        CommonConfig.systemConfig
                    )
                )
            }

            // Unlike setOperationMode, this leaves hasChanges false because the value comes from
            // the server.
            setInitialOperationMode(operationMode)

            onComplete(operationMode)
        }
    }

    fun setInitialOperationMode(operationMode: OperationMode) = intent {
        reduce { state.copy(selectedOperationMode = operationMode) }

        // Only the first call that finds TOU selected triggers loading; later calls rely on the
        // isTouFetched guard.
        if (state.isTouSelected && !isTouFetched) {
            fetchTouAndPreset()
        }
    }

    /**
     * Both calls launch independent intents, so the site TOU and preset requests run without
     * waiting for each other.
     */
    private fun fetchTouAndPreset() {
        getSiteTou()
        getPresetList()

        isTouFetched = true
    }

    /**
     * On success, the default operation and schedule list go into state and the whole item is also
     * posted as FetchTouSuccess for the screen.
     */
    private fun getSiteTou() = intent {
        isLoading = true

        val source = advancedTouRepository.getSiteTou(manager.siteId)
        isLoading = false

        when (source) {
            is SourceResult.Success -> {
                reduce {
                    state.copy(
                        defaultOperation = TouOperationMode.parseTouOperation(source.data.defaultOperation)
                    )
                }
                setAdvancedTouSchedule(source.data.scheduleList)

                postSideEffect(TouEnergyManagementSideEffect.FetchTouSuccess(source.data))
            }

            is SourceResult.Error -> {
                postSideEffect(TouEnergyManagementSideEffect.FetchTouFailed)
            }
        }
    }

    /**
     * Fetches each preset's operations one after another. For example, with three presets where
     * the second one's operations fail, FetchTouFailed is posted once and FetchPresetSuccess
     * carries two items.
     */
    private fun getPresetList() = intent {
        isLoading = true
        val siteId = manager.siteId

        when (val sourcePreset = advancedTouRepository.getPresetList(siteId)) {
            is SourceResult.Success -> {
                // Presets whose operations cannot be loaded are reported and left out
                val presetList = sourcePreset.data.mapNotNull {
                    val presetOperation = getPresetOperationList(
                        siteId = siteId,
                        presetId = it.presetId
                    ) ?: run {
                        postSideEffect(TouEnergyManagementSideEffect.FetchTouFailed)
                        null
                    }

                    presetOperation?.let { operationList ->
                        AdvancedTouPresetItem(
                            presetId = it.presetId,
                            presetName = it.presetName,
                            operationList = operationList
                        )
                    }
                }

                // isLoading stays true from its start until every preset operation request has
                // returned.
                isLoading = false
                postSideEffect(TouEnergyManagementSideEffect.FetchPresetSuccess(presetList))
            }

            is SourceResult.Error -> {
                isLoading = false
                postSideEffect(TouEnergyManagementSideEffect.FetchTouFailed)
            }
        }
    }

    /**
     * Collapses an error into null so the caller can drop that preset.
     */
    private suspend fun getPresetOperationList(
        siteId: String,
        presetId: String
    ): List<AdvancedTouOperation>? {
        return when (val source =
            advancedTouRepository.getPresetOperationList(siteId, presetId)) {
            is SourceResult.Success -> source.data

            is SourceResult.Error -> null
        }
    }

    /**
     * Applies an edited TOU item locally only; nothing is sent and hasChanges is not touched.
     */
    fun setSiteTou(touItem: AdvancedTouItem) = intent {
        reduce {
            state.copy(
                defaultOperation = TouOperationMode.parseTouOperation(touItem.defaultOperation)
            )
        }
        setAdvancedTouSchedule(touItem.scheduleList)
    }

    /**
     * This is the user's choice, so unlike setInitialOperationMode it marks the screen as changed.
     */
    fun setOperationMode(operationMode: OperationMode) = intent {
        reduce { state.copy(selectedOperationMode = operationMode) }
        hasChanges = true

        if (state.isTouSelected && !isTouFetched) {
            fetchTouAndPreset()
        }
    }

    /**
     * With 12 or more items, hasFullSchedule is true whatever checkFullYear returns. With fewer
     * items, it is true only if checkFullYear accepts the list.
     */
    fun setAdvancedTouSchedule(list: List<AdvancedTouScheduleItem>) = intent {
        // For example, 12 items give true without calling checkFullYear, while 5 items depend
        // entirely on checkFullYear.
        reduce {
            state.copy(
                touScheduleList = list,
                hasFullSchedule = list.size >= 12 || list.checkFullYear()
            )
        }
        // Launched as a separate intent after the reduce, so it searches the list that was just
        // stored.
        setCurrentOperatingSchedule()
    }

    fun setDefaultOperation(operation: TouOperationMode) = intent {
        reduce {
            state.copy(defaultOperation = operation)
        }
        hasChanges = true
    }

    /**
     * Marks today's schedule by id. Items missing either date are skipped, the first match wins,
     * and with no match the id becomes null.
     */
    private fun setCurrentOperatingSchedule() = intent {
        val currentDate = LocalDate.now()

        reduce {
            // The schedule whose date range contains today
            val currentOperatingSchedule =
                state.touScheduleList.find {
                    it.startDate != null && it.endDate != null &&
                            currentDate.isBetween(
                                it.startDate!!,
                                it.endDate!!
                            )
                }

            state.copy(currentOperatingScheduleId = currentOperatingSchedule?.id)
        }
    }

    /**
     * Order is health check, then energy policy, then TOU upload, and each stage runs only if the
     * previous one succeeded.
     */
    fun save(touItem: AdvancedTouItem) = intent {
        if (!getDeviceStatus()) {
            postSideEffect(TouEnergyManagementSideEffect.DeviceNotConnected)
            return@intent
        }

        // Checked after the health check, so with no selected mode the save ends silently without
        // a side effect.
        val operationMode = state.selectedOperationMode ?: return@intent

        isLoading = true

        when (settingUseCase.postAcEnergyPolicyConfiguration(
            siteId = manager.siteId,
            request = EnergyPolicyCaseSettingConfig(
                target = ConfigurationTarget.SITE.value,
                energyPolicy = operationMode.code,
            )
        )) {
            is SourceResult.Success -> {
                // Without TOU selected, a successful policy post completes the save.
                if (!state.isTouSelected) {
                    isLoading = false
                    postSideEffect(TouEnergyManagementSideEffect.SaveEnergyPolicySuccess(operationMode))
                    hasChanges = false
                } else {
                    val source =
                        advancedTouRepository.updateSiteTou(manager.siteId, touItem)
                    isLoading = false

                    when (source) {
                        is SourceResult.Success -> {
                            // Posted in this order: SaveSuccess, then SaveEnergyPolicySuccess.
                            postSideEffect(TouEnergyManagementSideEffect.SaveSuccess(touItem))
                            postSideEffect(
                                TouEnergyManagementSideEffect.SaveEnergyPolicySuccess(
                                    operationMode
                                )
                            )
                        }

                        is SourceResult.Error -> {
                            postSideEffect(TouEnergyManagementSideEffect.SaveFailed)
                        }
                    }

                    // Cleared whether or not the TOU upload succeeded, because the energy policy
                    // was already saved.
                    hasChanges = false
                }
            }

            is SourceResult.Error -> {
                // After a policy failure, the TOU item is not sent and hasChanges keeps its value.
                isLoading = false
                postSideEffect(TouEnergyManagementSideEffect.SaveEnergyPolicyFailed)
            }
        }
    }

    /**
     * A failed health check request counts as not connected. The also block clears isLoading on
     * both paths.
     */
    private suspend fun getDeviceStatus(): Boolean {
        isLoading = true

        return when (val source =
            cldDeviceUseCase.getDeviceHealthCheck(manager.siteId)) {
            is SourceResult.Success -> source.data.isHealth

            is SourceResult.Error -> false
        }.also {
            isLoading = false
        }

    }
}
