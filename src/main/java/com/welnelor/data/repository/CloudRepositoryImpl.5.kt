package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.Data
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.cloud.CloudCommonMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.DeviceHealth
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.model.cloud.DeviceTime
import com.welnelor.domain.model.cloud.Weather
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import kotlinx.coroutines.flow.Flow
import remote.entity.cloud.DeviceReportResponse
import remote.entity.cloud.DeviceStatusResponse
import remote.entity.cloud.SendAnnualReportRequest
import remote.mapper.cloud.DeviceInformationMapper
import remote.mapper.cloud.DeviceReportMapper
import remote.mapper.cloud.WeatherMapper

/**
 * Every method passes API errors through with their original exception and converts only the
 * Success payload.
 */
internal class CloudRepositoryImpl(
    val apiService: CloudApiService
) : CloudRepository {

    /**
     * Annual summary report
     * @param siteId
     * @param year report time
     * @param languageCode
     * @param fileType
     * @return success
     * */
    override suspend fun sendAnnualReport(
        siteId: String,
        year: Int,
        languageCode: String,
        fileType: String
    ): SourceResult<Boolean> {
        // The response body is discarded, so callers only learn whether the mail request
        // succeeded. Errors keep the original exception.
        return when (val result = SourceResultMapper.getResult {
            // The year is sent as its decimal string form.
            apiService.postAnnualReportMail(
                siteId = siteId,
                body = SendAnnualReportRequest(
                    year = year.toString(),
                    languageCode = languageCode,
                    fileType = fileType
                )
            )
        }) {
            is SourceResult.Success -> SourceResult.Success(true)
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Getting weather information
     * @param siteId
     * @return weather information
     * */
    override suspend fun getWeatherInformation(siteId: String): Flow<SourceResult<Weather>> {
        return SourceResultMapper.getResultFlow {
            val response = apiService.getWeatherInformation(siteId = siteId)
            WeatherMapper.getWeatherState(response)
        }
    }

    /**
     * Query device status
     * @param siteId
     * */
    override suspend fun getDeviceHealthCheck(siteId: String): SourceResult<DeviceHealth> {
        return when (val result = SourceResultMapper.getResult {
            // siteId is passed as the serial number for this endpoint.
            apiService.getDeviceHealthCheck(serialNumber = siteId)
        }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    // Round-trips the untyped payload through JSON so it can be read back as
                    // DeviceStatusResponse. The anonymous TypeToken subclass keeps the target type
                    // at runtime.
                    val jsonElement = Gson().toJson(data)
                    val type = object : TypeToken<DeviceStatusResponse>(){}.type
                    val response = Gson().fromJson<DeviceStatusResponse>(jsonElement, type)
                    val deviceHealth = DeviceInformationMapper.getDeviceHealth(response)
                    SourceResult.Success(deviceHealth)
                } catch (e: Exception) {
                    // Fall back to parsing the raw payload wrapped in a "data" object
                    if (data == null){
                        // A null payload has no text to wrap, so it yields DataNullException
                        // instead of a second parse attempt.
                        SourceResult.Error(SourceException.DataNullException)
                    } else {
                        // Only reached when the typed parse threw and data is non-null. The
                        // template inserts data's toString() under a "data" key. A parse or
                        // mapping failure here is not caught and leaves this function as an
                        // exception.
                        val jsonElement = """{"data":$data}"""
                        val response = Gson().fromJson(jsonElement, DeviceStatusResponse::class.java)
                        val deviceHealth = DeviceInformationMapper.getDeviceHealth(response)
                        SourceResult.Success(deviceHealth)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * request time zone
     * @param timezone
     * */
    override suspend fun getTimeToTimezone(timezone: String): SourceResult<DeviceTime> {
        return when (val result = SourceResultMapper.getResult {
            apiService.getTimeToTimeZone(timezone = timezone)
        }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    // Same JSON round trip as in getDeviceHealthCheck, here into Data.
                    val jsonElement = Gson().toJson(data)
                    val type = object : TypeToken<Data>(){}.type
                    val response = Gson().fromJson<Data>(jsonElement, type)
                    val deviceTime = CloudCommonMapper.getDeviceTime(response)
                    SourceResult.Success(deviceTime)
                } catch (e: Exception) {
                    // Fall back to parsing the raw payload wrapped in a "data" object
                    if (data == null){
                        SourceResult.Error(SourceException.DataNullException)
                    } else {
                        // Same fallback as in getDeviceHealthCheck, targeting Data, with the same
                        // uncaught failure if this parse also throws.
                        val jsonElement = """{"data":$data}"""
                        val response = Gson().fromJson(jsonElement, Data::class.java)
                        val deviceTime = CloudCommonMapper.getDeviceTime(response)
                        SourceResult.Success(deviceTime)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * User report
     * @param siteId
     * @param type
     * @param from
     * @param to
     * @param timeZone
     * @param interval
     * */
    override suspend fun getUserReport(
        siteId: String,
        type: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval
    ): SourceResult<DeviceReport> {
        return when (val result = SourceResultMapper.getResult {
            // siteId goes out as serialNumber, and the interval is sent by its value field.
            apiService.getUserReport(
                serialNumber = siteId,
                type = type,
                from = from,
                to = to,
                timezone = timeZone,
                interval = interval.value
            )
        }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val jsonElement = Gson().toJson(data)
                    val responseType = object : TypeToken<DeviceReportResponse>(){}.type
                    val response = Gson().fromJson<DeviceReportResponse>(jsonElement, responseType)
                    val deviceReport = DeviceReportMapper.getDeviceReport(response)
                    SourceResult.Success(deviceReport)
                } catch (e: Exception) {
                    // Fall back to parsing the raw payload wrapped in a "data" object
                    if (data == null){
                        SourceResult.Error(SourceException.DataNullException)
                    } else {
                        // Same fallback as in getDeviceHealthCheck, targeting
                        // DeviceReportResponse, with the same uncaught failure if this parse also
                        // throws.
                        val jsonElement = """{"data":$data}"""
                        val response = Gson().fromJson(jsonElement, DeviceReportResponse::class.java)
                        val deviceReport = DeviceReportMapper.getDeviceReport(response)
                        SourceResult.Success(deviceReport)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
}
