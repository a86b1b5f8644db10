/*
 * Keeps a repeating device-status check running and sends each result to the realtime transport
 * that CommonConfig.realtimeType selects. start launches a coroutine that installs a
 * java.util.Timer firing at once and then every 50 seconds. Each tick calls the status API,
 * publishes the boolean to deviceHealth and hands it to a per-transport callback: the SSE service,
 * the WebSocket service, or nothing. stop cancels that timer and disconnects, and observeData
 * returns the chosen transport's state flow, while the timer and task fields are shared by the two
 * @Synchronized timer methods.
 */
package com.welnelor.common_feature.data.repository

import com.welnelor.common_domain.model.RealtimeState
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.data.remote.api.CloudApi
import com.welnelor.common_feature.data.remote.constatns.daqUrl
import com.welnelor.common_feature.data.remote.constatns.getRealRegion
import com.welnelor.common_feature.data.remote.realtime.RealTimeSSEService
import com.welnelor.common_feature.data.remote.realtime.RealTimeWebSocketService
import com.welnelor.common_feature.domain.constants.RealtimeType
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import com.welnelor.common_feature.domain.remote.SourceException
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RealTimeRepositoryImpl @Inject constructor(
    private val api: CloudApi,
    private val realTimeWebSocketService: RealTimeWebSocketService
) : RealtimeRepository {

    /**
     * Replaced on every setHealthCheckTimer call and cleared by cancelTimer, so at most one
     * polling timer is meant to be live.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Starts as true, so collectors see a healthy device until the first tick finishes.
     */
    private val _deviceHealth = MutableStateFlow(true)
    override val deviceHealth: StateFlow<Boolean> = _deviceHealth
    /**
     * The SupervisorJob keeps one failed tick coroutine from cancelling the scope, so later ticks
     * and start/stop calls can still launch here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())


    /**
     * Gives success(true) only when data is present and responseCd is "0", and success(false) when
     * data is null or the code differs. It gives a failure when the response is null or the call
     * throws.
     */
    suspend fun getDeviceHealthCheck(): Result<Boolean> {
        return try {
            val response = api.getDeviceStatus(CommonConfig.siteId)
            if (response != null) {
                val isValid = response.data?.let {
                    it.deviceId?.let {
                        // The device id is stored whenever present, even when responseCd then
                        // makes the result false.
                        CommonConfig.updateRealtimeDeviceId(it)
                    }
                    it.responseCd == "0"
                } ?: false
                Result.success(isValid)
            } else {
                Result.failure(SourceException.DataNullException)
            }
        } catch (e: IOException) {
            Result.failure(SourceException.NetworkConnection)
        } catch (e: RedirectResponseException) {
            // Statuses 400, 401 and 403 become Unauthorized, and any other status, e.g. 404,
            // becomes ApiFailed(404).
            if (e.response.status.value == 400 || e.response?.status?.value == 401 || e.response?.status?.value == 403) {
                Result.failure(SourceException.Unauthorized)
            } else {
                Result.failure(SourceException.ApiFailed(e.response.status.value))
            }
        } catch (e: ClientRequestException) {
            if (e.response.status.value == 400 || e.response?.status?.value == 401 || e.response?.status?.value == 403) {
                Result.failure(SourceException.Unauthorized)
            } else {
                Result.failure(SourceException.ApiFailed(e.response.status.value))
            }
        } catch (e: TimeoutException) {
            Result.failure(SourceException.Timeout)
        } catch (e: Exception) {
            Result.failure(SourceException.Unknown)
        }
    }

    // Polls the device status periodically, publishes it and hands it to onChecked
    @Synchronized
    private fun setHealthCheckTimer(onChecked: suspend (Boolean) -> Unit) {
        runCatching {
            // Cancelling first means calling start twice replaces the old timer instead of running
            // two.
            cancelTimer()
            timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    // run executes on the Timer's own thread, so the suspend API call is moved
                    // into scope. Each tick launches independently, so a call slower than 50
                    // seconds can overlap the next one.
                    scope.launch {
                        val isConnect =
                            getDeviceHealthCheck().getOrNull() ?: false
                        _deviceHealth.update {
                            isConnect
                        }
                        onChecked(isConnect)
                    }
                }
            }
            timerTask = task
            // A delay of 0 runs the first check immediately, then repeats every 50,000 ms.
            timer?.schedule(task, 0L, 50.seconds.inWholeMilliseconds)
        }
    }

    @Synchronized
    private fun cancelTimer() {
        runCatching {
            timer?.cancel()
            timerTask?.cancel()
        }
    }

    // Fetches a DAQ token and stores it; failures are ignored
    private suspend fun getAuth() {
        // The path is appended straight to the daqUrl result with no separator added.
        val url = "${
            CommonConfig.region.getRealRegion(CommonConfig.buildFlavor).daqUrl()
        }apis/v1/auth"
        try {
            val response =
                api.getRealTimeToken(url, CommonConfig.siteId, "DAQ_AUTH_KEY_PLACEHOLDER")
            if (response != null) {
                response.data?.let {
                    // Once stored, the SSE tick skips this call while the token stays non-blank.
                    CommonConfig.updateDaqToken(it)
                } ?: Result.failure<Unit>(SourceException.DataNullException)
            } else {
                Result.failure<Unit>(SourceException.DataNullException)
            }
        } catch (e: IOException) {
            Result.failure<Unit>(SourceException.NetworkConnection)
        } catch (e: RedirectResponseException) {
            if (e.response.status.value == 400 || e.response?.status?.value == 401 || e.response?.status?.value == 403) {
                Result.failure<Unit>(SourceException.Unauthorized)
            } else {
                Result.failure<Unit>(SourceException.ApiFailed(e.response.status.value))
            }
        } catch (e: ClientRequestException) {
            if (e.response.status.value == 400 || e.response?.status?.value == 401 || e.response?.status?.value == 403) {
                Result.failure<Unit>(SourceException.Unauthorized)
            } else {
                Result.failure<Unit>(SourceException.ApiFailed(e.response.status.value))
            }
        } catch (e: TimeoutException) {
            Result.failure<Unit>(SourceException.Timeout)
        } catch (e: Exception) {
            Result.failure<Unit>(SourceException.Unknown)
        }

    }

    /**
     * Each call runs start again, which rebuilds the timer and triggers an immediate check.
     * WebSocket registers the name before starting.
     */
    override fun enter(name: String) {
        when (CommonConfig.realtimeType) {
            RealtimeType.SSE -> start()
            RealtimeType.WebSocket -> {
                realTimeWebSocketService.addObserver(name)
                start()
            }
            else -> {/* no-op */

            }
        }
    }

    /**
     * Only removes the WebSocket observer, and the polling timer keeps running.
     */
    override fun leave(name: String) {
        when (CommonConfig.realtimeType) {
            RealtimeType.WebSocket -> realTimeWebSocketService.removeObserver(name)
            else -> {/* no-op */

            }
        }
    }

    /**
     * The SSE connection is closed whatever the transport type, then polling restarts.
     */
    override fun restart() {
        scope.launch {
            RealTimeSSEService.disconnect()
            start()
        }
    }

    /**
     * Returns at once, and the timer is installed later on the IO scope.
     */
    override fun start() {
        scope.launch {
            when (CommonConfig.realtimeType) {
                RealtimeType.Unknown -> {
                    setHealthCheckTimer {}
                }
                RealtimeType.SSE -> {
                    setHealthCheckTimer {
                        // The token is fetched lazily before the status push, and only while it is
                        // blank.
                        if (CommonConfig.daqToken.isBlank()) {
                            getAuth()
                        }
                        RealTimeSSEService.updateDeviceStatus(
                            CommonConfig.siteId, it
                        )
                    }
                }
                RealtimeType.WebSocket -> {
                    // Any open SSE connection is closed before WebSocket status updates begin.
                    RealTimeSSEService.disconnect()
                    setHealthCheckTimer { isConnect ->
                        realTimeWebSocketService.updateDeviceStatus(isConnect)
                    }
                }
            }
        }
    }

    /**
     * deviceHealth keeps its last published value after the timer is cancelled.
     */
    override fun stop() {
        scope.launch {
            cancelTimer()
            when (CommonConfig.realtimeType) {
                RealtimeType.SSE -> RealTimeSSEService.disconnect()
                RealtimeType.WebSocket -> realTimeWebSocketService.disconnect(false)
                else -> {}
            }
        }
    }


    override fun observeData(): Flow<RealtimeState<CldRealtimeMonitoring>> {
        return when (CommonConfig.realtimeType) {
            // Gives an empty flow that completes without emitting anything.
            RealtimeType.Unknown -> flowOf()

            RealtimeType.SSE -> RealTimeSSEService.state
            RealtimeType.WebSocket -> realTimeWebSocketService.state
        }
    }

    /**
     * Returns the same StateFlow, so a new collector gets the latest health value at once.
     */
    override fun observeDeviceStatus(): Flow<Boolean> {
        return deviceHealth
    }
}
