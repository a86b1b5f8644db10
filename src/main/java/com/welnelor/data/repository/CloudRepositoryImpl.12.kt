package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.cloud.CloudCommonMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.Notice
import com.welnelor.domain.model.cloud.StormCoverAlerts
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.NoticeResponse
import remote.entity.cloud.StormCoverAlertsResponse
import remote.mapper.cloud.StormCoverMapper

/**
 * Wraps each CloudApiService call in SourceResult; API errors are passed on unchanged, and the
 * notice time lives in DataStoreManager rather than on the server.
 */
class CloudRepositoryImpl(
    private val apiService: CloudApiService,
    private val dataStoreManager: DataStoreManager
) : CloudRepository {
    override suspend fun getDeviceIsExist(): SourceResult<Boolean> {
        return when (val deviceExistRes = SourceResultMapper.getResult { apiService.getDeviceExist() }) {
            is SourceResult.Success -> {
                val dataObject = deviceExistRes.data.data
                try {
                    // The payload is written back to JSON so Gson can read it again as the wanted
                    // type; if that read throws, the catch branch tries again.
                    val jsonStr = Gson().toJson(dataObject)
                    // Reading as String succeeds only for a JSON string, number, boolean or null;
                    // an object or array throws and falls to the catch branch.
                    val deviceResponse: String? = Gson().fromJson(jsonStr, object : TypeToken<String>() {}.type)
                    // Any string means the device exists; a JSON null payload gives false, not an
                    // error.
                    SourceResult.Success(deviceResponse != null)
                } catch (e: Exception) {
                    // Retry with the raw data wrapped in a {"data": ...} envelope
                    dataObject?.let {
                        // This builds the envelope from the payload's toString(), not from Gson
                        // output.
                        val jsonStr = """{"data":$it}"""
                        val stringResponse: String? = Gson().fromJson(jsonStr, String::class.java)
                        stringResponse?.let { SourceResult.Success(true) } ?: SourceResult.Success(false)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(deviceExistRes.exception)
        }
    }

    override suspend fun getNotice(language: String): SourceResult<Notice> {
        return when (val noticeRes = SourceResultMapper.getResult { apiService.getNotice(language) }) {
            is SourceResult.Success -> {
                val dataObject = noticeRes.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    // A null payload round-trips as "null", so the mapper receives null here.
                    val noticeResponse = Gson().fromJson<NoticeResponse>(jsonStr, object : TypeToken<NoticeResponse>() {}.type)
                    val mappedNotice = CloudCommonMapper.getNotice(noticeResponse)
                    SourceResult.Success(mappedNotice)
                } catch (e: Exception) {
                    // Retry with the raw data wrapped in a {"data": ...} envelope
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        val noticeResponse = Gson().fromJson(jsonStr, NoticeResponse::class.java)
                        val mappedNotice = CloudCommonMapper.getNotice(noticeResponse)
                        SourceResult.Success(mappedNotice)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(noticeRes.exception)
        }
    }

    override fun getNoticeTime(): String {
        // The cast throws if the stored value is null or not a String.
        return dataStoreManager.noticeTime.data as String
    }

    override fun setNoticeTime(setNoticeTime: String) {
        dataStoreManager.noticeTime.data = setNoticeTime
    }

    override suspend fun getStormCoverAlerts(siteId: String): SourceResult<StormCoverAlerts> {
        return when (val res = SourceResultMapper.getResult { apiService.getStormCoverAlerts(siteId) }) {
            is SourceResult.Success -> {
                val dataObject = res.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    val response = Gson().fromJson<StormCoverAlertsResponse>(jsonStr, object : TypeToken<StormCoverAlertsResponse>() {}.type)
                    SourceResult.Success(StormCoverMapper.toStormCoverAlerts(response))
                } catch (e: Exception) {
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        val response = Gson().fromJson(jsonStr, StormCoverAlertsResponse::class.java)
                        SourceResult.Success(StormCoverMapper.toStormCoverAlerts(response))
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(res.exception)
        }
    }

    override suspend fun postStormCoverAlerts(siteId: String): SourceResult<Unit> {
        return when (val res = SourceResultMapper.getResult { apiService.postStormCoverAlerts(siteId) }) {
            is SourceResult.Success -> {
                val dataObject = res.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    // The parsed value is discarded; success only means the payload survived the
                    // Gson round trip.
                    Gson().fromJson<Any?>(jsonStr, object : TypeToken<Any>() {}.type)
                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    // A null payload reaches this point only if the first attempt threw, and then
                    // gives DataNullException.
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        Gson().fromJson<Any?>(jsonStr, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(res.exception)
        }
    }

}
