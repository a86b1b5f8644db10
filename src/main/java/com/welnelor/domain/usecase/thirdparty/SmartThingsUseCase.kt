/*
 * Wraps the third-party repository to read device names, health and status, list locations with
 * their rooms, and send switch, mode and temperature commands. Each status method calls
 * getDeviceStatus and maps the same raw status fields into a per-device model. Null fields become
 * false, 0.0, an empty string or an empty list, and repository errors come back as a new Error
 * carrying the same exception. getFilter calls getLocation once and then getRooms once per
 * location, and both of those helpers turn errors into empty lists. Command methods build a
 * SmartThingsCommand and return the repository result unchanged.
 */
package com.welnelor.domain.usecase.thirdparty

import com.welnelor.domain.model.thirdparty.SmartThingsCommand
import com.welnelor.domain.model.thirdparty.SmartThingsCommandType
import com.welnelor.domain.model.thirdparty.SmartThingsFilter
import com.welnelor.domain.model.thirdparty.SmartThingsFilterRoom
import com.welnelor.domain.model.thirdparty.SmartThingsLocation
import com.welnelor.domain.model.thirdparty.SmartThingsRoom
import com.welnelor.domain.model.thirdparty.SmartThingsSwitch
import com.welnelor.domain.model.thirdparty.airconditioner.SmartThingsAirConditioner
import com.welnelor.domain.model.thirdparty.heatpump.SmartThingsHeatPump
import com.welnelor.domain.model.thirdparty.smartplug.SmartThingsSmartPlug
import com.welnelor.domain.model.thirdparty.tv.SmartThingsTV
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldThirdPartyRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps no mutable state of its own, so callers share only the injected repository.
 */
