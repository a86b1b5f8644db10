package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.ConfigurationTarget
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import java.lang.reflect.Type
import remote.entity.cloud.CldACBatterySettingRequest
import remote.entity.cloud.CldEnergyPolicyRequest
import remote.entity.cloud.CldGen2BatterySettingRequest
import remote.entity.cloud.CldGen3BatterySettingRequest

// Posts battery settings and energy policies to the cloud API, choosing the
// request type from the system configuration, then converts the response
// into a unit result.
class CloudRepositoryImpl(
    private val apiService: CloudApiService,
): CloudRepository {
    /**
     * Sends one battery setting and reduces the reply to a unit result. The response body is
     * checked but never handed back to the caller.
     */
    override suspend fun postBatterySetting(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        value: String,
        systemConfig: SystemConfig
    ): SourceResult<Unit> {
        val sourceResult = when (systemConfig) {
            // These AC cases post to the site endpoint keyed by siteId with the ACES target.
            // deviceId is not used on this path.
            SystemConfig.AC_Case1, SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6, SystemConfig.AC_Case8 -> SourceResultMapper.getResult {
                apiService.postSiteConfiguration(siteId, CldACBatterySettingRequest(ConfigurationTarget.ACES.value, settingType.value, value))
            }

            SystemConfig.GEN2 -> SourceResultMapper.getResult {
                apiService.postConfiguration(deviceId, CldGen2BatterySettingRequest(settingType.value, value))
            }

            else -> SourceResultMapper.getResult {
                apiService.postConfiguration(deviceId, CldGen3BatterySettingRequest(settingType.value, value))
            }
        }

        // An error from the call passes through with its original exception.
        return when (sourceResult) {
            is SourceResult.Success -> {
                val data = sourceResult.data.data

                // Success only requires that the data converts without throwing. The parsed value
                // is discarded.
                try {
                    val dataJson = Gson().toJson(data)
                    val dataType: Type = object : TypeToken<Unit>() {}.type

                    Gson().fromJson<Unit>(dataJson, dataType)
                    SourceResult.Success(Unit)
                } catch (_: Exception) {
                    // Wrap the raw data in an object and parse it again
                    data?.let {
                        // This runs only when the first parse threw. DataNullException is returned
                        // only if data is also null. Data is inserted through its string form, and
                        // a throw here is not caught.
                        val json = "{\"data\":$data}"
                        Gson().fromJson(json, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: run { SourceResult.Error(SourceException.DataNullException) }
                }
            }

            is SourceResult.Error -> SourceResult.Error(sourceResult.exception)
        }
    }

    /**
     * Same flow as postBatterySetting, but AC cases target SITE instead of ACES.
     */
    override suspend fun postEnergyPolicy(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        energyPolicy: String,
        systemConfig: SystemConfig
    ): SourceResult<Unit> {
        val sourceResult = when (systemConfig) {
            SystemConfig.AC_Case1, SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6, SystemConfig.AC_Case8 -> SourceResultMapper.getResult {
                apiService.postSiteConfiguration(siteId, CldEnergyPolicyRequest(ConfigurationTarget.SITE.value, settingType.value, energyPolicy))
            }

            else -> SourceResultMapper.getResult {
                // Device-level energy policy requests carry a null target.
                apiService.postConfiguration(deviceId, CldEnergyPolicyRequest(null, settingType.value, energyPolicy))
            }
        }

        return when (sourceResult) {
            is SourceResult.Success -> {
                val data = sourceResult.data.data

                try {
                    val dataJson = Gson().toJson(data)
                    val dataType: Type = object : TypeToken<Unit>() {}.type

                    Gson().fromJson<Unit>(dataJson, dataType)
                    SourceResult.Success(Unit)
                } catch (_: Exception) {
                    // Wrap the raw data in an object and parse it again
                    data?.let {
                        val json = "{\"data\":$data}"
                        Gson().fromJson(json, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: run { SourceResult.Error(SourceException.DataNullException) }
                }
            }

            is SourceResult.Error -> SourceResult.Error(sourceResult.exception)
        }
    }

}
