/*
 * Keeps one server-sent-events stream open for a site and republishes its events as a StateFlow of
 * RealtimeState. connect cancels any previous stream, builds an authenticated request and attaches
 * a listener whose callbacks each replace the whole state: onOpen sets CONNECTING with empty data,
 * accepted events set CONNECTED with mapped data, and failures set FAILURE. updateDeviceStatus
 * drives connect from a health flag, and onClosed calls connect again, so a stream the server
 * closes normally is reopened. connect and disconnect are synchronized on the object because
 * connect is also reached from OkHttp's callback threads.
 */
package com.welnelor.common_feature.data.remote.realtime

import android.util.Log
import com.google.gson.Gson
import com.welnelor.common_domain.model.ConnectionState
import com.welnelor.common_domain.model.RealtimeState
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.BuildType
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.data.remote.constatns.daqUrl
import com.welnelor.common_feature.data.remote.constatns.getRealRegion
import com.welnelor.common_feature.data.remote.entity.MonitoringDataResponse
import com.welnelor.common_feature.data.remote.entity.RealtimeMonitoringResponse
import com.welnelor.common_feature.data.remote.mapper.realtime.RealtimeMapper
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.util.concurrent.TimeUnit

object RealTimeSSEService {
    /**
     * The current stream; it is replaced on every connect and used by onFailure to tell the
     * current stream from stale ones.
     */
    private var eventSource: EventSource? = null
    private var request: Request? = null

    /**
     * A stream that sends nothing for 100 seconds fails with a read timeout and ends up in
     * onFailure.
     */
    private val okhttpClient = OkHttpClient.Builder()
        .readTimeout(100, TimeUnit.SECONDS)
        .build()

    private var siteId = ""

    /**
     * Every update replaces the whole RealtimeState rather than copying fields, so any status
     * change also drops earlier data or errors.
     */
    private val _state = MutableStateFlow(
        RealtimeState<CldRealtimeMonitoring>(
        )
    )
    val state: StateFlow<RealtimeState<CldRealtimeMonitoring>> = _state

    fun updateDeviceStatus(siteId: String, isHealth: Boolean) {
        // Health false only matters while connecting or connected, where it marks the state
        // DISCONNECTED; health true reconnects only from the other states, so repeated true
        // reports while connected open no second stream.
        when (state.value.connectionState) {
            ConnectionState.CONNECTING, ConnectionState.CONNECTED -> {
                if (!isHealth) {
                    _state.update { RealtimeState(connectionState = ConnectionState.DISCONNECTED) }
                }
            }

            else -> {
                if (isHealth) {
                    connect(siteId)
                }
            }
        }
    }

    @Synchronized
    fun connect(siteId: String) {
        this.siteId = siteId
        val isDebug = CommonConfig.buildType == BuildType.Debug
        // Cancelling first leaves a single live stream; a later failure from the old one is
        // ignored by the identity check in onFailure.
        eventSource?.cancel()
        val listener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                // Opening the HTTP stream only yields CONNECTING with empty mapped data; CONNECTED
                // is set by the first accepted event.
                _state.update {
                    RealtimeState(
                        data = RealtimeMapper.toCldRealtimeMonitoring(CommonConfig.systemConfig, null as MonitoringDataResponse?),
                        connectionState = ConnectionState.CONNECTING
                    )
                }
                if (isDebug)
                    Log.i("okhttp.SSE", "onOpen: $eventSource")
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                // Gson returns null for empty data, and a null response fails the device id check
                // below, so outside demo mode nothing is applied.
                val realtimeMonitoringResponse =
                    Gson().fromJson(data, RealtimeMonitoringResponse::class.java)

                // Only events for the selected device are applied, except in demo mode
                if (CommonConfig.isDemo || (CommonConfig.realtimeDeviceId.isNotBlank() && CommonConfig.realtimeDeviceId == realtimeMonitoringResponse?.deviceId)) {
                    _state.update {
                        RealtimeState(
                            data = RealtimeMapper.toCldRealtimeMonitoring(
                                CommonConfig.systemConfig,
                                realtimeMonitoringResponse?.monitoringData
                            ),
                            connectionState = ConnectionState.CONNECTED
                        )
                    }
                }
                if (isDebug)
                    Log.i("okhttp.SSE", "onEvent: $data")
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                // Reopen the stream for the same site when the server closes it
                connect(siteId)
                if (isDebug)
                    Log.i("okhttp.SSE", "onClosed: $eventSource")
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                // Failures from a stream that a later connect has replaced are dropped, so they
                // cannot overwrite the newer stream's state.
                if (eventSource !== RealTimeSSEService.eventSource) return
                // Only a live connection turns into FAILURE; after disconnect or a health-driven
                // DISCONNECTED the state is left as it is.
                val isSingleLinking = listOf(
                    ConnectionState.CONNECTING, ConnectionState.CONNECTED
                ).contains(_state.value.connectionState)

                if (isSingleLinking) {
                    _state.update {
                        RealtimeState(
                            data = RealtimeMapper.toCldRealtimeMonitoring(CommonConfig.systemConfig, null as MonitoringDataResponse?),
                            connectionState = ConnectionState.FAILURE,
                            error = t
                        )
                    }
                }
                if (isDebug)
                    Log.i("okhttp.SSE", "onFailure: ${t?.message} $response")
            }
        }

        // The region's daqUrl base is joined directly to apis/realtime/ and the site id, e.g. site
        // 42 gives that base followed by apis/realtime/42; the daq token goes in X-Auth-Token.
        val requestBuilder = Request.Builder()
            .url("${CommonConfig.region.getRealRegion(CommonConfig.buildFlavor).daqUrl()}apis/realtime/$siteId")
            .addHeader("Accept", "text/event-stream")
            .addHeader("X-Auth-Token", CommonConfig.daqToken)

        val request = requestBuilder.build()
        this.request = request

        // newEventSource starts the call right away, and its callbacks run on OkHttp's threads.
        eventSource = EventSources.createFactory(okhttpClient)
            .newEventSource(request, listener)
    }

    @Synchronized
    fun disconnect() {
        if (CommonConfig.buildType == BuildType.Debug) {
            Log.i("okhttp.SSE", "disconnecting")
        }

        // The state is set before cancelling so that onFailure, if it is called for this stream,
        // already sees DISCONNECTED and leaves it.
        _state.update {
            RealtimeState(
                connectionState = ConnectionState.DISCONNECTED
            )
        }
        eventSource?.cancel()
    }
}
