package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.ConfigurationTarget
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.AcBatteryConfiguration
import com.welnelor.domain.model.cloud.AcConfiguration
import com.welnelor.domain.model.cloud.EnergyPolicyCaseSettingConfig
import com.welnelor.domain.model.cloud.StormCoverSetting
import com.welnelor.domain.remote.Response
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.CldDeviceConfigurationResponse
import remote.entity.cloud.CldStormCoverSettingRequest
import remote.mapper.cloud.StormCoverMapper

/**
 * Cloud calls return SourceResult; an Error from the transport is passed on with its original
 * exception.
 */
class CloudRepositoryImpl(
    private val apiService: CloudApiService,
    private val dataStoreManager: DataStoreManager
) : CloudRepository {
    override suspend fun postStormCoverSetting(
        siteId: String,
        settingType: CldConfigurationType,
        stormCoverFlag: Int,
        stormCoverChargeType: Int
    ): SourceResult<Unit> {
        val apiResult = SourceResultMapper.getResult {
            // The target is always the site; only the category varies with settingType.
            val request = CldStormCoverSettingRequest(
                target = ConfigurationTarget.SITE.value,
                category = settingType.value,
                stormControlEnable = stormCoverFlag,
                stormControlType = stormCoverChargeType
            )
            apiService.postSiteConfiguration(siteId = siteId, request = request)
        }

        return when (apiResult) {

            is SourceResult.Success -> {
                // Null when either the body or its inner data is absent; the null case reaches the
                // fallback only if the first parse throws.
                val item = apiResult.data?.data
                try {
                    // Parsed only to validate the payload; the result carries no data
                    Gson().fromJson<Any>(
                        Gson().toJson(item),
                        object : TypeToken<Any>() {}.type
                    )
                    SourceResult.Success(Unit)
                } catch (exception: Exception) {
                    item?.let {
                        // Fallback for payloads the round trip rejects: the raw value is wrapped
                        // as {"data":<value>}, e.g. 42 becomes {"data":42}. An exception thrown by
                        // this second parse is not caught and leaves the function.
                        val newJsonData = "{\"data\":$it}"
                        Gson().fromJson(newJsonData, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override suspend fun getStormCoverConfiguration(
        siteId: String,
        systemConfig: SystemConfig
    ): SourceResult<StormCoverSetting> {
        val apiResult = SourceResultMapper.getResult {
            when (systemConfig) {
                SystemConfig.SITE_MQTT -> apiService.getSiteMqttConfiguration(
                    siteId = siteId
                )

                // For DEVICE_SN_MQTT the siteId argument is sent as the device serial number.
                SystemConfig.DEVICE_SN_MQTT -> apiService.getDeviceMqttConfiguration(
                    deviceSN = siteId
                )
            }
        }

        return when (apiResult) {

            is SourceResult.Success -> {
                val item = apiResult.data?.data
                try {
                    // Serializing the payload and parsing it back with the target type turns
                    // whatever shape it was first decoded into into the typed response.
                    val objectNotation =
                        Gson().fromJson<CldDeviceConfigurationResponse>(
                            Gson().toJson(item),
                            object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                        )
                    SourceResult.Success(StormCoverMapper.toStormCoverSetting(objectNotation))
                } catch (exception: Exception) {
                    item?.let {
                        // The wrapped text is parsed as the response type, so its fields are
                        // filled only where the wrapper's keys match them.
                        val newJsonData = "{\"data\":$it}"
                        val objectNotation =
                            Gson().fromJson<CldDeviceConfigurationResponse>(
                                newJsonData,
                                CldDeviceConfigurationResponse::class.java
                            )

                        SourceResult.Success(StormCoverMapper.toStormCoverSetting(objectNotation))
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override suspend fun postAcCase1EnergyPolicyConfiguration(
        siteId: String,
        request: EnergyPolicyCaseSettingConfig
    ): SourceResult<Response> {
        // The response is returned without the payload parsing the other calls apply.
        return SourceResultMapper.getResult {
            apiService.postACConfiguration(siteId, request)
        }
    }

    override suspend fun getPrimarySerialNumber(siteId: String): SourceResult<String> {
        val apiResult = SourceResultMapper.getResult {
            apiService.getPrimarySerialNumber(siteId)
        }

        return when (apiResult) {

            is SourceResult.Success -> {
                val item = apiResult.data?.data
                try {
                    val objectNotation =
                        Gson().fromJson<Any>(
                            Gson().toJson(item),
                            object : TypeToken<Any>() {}.type
                        )
                    // Gson reads JSON numbers into Any as Double, so a numeric payload such as
                    // 12345 comes back as "12345.0"; a string payload comes back unquoted and
                    // unchanged.
                    SourceResult.Success(objectNotation.toString())
                } catch (exception: Exception) {
                    item?.let {
                        // Same wrapping fallback as above; the result is the whole wrapped object
                        // as a string, not only the inner value.
                        val newJsonData = "{\"data\":$it}"
                        val objectNotation =
                            Gson().fromJson<Any>(newJsonData, Any::class.java)
                        SourceResult.Success(objectNotation.toString())
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override suspend fun getAcConfigurationByDevice(deviceId: String): SourceResult<AcConfiguration> {
        val apiResult = SourceResultMapper.getResult {
            apiService.getDeviceMqttConfiguration(
                deviceSN = deviceId
            )
        }
        return when (apiResult) {
            is SourceResult.Success -> {
                val item = apiResult.data?.data
                try {
                    val cloudConfig = Gson().fromJson<CldDeviceConfigurationResponse>(
                        Gson().toJson(item), object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                    )
                    val resultValue =
                        AcBatteryConfiguration(cloudConfig.essMode?.toInt() == 1)
                    SourceResult.Success(AcConfiguration(resultValue))
                } catch (exception: Exception) {
                    item?.let {
                        val newJsonData = "{\"data\":$it}"
                        val cloudConfig =
                            Gson().fromJson<CldDeviceConfigurationResponse>(
                                newJsonData,
                                CldDeviceConfigurationResponse::class.java
                            )
                        val resultValue =
                            AcBatteryConfiguration(cloudConfig.essMode?.toInt() == 1)
                        SourceResult.Success(AcConfiguration(resultValue))
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override fun getAccessToken(): String {
        // Throws if the stored value is null or not a String.
        return dataStoreManager.msAccessToken.data as String
    }

    override suspend fun msLogout() {
        // Logout stores empty strings instead of removing the keys, so getAccessToken afterwards
        // returns "".
        dataStoreManager.msAccessToken.data = ""
        dataStoreManager.msAccountId.data = ""
    }
}
