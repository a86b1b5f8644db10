/*
 * Drives the home appliance list screen through an Orbit MVI container. getInitialData loads the
 * linked SmartThings entries, from the demo repository in demo mode or from the cloud for the
 * current site. It then builds one HomeAppliance row per supported device and, in parallel, loads
 * the location and room filter. The filter methods only change selection fields in
 * HomeApplianceState. navigateToDetail stores the chosen device in HomeManager and posts a side
 * effect for its type. HomeManager is shared: the filter list written while loading is read later
 * to resolve a room name for the detail screen.
 */
package com.welnelor.products.home_appliance

import com.welnelor.core.base.BaseViewModel
import com.welnelor.common_feature.core.util.toFormattedNumber
import com.welnelor.core.util.toFormattedTemperature
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.DemoRepository
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HomeApplianceViewModel
    @Inject
    constructor(
        private val manager: HomeManager,
        private val cldThirdPartyUseCase: CldThirdPartyUseCase,
        internal val smartThingsUseCase: SmartThingsUseCase,
        private val demoRepository: DemoRepository,
    ) : BaseViewModel(), ContainerHost<HomeApplianceState, HomeApplianceSideEffect> {
        // Starts from a default HomeApplianceState; every change below goes through reduce inside
        // an intent, so the screen observes one state stream.
        override val container =
            container<HomeApplianceState, HomeApplianceSideEffect>(HomeApplianceState())

        fun getInitialData() = intent {
            // A demo session in the US shows the unregistered view at once, with no fetch and
            // without touching isLoading.
            if (manager.isDemo && manager.isUS()) {
                reduce { state.copy(isRegistered = false) }
                return@intent
            }
            reduce { state.copy(isLoading = true) }
            // Both sources yield a SourceResult with a list of CldSmartThingsHomeAppliance, so the
            // handling below is shared by demo and live modes.
            val result = if (manager.isDemo) demoRepository.getSmartThingsList() else cldThirdPartyUseCase.getHomeApplianceList(manager.siteId)
            if (result is SourceResult.Success) {
                // isRegistered is set only on success; on failure it keeps its previous value and
                // only the loading flag is cleared.
                reduce { state.copy(isRegistered = result.data.isNotEmpty()) }
                val data = result.data
                // Each helper starts its own intent, so device info and location loading run
                // independently; isLoading is cleared by fetchSmartThingsDeviceInfo, not here.
                if (data.isNotEmpty()) {
                    fetchSmartThingsDeviceInfo(data)
                    // The filter is loaded with the first entry's auth token only, even when later
                    // entries carry other tokens.
                    fetchSmartThingsLocation(data.first().authToken)
                } else {
                    reduce { state.copy(isLoading = false) }
                }
            } else {
                reduce { state.copy(isLoading = false) }
            }
        }
        // Loads the locations and rooms used by the room filter sheet.
        private fun fetchSmartThingsLocation(authToken: String) {
            intent {
                val response = smartThingsUseCase.getFilter(authToken)
                // Kept in HomeManager so navigateToDetail can map a locationId and roomId to a
                // room name later; if navigation happens before this finishes, that lookup can
                // miss and yields an empty name.
                manager.homeApplianceFilterList = response
                reduce { state.copy(filterItems = response) }
            }
        }

        // Devices are handled one at a time, each needing a name, health and status call in that
        // order, so the list appears only after every device has been queried.
        private fun fetchSmartThingsDeviceInfo(smartthingsList: List<CldSmartThingsHomeAppliance>) = intent {
            val homeAppliances = arrayListOf<HomeAppliance>()
            reduce { state.copy(isLoading = true) }
            smartthingsList.forEach {
                // Name and health never fail here; a failed call gives an empty title or an
                // offline device that is still listed.
                val name = deviceName(it.authToken, it.deviceId)
                val health = deviceHealth(it.authToken, it.deviceId)
                when (it.deviceType) {
                    SmartThingsDevice.SmartPlug -> {
                        val smartPlugResult = smartThingsUseCase.smartPlugStatus(it.authToken, it.deviceId)
                        // A failed status call drops the device from the list entirely, unlike a
                        // failed name or health call.
                        if (smartPlugResult is SourceResult.Success) {
                            homeAppliances.add(
                                HomeAppliance(
                                    isOnline = health,
                                    isTurnOn = smartPlugResult.data.isOn,
                                    type = HomeApplianceType.SmartPlug,
                                    title = name,
                                    current = "",
                                    set = "",
                                    roomId = it.roomId,
                                    locationId = it.locationId,
                                    deviceId = it.deviceId,
                                    authToken = it.authToken
                                )
                            )
                        }
                    }
                    SmartThingsDevice.AirConditioner -> {
                        val airConditionerResult = smartThingsUseCase.airConditionerStatus(it.authToken, it.deviceId)
                        if (airConditionerResult is SourceResult.Success) {
                            // Each text is the formatted number followed directly by the formatted
                            // unit, with no separator added here.
                            val currentTemp =
                                airConditionerResult.data.currentTemperature.toFormattedNumber() +
                                    airConditionerResult.data.currentTemperatureUnit.toFormattedTemperature()
                            val setTemp =
                                airConditionerResult.data.setTemperature.toFormattedNumber() +
                                    airConditionerResult.data.setTemperatureUnit.toFormattedTemperature()
                            homeAppliances.add(
                                HomeAppliance(
                                    isOnline = health,
                                    isTurnOn = airConditionerResult.data.isOn,
                                    type = HomeApplianceType.AirConditioner,
                                    title = name,
                                    current = currentTemp,
                                    set = setTemp,
                                    roomId = it.roomId,
                                    locationId = it.locationId,
                                    deviceId = it.deviceId,
                                    authToken = it.authToken
                                )
                            )
                        }
                    }
                    // Heat pumps report through their main-prefixed fields for power state and
                    // temperatures.
                    SmartThingsDevice.HeatPump -> {
                        val heatPumpResult = smartThingsUseCase.heatPumpStatus(it.authToken, it.deviceId)
                        if (heatPumpResult is SourceResult.Success) {
                            homeAppliances.add(
                                HomeAppliance(
                                    isOnline = health,
                                    isTurnOn = heatPumpResult.data.mainIsOn,
                                    type = HomeApplianceType.HeatPump,
                                    title = name,
                                    current =
                                        heatPumpResult.data.mainCurrentTemperature.toFormattedNumber() +
                                            heatPumpResult.data.mainCurrentTemperatureUnit.toFormattedTemperature(),
                                    set =
                                        heatPumpResult.data.mainSetTemperature.toFormattedNumber() +
                                            heatPumpResult.data.mainSetTemperatureUnit.toFormattedTemperature(),
                                    roomId = it.roomId,
                                    locationId = it.locationId,
                                    deviceId = it.deviceId,
                                    authToken = it.authToken
                                )
                            )
                        }
                    }
                    // TVs, like smart plugs, carry only on/off state, so current and set stay
                    // empty; any other device type falls through to the empty else branch and is
                    // not shown.
                    SmartThingsDevice.TV -> {
                        val tvResult = smartThingsUseCase.tvStatus(it.authToken, it.deviceId)
                        if (tvResult is SourceResult.Success) {
                            homeAppliances.add(
                                HomeAppliance(
                                    isOnline = health,
                                    isTurnOn = tvResult.data.isOn,
                                    type = HomeApplianceType.TV,
                                    title = name,
                                    current = "",
                                    set = "",
                                    roomId = it.roomId,
                                    locationId = it.locationId,
                                    deviceId = it.deviceId,
                                    authToken = it.authToken
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
            // The list is replaced as a whole and isDeviceLoading is cleared, even when some devices were
            // skipped.
            reduce { state.copy(isLoading = false, smartThingsDevices = homeAppliances, isDeviceLoading = false) }
        }

        // Returns the device's name, or an empty string when the call does not succeed.
        private suspend fun deviceName(
            authToken: String,
            deviceId: String,
        ): String {
            val result = smartThingsUseCase.deviceName(authToken, deviceId)
            return if (result is SourceResult.Success) result.data else ""
        }

        // Returns the health flag, treating any unsuccessful call as offline.
        private suspend fun deviceHealth(
            authToken: String,
            deviceId: String,
        ): Boolean {
            val result = smartThingsUseCase.deviceHealth(authToken, deviceId)
            return if (result is SourceResult.Success) result.data else false
        }

        // Clears every filter selection. A location index of -1 matches no entry, so a later
        // getOrNull on it returns null.
        fun setAllSelect() = intent {
            reduce {
                state.copy(
                    isAllSelect = true,
                    selectLocationIndex = -1,
                    selectRoomIndex = 0,
                    isFiltered = false,
                    selectRoomId = "",
                    selectLocationId = "",
                    selectRoomName = "",
                )
            }
        }

        // Applies the selection made with selectRoom. If "all" is selected, it delegates to
        // setAllSelect, which starts a nested intent.
        fun setFilterItem() = intent {
            if (state.isAllSelect) {
                setAllSelect()
            } else {
                // Example: with selectLocationIndex 1 and selectRoomIndex 0, the name comes from
                // filterItems[1].rooms[0]. An index that is out of range, such as -1, resolves to
                // an empty string through getOrNull.
                val selectRoomName =
                    state.filterItems
                        .getOrNull(state.selectLocationIndex)
                        ?.rooms
                        ?.getOrNull(state.selectRoomIndex)
                        ?.roomName ?: ""
                val selectRoomId =
                    state.filterItems
                        .getOrNull(state.selectLocationIndex)
                        ?.rooms
                        ?.getOrNull(state.selectRoomIndex)
                        ?.roomId ?: ""
                val selectLocationId = state.filterItems.getOrNull(state.selectLocationIndex)?.locationId ?: ""
                // isFiltered becomes true even if the indices resolved to empty strings.
                reduce {
                    state.copy(
                        isFiltered = true,
                        selectRoomName = selectRoomName,
                        selectRoomId = selectRoomId,
                        selectLocationId = selectLocationId,
                    )
                }
            }
        }

        /**
         * Picks a room in the room sheet; the list is filtered only once setFilterItem applies it.
         */
        fun selectRoom(locationIndex: Int, roomIndex: Int) = intent {
            // Only the pending indices change; the applied room, location and isFiltered stay as
            // they were until setFilterItem runs.
            reduce {
                state.copy(
                    isAllSelect = false,
                    selectLocationIndex = locationIndex,
                    selectRoomIndex = roomIndex,
                )
            }
        }

        // Opens the detail screen that matches the appliance type. The device's identity is handed
        // over through HomeManager, not in the side effect.
        fun navigateToDetail(
            name: String,
            deviceId: String,
            authToken: String,
            locationId: String,
            roomId: String,
            type: HomeApplianceType,
        ) = intent {
            // These are written before the side effect is posted, so the detail screen finds them
            // when it starts.
            manager.homeApplianceName = name
            manager.homeApplianceDeviceId = deviceId
            manager.homeApplianceAuthToken = authToken

            // Resolves the room name from the filter list stored by fetchSmartThingsLocation; an
            // unknown location or room gives an empty name.
            val roomName = manager.homeApplianceFilterList.find { it.locationId == locationId }?.rooms?.find { it.roomId == roomId }?.roomName
            manager.homeApplianceRoomName = roomName ?: ""
            // Only the four known types post a navigation side effect; any other type does nothing
            // after HomeManager has been updated.
            when (type) {
                HomeApplianceType.AirConditioner ->
                    postSideEffect(HomeApplianceSideEffect.NavigateToAirConditioner)
                HomeApplianceType.HeatPump ->
                    postSideEffect(HomeApplianceSideEffect.NavigateToHeatPump)
                HomeApplianceType.SmartPlug ->
                    postSideEffect(HomeApplianceSideEffect.NavigateToSmartPlug)
                HomeApplianceType.TV ->
                    postSideEffect(HomeApplianceSideEffect.NavigateToTV)
                else -> {}
            }
        }
    }
