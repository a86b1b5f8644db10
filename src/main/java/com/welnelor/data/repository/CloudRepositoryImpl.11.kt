package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import java.lang.reflect.Type
import remote.entity.cloud.CldPostTouModeRequest
import remote.entity.cloud.CldPostTouModeSmrRequest
import remote.entity.cloud.CldSmartThingsHistoryResponse
import remote.entity.realtime.RealtimeMonitoringResponse
import remote.mapper.cloud.CldThirdPartyMapper
import remote.mapper.realtime.RealtimeMapper

class CloudRepositoryImpl(
    private val apiService: CloudApiService,
) : CloudRepository {

    // region Command operations
    override suspend fun postTouMode(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        energyPolicy: String,
        startDate: String,
        endDate: String,
        weekdaysSchedule: List<TouTimeMode>,
        weekendsSchedule: List<TouTimeMode>,
        systemConfig: SystemConfig,
    ): SourceResult<Unit> {
        val result = SourceResultMapper.getResult {
            // The when is exhaustive over CldConfigurationType, so adding a constant forces a new
            // branch here.
            when (settingType) {
                // Smart AI takes only the device and the policy in upper case. Dates, schedules
                // and siteId are not sent.
                CldConfigurationType.SMART_AI -> apiService.postSmartAi(
                    deviceId,
                    energyPolicy.uppercase()
                )

                CldConfigurationType.CUSTOM -> apiService.postTouMode(
                    if (systemConfig.isSmrOnly) {
                        // SMR-only systems get the weekday schedule alone, and weekendsSchedule is
                        // dropped.
                        CldPostTouModeSmrRequest(
                            siteId = siteId,
                            version = 1,
                            startDate = startDate,
                            endDate = endDate,
                            timeMode = weekdaysSchedule
                        )
                    } else {
                        // Other systems send both schedules under separate fields.
                        CldPostTouModeRequest(
                            siteId = siteId,
                            version = 1,
                            startDate = startDate,
                            endDate = endDate,
                            timeMode = weekdaysSchedule,
                            weekEndTimeMode = weekendsSchedule,
                        )
                    }
                )

                // The default setting is restored by site alone, and none of the schedule
                // arguments are used.
                CldConfigurationType.DEFAULT -> apiService.postDefault(siteId)
            }
        }
        return when (result) {
            is SourceResult.Success -> {
                // Unwraps the payload from the response envelope. Every later step works on this
                // inner value.
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<Any>() {}.type
                    // The parsed value is discarded; this only checks that the payload survives a
                    // Gson round trip. Null data serialises to "null" and parses without error, so
                    // it still reports Success.
                    Gson().fromJson<Any>(json, type)
                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        // The fallback wraps the string form of data, not its JSON form, in a
                        // "data" object. If this parse also throws, the exception leaves the
                        // function instead of becoming SourceResult.Error.
                        val json = "{\"data\":$data}"
                        Gson().fromJson(json, Any::class.java)
                        SourceResult.Success(Unit)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
    // endregion

    // region Measurement operations
    override suspend fun getSmartThingsDeviceHistory(
        deviceId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval,
        device: SmartThingsDevice,
    ): SourceResult<CldSmartThingsReport> {
        val result = SourceResultMapper.getResult {
            // The enum arguments travel as their wire forms, interval.value and device.code.
            apiService.getSmartThingsDeviceHistory(
                deviceId,
                from,
                to,
                timeZone,
                interval.value,
                device.code
            )
        }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<CldSmartThingsHistoryResponse>() {}.type
                    // Null data parses to null here, and assigning it to this non-null type
                    // throws. The catch below then turns that into DataNullException.
                    val response: CldSmartThingsHistoryResponse = Gson().fromJson(json, type)
                    SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        // Same wrapped-string fallback as in postTouMode, and a failure here also
                        // escapes uncaught.
                        val json = "{\"data\":$data}"
                        val response = Gson().fromJson(json, CldSmartThingsHistoryResponse::class.java)
                        SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Site-wide history is mapped with the same device-history mapper, so both calls yield the
     * same report shape.
     */
    override suspend fun getSmartThingsHistory(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval,
    ): SourceResult<CldSmartThingsReport> {
        val result = SourceResultMapper.getResult {
            apiService.getSmartThingsHistory(
                siteId,
                from,
                to,
                timeZone,
                interval.value
            )
        }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<CldSmartThingsHistoryResponse>() {}.type
                    val response: CldSmartThingsHistoryResponse = Gson().fromJson(json, type)
                    SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val json = "{\"data\":$data}"
                        val response = Gson().fromJson(json, CldSmartThingsHistoryResponse::class.java)
                        SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
    // endregion

    // region Monitor operations
    override suspend fun getFoxEssRealtimeMonitoring(deviceId: String): SourceResult<CldRealtimeMonitoring> {
        val result = SourceResultMapper.getResult {
            apiService.getFoxEssRealtimeMonitoringResponse(deviceId)
        }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<RealtimeMonitoringResponse>() {}.type
                    // Null data fails the non-null assignment here, so it ends in
                    // DataNullException below.
                    val response: RealtimeMonitoringResponse = Gson().fromJson(json, type)
                    // FoxEss monitoring is always mapped as a G4 system, whatever the site's own
                    // configuration.
                    SourceResult.Success(
                        RealtimeMapper.toCldRealtimeMonitoring(SystemConfig.G4, response.monitoringData)
                    )
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        // Same wrapped-string fallback, and a second parse failure propagates to
                        // the caller.
                        val json = "{\"data\":$data}"
                        val response = Gson().fromJson(json, RealtimeMonitoringResponse::class.java)
                        SourceResult.Success(
                            RealtimeMapper.toCldRealtimeMonitoring(SystemConfig.G4, response.monitoringData)
                        )
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
    // endregion
}