@Singleton
class SmartThingsUseCase @Inject constructor(
    private val cldThirdPartyRepository: CldThirdPartyRepository
) {
    /** SmartThings 기기 이름 */
    suspend fun deviceName(authToken: String, deviceId: String): SourceResult<String> =
        cldThirdPartyRepository.getDeviceName(authToken, deviceId)

    /** SmartThings 기기 상태 */
    suspend fun deviceHealth(authToken: String, deviceId: String): SourceResult<Boolean> =
        cldThirdPartyRepository.getDeviceHealth(authToken, deviceId)

    /** TV 상태정보 */
    suspend fun tvStatus(authToken: String, deviceId: String): SourceResult<SmartThingsTV> =
        when (val result = cldThirdPartyRepository.getDeviceStatus(authToken, deviceId)) {
            is SourceResult.Success -> {
                // Only the on/off flag is read from the status, and a missing flag makes the TV
                // report as off rather than as an error.
                val tv = SmartThingsTV(
                    isOn = result.data.isOn ?: false
                )
                // The error branch below carries over only the exception into a new Error.
                SourceResult.Success(tv)
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }

    /** 스마트 플러그 상태정보 */
    suspend fun smartPlugStatus(authToken: String, deviceId: String): SourceResult<SmartThingsSmartPlug> =
        when (val result = cldThirdPartyRepository.getDeviceStatus(authToken, deviceId)) {
            is SourceResult.Success -> {
                // Uses the same mapping as the TV, so a null isOn also reads as off here.
                SourceResult.Success(
                    SmartThingsSmartPlug(
                        isOn = result.data.isOn ?: false
                    )
                )
            }

            is SourceResult.Error -> {
                SourceResult.Error(result.exception)
            }
        }

    /** 히트펌프 상태정보 */
    suspend fun heatPumpStatus(authToken: String, deviceId: String): SourceResult<SmartThingsHeatPump> =
        when (val result = cldThirdPartyRepository.getDeviceStatus(authToken, deviceId)) {
            is SourceResult.Success -> {
                // Top-level status values fill the main fields and the sub-prefixed values fill
                // the indoor fields, while the limits are shared. For example, a null
                // currentTemperature with a subCurrentTemperature of 21.5 gives
                // mainCurrentTemperature 0.0 and indoorCurrentTemperature 21.5. Because of the 0.0
                // default, a missing reading cannot be told apart from a real 0.0.
                SourceResult.Success(
                    SmartThingsHeatPump(
                        mainIsOn = result.data.isOn ?: false,
                        mainCurrentTemperature = result.data.currentTemperature ?: 0.0,
                        mainCurrentTemperatureUnit = result.data.currentTemperatureUnit ?: "",
                        mainSetTemperature = result.data.setTemperature ?: 0.0,
                        mainSetTemperatureUnit = result.data.setTemperatureUnit ?: "",
                        mainMode = result.data.mode ?: "",
                        mainModeList = result.data.modeList ?: emptyList(),
                        indoorIsOn = result.data.subIsOn ?: false,
                        indoorCurrentTemperature = result.data.subCurrentTemperature ?: 0.0,
                        indoorCurrentTemperatureUnit = result.data.subCurrentTemperatureUnit ?: "",
                        indoorSetTemperature = result.data.subSetTemperature ?: 0.0,
                        indoorSetTemperatureUnit = result.data.subSetTemperatureUnit ?: "",
                        indoorMode = result.data.subMode ?: "",
                        minTemperature = result.data.minTemperature ?: 0.0,
                        maxTemperature = result.data.maxTemperature ?: 0.0,
                    )
                )
            }

            is SourceResult.Error -> {
                // Status data is dropped here and only the exception is kept.
                SourceResult.Error(result.exception)
            }
        }

    /** 에어컨 상태정보 */
    suspend fun airConditionerStatus(authToken: String, deviceId: String): SourceResult<SmartThingsAirConditioner> =
        when (val result = cldThirdPartyRepository.getDeviceStatus(authToken, deviceId)) {
            is SourceResult.Success -> {
                // Reads the same fields as the main side of the heat pump and ignores every
                // sub-prefixed value. A null modeList becomes an empty list.
                SourceResult.Success(
                    SmartThingsAirConditioner(
                        isOn = result.data.isOn ?: false,
                        currentTemperature = result.data.currentTemperature ?: 0.0,
                        currentTemperatureUnit = result.data.currentTemperatureUnit ?: "",
                        setTemperature = result.data.setTemperature ?: 0.0,
                        setTemperatureUnit = result.data.setTemperatureUnit ?: "",
                        mode = result.data.mode ?: "",
                        modeList = result.data.modeList ?: emptyList(),
                        minTemperature = result.data.minTemperature ?: 0.0,
                        maxTemperature = result.data.maxTemperature ?: 0.0
                    )
                )
            }

            is SourceResult.Error -> {
                // Callers get the repository's exception and no partial status.
                SourceResult.Error(result.exception)
            }
        }

    /** 필터 */
    suspend fun getFilter(authToken: String): List<SmartThingsFilter> {
        // Holds one filter per location, kept in the order getLocation returned them.
        val cldFilterModels = arrayListOf<SmartThingsFilter>()
        // Each location's rooms are fetched inside this loop, so the requests run one after
        // another. N locations cost N+1 repository calls. If a room request fails, that location
        // is still added with an empty room list. For example, two locations where the second room
        // call errors yield two filters, and the second has no rooms.
        getLocation(authToken).forEach { location ->
            /** 위치 및 위치 아래의 방 */
            val filter = SmartThingsFilter(
                location.locationId,
                location.locationName,
                rooms = getRooms(authToken, location.locationId).map { room ->
                    SmartThingsFilterRoom(
                        roomId = room.roomId,
                        roomName = room.roomName
                    )
                }
            )
            // Every location is added even when it has no rooms.
            cldFilterModels.add(filter)
        }
        // An empty list here can mean either that no locations exist or that the location request
        // failed. The two cases cannot be told apart.
        return cldFilterModels
    }

    /** 위치 API */
    suspend fun getLocation(authToken: String): List<SmartThingsLocation> =
        when (val result = cldThirdPartyRepository.getLocation(authToken)) {
            is SourceResult.Success -> result.data
            is SourceResult.Error -> emptyList()
        }

    /** 위치 아래에 있는 방 API */
    suspend fun getRooms(authToken: String, locationId: String): List<SmartThingsRoom> =
        when (val result = cldThirdPartyRepository.getRoom(authToken, locationId)) {
            is SourceResult.Success -> result.data
            is SourceResult.Error -> emptyList()
        }

    /** 스위치 제어 */
    suspend fun controlSwitch(authToken: String, deviceId: String, isOn: Boolean): SourceResult<Unit> =
        cldThirdPartyRepository.postCommand(
            authToken, deviceId,
            SmartThingsCommand(
                command = SmartThingsCommandType.Switch,
                value = if (isOn) SmartThingsSwitch.On.code else SmartThingsSwitch.Off.code,
            )
        )

    /** 에어컨 모드 제어 */
    suspend fun controlAirConditionerMode(authToken: String, deviceId: String, mode: String): SourceResult<Unit> =
        cldThirdPartyRepository.postCommand(
            authToken, deviceId,
            SmartThingsCommand(
                command = SmartThingsCommandType.ControlMode,
                value = "setAirConditionerMode",
                arguments = listOf(mode)
            )
        )

    /** 에어컨 온도 제어 */
    suspend fun controlAirConditionerTemperature(authToken: String, deviceId: String, value: Int): SourceResult<Unit> =
        cldThirdPartyRepository.postCommand(
            authToken, deviceId,
            SmartThingsCommand(
                command = SmartThingsCommandType.Temperature,
                value = "setCoolingSetpoint",
                arguments = listOf(value)
            )
        )
}
