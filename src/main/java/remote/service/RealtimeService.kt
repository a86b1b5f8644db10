/*
 * Opens one OkHttp server-sent-events stream to a caller-given URL and sends X-Auth-Token with it.
 * Each event's JSON is decoded with Gson and mapped with the caller's SystemConfig, and the result
 * goes to onReceive. connect and disconnect share the single eventSource field. connect replaces
 * any stream already open, and disconnect cancels the stream and forgets it. The listener
 * callbacks run on OkHttp's own threads, not the caller's.
 */
package remote.service

import android.util.Log
import com.google.gson.Gson
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import remote.entity.realtime.RealtimeMonitoringResponse
import remote.mapper.realtime.RealtimeMapper

/**
 * Server-sent-events client for the DAQ realtime stream. Holds at most one live stream; each
 * monitoring event is mapped and handed to onReceive.
 */
object RealtimeService {
    /**
     * Used only when the caller passes isEnableLog = true.
     */
    private const val TAG = "okhttp.SSE"

    /**
     * Set by connect as soon as the request is queued, before onOpen fires, so disconnect can also
     * stop a connection that is still pending.
     */
    private var eventSource: EventSource? = null

    /**
     * A stream that stays silent longer than 100 seconds fails with a read timeout.
     */
    private val okhttpClient = OkHttpClient.Builder()
        .readTimeout(100, TimeUnit.SECONDS)
        .build()

    fun connect(
        isEnableLog: Boolean,
        systemConfig: SystemConfig,
        url: String,
        token: String,
        onConnect: () -> Unit,
        onReceive: (CldRealtimeMonitoring) -> Unit,
        onDisConnect: () -> Unit
    ) {
        // Cancel the previous stream first so only one listener delivers events.
        eventSource?.cancel()
        val listener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                onConnect()
                if (isEnableLog) Log.i(TAG, "onOpen: $eventSource")
            }

            // An event whose data holds no JSON document decodes to null, and the safe call then
            // passes a null monitoringData to the mapper. A new Gson instance is built for every
            // event.
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                val response = Gson().fromJson(data, RealtimeMonitoringResponse::class.java)
                onReceive(RealtimeMapper.toCldRealtimeMonitoring(systemConfig, response?.monitoringData))
                if (isEnableLog) Log.i(TAG, "onEvent: $data")
            }

            // A normal end from the server and a failure, including the 100 s read timeout, both
            // reach onDisConnect, so the caller cannot tell them apart.
            override fun onClosed(eventSource: EventSource) {
                onDisConnect()
                if (isEnableLog) Log.i(TAG, "onClosed: $eventSource")
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                onDisConnect()
                if (isEnableLog) Log.i(TAG, "onFailure: ${t?.message} $response")
            }
        }

        // Accept asks for an event stream. The token goes in X-Auth-Token rather than
        // Authorization.
        val request = Request.Builder()
            .url(url)
            .addHeader("Accept", "text/event-stream")
            .addHeader("X-Auth-Token", token)
            .build()

        // newEventSource starts the call asynchronously and returns at once; onOpen reports the
        // actual connection.
        eventSource = EventSources.createFactory(okhttpClient).newEventSource(request, listener)
    }

    fun disconnect(isEnableLog: Boolean) {
        if (isEnableLog) Log.i(TAG, "disconnecting")
        // Clearing the field after cancel makes a second disconnect a no-op.
        eventSource?.cancel()
        eventSource = null
    }
}
