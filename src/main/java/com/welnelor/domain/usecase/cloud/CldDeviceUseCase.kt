/*
 * Forwards device, report, tariff and storm-cover requests for a site to CloudRepository,
 * unchanged. Every call suspends and hands back the repository's SourceResult, so callers tell
 * success from failure by its subtype. The only exception is weather, which yields a Flow of
 * results. Some setters take a deviceId and a SystemConfig, while the storm-cover setters work on
 * the site alone.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.cloud.AcConfiguration
import com.welnelor.domain.model.cloud.DeviceHealth
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.model.cloud.StormCoverAlerts
import com.welnelor.domain.model.cloud.StormCoverSetting
import com.welnelor.domain.model.cloud.TouSchedule
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.domain.model.cloud.Weather
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CldDeviceUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    /**
     * The call suspends and then returns a stream, so a caller collects the Flow to get each
     * weather result, not a single value.
     */
    suspend fun getWeatherInformation(siteId: String): Flow<SourceResult<Weather>> = cloudRepository.getWeatherInformation(siteId)

    suspend fun getDeviceHealthCheck(siteId: String): SourceResult<DeviceHealth> = cloudRepository.getDeviceHealthCheck(siteId)

    /**
     * Forwards to getUserReport with the same arguments in the same order. Type, from, to and
     * timeZone are all Strings, so swapping two of them compiles but sends the wrong values.
     */
    suspend fun getReport(siteId: String, type: String, from: String, to: String, timeZone: String, interval: ReportInterval): SourceResult<DeviceReport> = cloudRepository.getUserReport(siteId, type, from, to, timeZone, interval)

    suspend fun getLocalTime(timezone: String): SourceResult<String> = cloudRepository.getLocalTime(timezone)

    /**
     * The value is sent as a String whatever the settingType is, so the caller formats it to suit
     * that setting.
     */
    suspend fun setBatterySetting(siteId: String, deviceId: String, settingType: CldConfigurationType, value: String, systemConfig: SystemConfig): SourceResult<Unit> = cloudRepository.postBatterySetting(siteId, deviceId, settingType, value, systemConfig)

    suspend fun setEnergyPolicy(siteId: String, deviceId: String, settingType: CldConfigurationType, energyPolicy: String, systemConfig: SystemConfig): SourceResult<Unit> = cloudRepository.postEnergyPolicy(siteId, deviceId, settingType, energyPolicy, systemConfig)

    /**
     * The isFoxESS flag is passed straight through, and the repository chooses the source.
     */
    suspend fun getTouSchedule(siteId: String, isFoxESS: Boolean, systemConfig: SystemConfig): SourceResult<TouSchedule> = cloudRepository.getTouConfiguration(siteId, isFoxESS, systemConfig)

    /**
     * Nine arguments are forwarded by position in the same order, and four are Strings. Reordering
     * the parameters on either side shifts values without a compile error. Weekday and weekend
     * schedules go as separate lists.
     */
    suspend fun setTouMode(siteId: String, deviceId: String, settingType: CldConfigurationType, energyPolicy: String, startDate: String, endDate: String, weekdaysSchedule: List<TouTimeMode>, weekendsSchedule: List<TouTimeMode>, systemConfig: SystemConfig): SourceResult<Unit> = cloudRepository.postTouMode(siteId, deviceId, settingType, energyPolicy, startDate, endDate, weekdaysSchedule, weekendsSchedule, systemConfig)

    suspend fun getStormCoverAlerts(siteId: String): SourceResult<StormCoverAlerts> = cloudRepository.getStormCoverAlerts(siteId)

    /**
     * Posts with only the site id; no flag value is passed.
     */
    suspend fun setStormCoverNotificationFlag(siteId: String): SourceResult<Unit> = cloudRepository.postStormCoverAlerts(siteId)

    /**
     * Unlike the battery and policy setters, this takes no deviceId and no SystemConfig. Both
     * options are sent as raw Ints.
     */
    suspend fun setStormCoverSetting(siteId: String, settingType: CldConfigurationType, stormCoverFlag: Int, stormCoverChargeType: Int): SourceResult<Unit> = cloudRepository.postStormCoverSetting(siteId, settingType, stormCoverFlag, stormCoverChargeType)

    suspend fun getStormCoverSetting(siteId: String, systemConfig: SystemConfig): SourceResult<StormCoverSetting> = cloudRepository.getStormCoverConfiguration(siteId, systemConfig)

    /**
     * Keyed by deviceId, not siteId, unlike the other getters here.
     */
    suspend fun getAcConfigurationByDevice(deviceId: String): SourceResult<AcConfiguration> = cloudRepository.getAcConfigurationByDevice(deviceId)
}
