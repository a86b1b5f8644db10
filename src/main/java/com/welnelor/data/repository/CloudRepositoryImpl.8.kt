package com.welnelor.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.daqUrl
import com.welnelor.data.remote.getRealRegion
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.model.realtime.DaqToken
import com.welnelor.domain.remote.DAQResponse
import com.welnelor.domain.remote.Response
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import remote.entity.cloud.CldACDeviceTelemetryResponse
import remote.entity.cloud.CldFoxEssDeviceTelemetryResponse
import remote.entity.cloud.CldGen2DeviceTelemetryResponse
import remote.entity.cloud.CldGen3DeviceTelemetryResponse
import remote.mapper.cloud.CldMonitoringMapper
import remote.mapper.realtime.RealtimeMapper
import remote.service.RealtimeService

class CloudRepositoryImpl @Inject constructor(
    private val apiService: CloudApiService,
    private val dataStoreManager: DataStoreManager,
    private val appBuildConfig: AppBuildConfig
) : CloudRepository {

    override suspend fun getDeviceTelemetries(
        siteId: String,
        deviceType: GenType
    ): SourceResult<CldTelemetries> {
        val response =
            SourceResultMapper.getResult { apiService.getDeviceTelemetries(siteId = siteId) }
        // The same endpoint returns a different payload shape per device type. Because this is an
        // exhaustive `when`, a new GenType cannot compile without its own branch.
        return when (deviceType) {
            GenType.GEN2 -> response.toCldResult<CldGen2DeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toGen2EnergyStorage)

            GenType.FoxESS -> response.toCldResult<CldFoxEssDeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toFoxEssEnergyStorage)

            GenType.AcSys -> response.toCldResult<CldACDeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toACEnergyStorage)

            GenType.GEN3 -> response.toCldResult<CldGen3DeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toGen3EnergyStorage)
        }
    }

    override suspend fun getRealtimeToken(deviceId: String): SourceResult<DaqToken> {
        // The base URL is rebuilt on every call from the stored region and the build flavor, so a
        // region change takes effect on the next request.
        val commonContent = daqUrl(
            getRealRegion(
                region = dataStoreManager.getRegion().data,
                flavor = appBuildConfig.flavor()
            )
        )
        val contentUrl = "apis/v1/auth"
        // Plain concatenation adds no separator between the daqUrl result and the path.
        val url = commonContent + contentUrl
        val response = SourceResultMapper.getResult {
            apiService.getRealtimeToken(
                baseUrl = url,
                siteId = deviceId
            )
        }

        if (response is SourceResult.Error) {
            Log.d("Realtime", "getRealtimeToken: ${response.exception}")
        }

        // An error is logged above, but it is still returned with its original exception.
        return response.toDaqResult<String, DaqToken>(mapper = RealtimeMapper::toToken)
    }

    override fun getRealtimeFlow(
        systemConfig: SystemConfig,
        siteId: String,
        onConnect: () -> Unit,
        onReceive: (CldRealtimeMonitoring) -> Unit,
        onDisConnect: () -> Unit
    ) {
        val commonContent = daqUrl(
            getRealRegion(
                region = dataStoreManager.getRegion().data,
                flavor = appBuildConfig.flavor()
            )
        )
        val contentUrl = "apis/realtime/"
        val url = commonContent + contentUrl + siteId
        RealtimeService.connect(
            isEnableLog = appBuildConfig.isDebuggable(),
            systemConfig = systemConfig,
            url = url,
            token = dataStoreManager.getDaqToken().data,
            onConnect = onConnect,
            onReceive = onReceive,
            onDisConnect = onDisConnect
        )
    }

    override fun disconnectRealtimeFlow() {
        RealtimeService.disconnect(isEnableLog = appBuildConfig.isDebuggable())
    }

    override suspend fun getLocalTime(timezone: String): SourceResult<String> {
        val response =
            SourceResultMapper.getResult { apiService.getLocalTime(timezone = timezone) }
        // The identity mapper works because parseData has already decoded the payload as a String.
        return response.toCldResult<String, String> { it }
    }

    /**
     * An error is rebuilt only to change the result type, and its exception is kept as is.
     */
    private inline fun <reified T : Any, R> SourceResult<Response>.toCldResult(mapper: (T) -> R): SourceResult<R> =
        when (this) {
            is SourceResult.Success -> parseData(data.data, mapper)
            is SourceResult.Error -> SourceResult.Error(exception)
        }

    private inline fun <reified T : Any, R> SourceResult<DAQResponse>.toDaqResult(mapper: (T) -> R): SourceResult<R> =
        when (this) {
            is SourceResult.Success -> parseData(data.data, mapper)
            is SourceResult.Error -> SourceResult.Error(exception)
        }

    // Converts the payload through JSON; if that fails, retries with the raw payload wrapped in a "data" object.
    private inline fun <reified T : Any, R> parseData(data: Any?, mapper: (T) -> R): SourceResult<R> =
        try {
            // Round-tripping through JSON turns the untyped payload (for example a Gson map) into
            // the concrete T the mapper expects.
            val json = Gson().toJson(data)
            val type = object : TypeToken<T>() {}.type
            val parsed: T = Gson().fromJson(json, type)
            SourceResult.Success(mapper(parsed))
        } catch (e: Exception) {
            // The fallback runs only when the round trip throws. A null payload then becomes
            // DataNullException. The fallback embeds data's toString(), not its JSON, and any
            // exception it throws is not caught here.
            if (data != null) {
                val parsed = Gson().fromJson("{\"data\":$data}", T::class.java)
                SourceResult.Success(mapper(parsed))
            } else {
                SourceResult.Error(SourceException.DataNullException)
            }
        }
}
