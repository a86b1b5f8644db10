package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.ConsumptionCTInstallType
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.model.cloud.TouSchedule
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.CldDeviceConfigurationResponse
import remote.entity.cloud.CldFoxDeviceConfigurationResponse
import remote.entity.cloud.CldSmartThingsApplianceResponse
import remote.entity.cloud.CldSmartThingsHistoryResponse
import remote.mapper.cloud.CldThirdPartyMapper
import remote.mapper.cloud.CldTouMapper

/**
 * Fetches site data through CloudApiService and converts each response body into a domain model.
 * Every method returns SourceResult and passes a failed call through with its original exception.
 */
class CloudRepositoryImpl(
    private val apiService: CloudApiService,
) : CloudRepository {

    /**
     * Parses the SmartThings history for the given range and interval into today's consumption.
     * The payload may be the response object itself or its contents needing a "data" wrapper.
     */
    override suspend fun getSmartThingsTodayGeneration(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval
    ): SourceResult<CldSmartThingsTodayConsumption> {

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
                val jsonElement = result.data.data
                try {
                    // The payload is serialized back to JSON and then parsed into the response
                    // class, which takes the body as that class's own shape. Any exception here,
                    // whether from parsing or from the mapper, falls through to the wrapped retry
                    // below.
                    val data = Gson().toJson(jsonElement)
                    val response =
                        Gson().fromJson<CldSmartThingsHistoryResponse>(
                            data,
                            object : TypeToken<CldSmartThingsHistoryResponse>() {}.type
                        )
                    SourceResult.Success(
                        CldThirdPartyMapper.toTodaySmartthingsConsumption(response)
                    )
                } catch (e: Exception) {
                    // The wrapped retry runs only after the first parse has thrown. A null payload
                    // gives DataNullException instead of a second attempt.
                    if (jsonElement != null) {
                        // Retry with the raw payload wrapped in a "data" object
                        val value = "{\"data\":$jsonElement}"
                        // This second parse is not inside a try, so an exception thrown here
                        // leaves the function instead of becoming SourceResult.Error.
                        val response =
                            Gson().fromJson<CldSmartThingsHistoryResponse>(
                                value,
                                CldSmartThingsHistoryResponse::class.java
                            )
                        SourceResult.Success(
                            CldThirdPartyMapper.toTodaySmartthingsConsumption(response)
                        )
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Parses the SmartThings appliance list with the same two-step parse as the history call.
     */
    override suspend fun getHomeAppliance(siteId: String): SourceResult<List<CldSmartThingsHomeAppliance>> {
        val result = SourceResultMapper.getResult { apiService.getSmartThingsApplianceList(siteId) }

        return when (result) {
            is SourceResult.Success -> {
                val jsonElement = result.data.data
                try {
                    val data = Gson().toJson(jsonElement)
                    val response =
                        Gson().fromJson<CldSmartThingsApplianceResponse>(
                            data,
                            object : TypeToken<CldSmartThingsApplianceResponse>() {}.type
                        )
                    SourceResult.Success(CldThirdPartyMapper.toHomeApplianceList(response))
                } catch (e: Exception) {
                    if (jsonElement != null) {
                        // Retry with the raw payload wrapped in a "data" object
                        val value = "{\"data\":$jsonElement}"
                        // The TypeToken form and the class form behave the same here because the
                        // response class is not generic.
                        val response =
                            Gson().fromJson<CldSmartThingsApplianceResponse>(
                                value,
                                CldSmartThingsApplianceResponse::class.java
                            )
                        SourceResult.Success(CldThirdPartyMapper.toHomeApplianceList(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Returns the site's TOU schedule. isFoxEss picks the response class and mapper, but both
     * cases use the same request.
     */
    override suspend fun getTouConfiguration(
        siteId: String,
        isFoxEss: Boolean,
        systemConfig: SystemConfig
    ): SourceResult<TouSchedule> {
        // The request runs before the branch, so isFoxEss never changes what is sent, only how the
        // reply is read.
        val result = SourceResultMapper.getResult { apiService.touConfigurationResponse(systemConfig, siteId) }

        return if (isFoxEss) {
            when (result) {
                is SourceResult.Success -> {
                    val jsonElement = result.data.data
                    try {
                        val data = Gson().toJson(jsonElement)
                        val response =
                            Gson().fromJson<CldFoxDeviceConfigurationResponse>(
                                data,
                                object : TypeToken<CldFoxDeviceConfigurationResponse>() {}.type
                            )
                        SourceResult.Success(CldTouMapper.toFoxTouSchedule(response))
                    } catch (e: Exception) {
                        if (jsonElement != null) {
                            // Retry with the raw payload wrapped in a "data" object
                            val value = "{\"data\":$jsonElement}"
                            val response =
                                Gson().fromJson<CldFoxDeviceConfigurationResponse>(
                                    value,
                                    CldFoxDeviceConfigurationResponse::class.java
                                )
                            SourceResult.Success(CldTouMapper.toFoxTouSchedule(response))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }

                is SourceResult.Error -> SourceResult.Error(result.exception)
            }
        } else {
            when (result) {
                is SourceResult.Success -> {
                    val jsonElement = result.data.data
                    try {
                        val data = Gson().toJson(jsonElement)
                        val response =
                            Gson().fromJson<CldDeviceConfigurationResponse>(
                                data,
                                object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                            )
                        // Only the non-Fox mapper receives systemConfig. The Fox mapper works from
                        // the response alone.
                        SourceResult.Success(CldTouMapper.toTouSchedule(response, systemConfig))
                    } catch (e: Exception) {
                        if (jsonElement != null) {
                            // Retry with the raw payload wrapped in a "data" object
                            val value = "{\"data\":$jsonElement}"
                            val response =
                                Gson().fromJson<CldDeviceConfigurationResponse>(
                                    value,
                                    CldDeviceConfigurationResponse::class.java
                                )
                            SourceResult.Success(CldTouMapper.toTouSchedule(response, systemConfig))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }

                is SourceResult.Error -> SourceResult.Error(result.exception)
            }
        }
    }

    /**
     * Reads the site configuration and returns only the consumption CT install point, parsed into
     * ConsumptionCTInstallType.
     */
    override suspend fun getConsumptionCTConfiguration(siteId: String): SourceResult<ConsumptionCTInstallType> {
        val result = SourceResultMapper.getResult { apiService.getConfiguration(siteId) }

        return when (result) {
            is SourceResult.Success -> {
                val jsonElement = result.data.data
                try {
                    val data = Gson().toJson(jsonElement)
                    val response: CldDeviceConfigurationResponse = Gson().fromJson(
                        data,
                        object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                    )
                    // Parsing happens inside the try, so an exception from parse also triggers the
                    // wrapped retry, which parses the same field again.
                    SourceResult.Success(
                        ConsumptionCTInstallType.parse(response.consumptionCtInstalledPoint)
                    )
                } catch (e: Exception) {
                    if (jsonElement != null) {
                        // Retry with the raw payload wrapped in a "data" object
                        val value = "{\"data\":$jsonElement}"
                        val response: CldDeviceConfigurationResponse = Gson().fromJson(
                            value,
                            CldDeviceConfigurationResponse::class.java
                        )
                        SourceResult.Success(
                            ConsumptionCTInstallType.parse(response.consumptionCtInstalledPoint)
                        )
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

}
