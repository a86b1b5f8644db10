/*
 * Runs realtime monitoring over a STOMP session on a Ktor WebSocket and exposes the result as a
 * StateFlow of RealtimeState. updateDeviceStatus is the entry point: with a healthy device and no
 * active session it calls createSession to open the socket, then connect, which sends CONNECT and
 * stays suspended in receive until the incoming channel ends. receive dispatches each frame on its
 * command line and replaces the state, and its callbacks subscribe and publish when observers are
 * registered and unsubscribe once none are left. The session, the subscription flag and the state
 * are shared by all calls, and disconnect resets all three.
 */
package com.welnelor.common_feature.data.remote.realtime

import android.util.Log
import com.welnelor.common_domain.model.ConnectionState
import com.welnelor.common_domain.model.RealtimeState
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.BuildType
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.data.remote.constatns.getRealRegion
import com.welnelor.common_feature.data.remote.constatns.websocketUrl
import com.welnelor.common_feature.data.remote.entity.MqttMonitoringResponse
import com.welnelor.common_feature.data.remote.entity.WebSocketResponse
import com.welnelor.common_feature.data.remote.mapper.realtime.RealtimeMapper
import com.welnelor.common_feature.data.remote.realtime.stomp.StompUtil
import com.welnelor.common_feature.data.remote.realtime.stomp.StompUtil.connect
import com.welnelor.common_feature.data.remote.realtime.stomp.StompUtil.disconnect
import com.welnelor.common_feature.data.remote.realtime.stomp.StompUtil.publish
import com.welnelor.common_feature.data.remote.realtime.stomp.StompUtil.subscribe
import com.welnelor.common_feature.data.remote.realtime.stomp.StompUtil.unsubscribe
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

const val TAG = "okhttp.websocket"

@Singleton
class RealTimeWebSocketService @Inject constructor(
    @Named("webSocketHttpClient") private val webSocketClient: HttpClient
) {
    internal val _state = MutableStateFlow(RealtimeState<CldRealtimeMonitoring>())
    val state: StateFlow<RealtimeState<CldRealtimeMonitoring>> = _state
    /**
     * Fixed for the life of this singleton and used as the STOMP subscription id, so unsubscribe
     * cancels the same subscription that subscribe created.
     */
    private val clientId = UUID.randomUUID().toString()
    private var webSocketSession: DefaultClientWebSocketSession? = null
    /**
     * Only emptiness is checked: subscribing starts at CONNECTED when the set is non-empty and
     * stops after a message arrives with it empty; adding a name twice counts once.
     */
    internal val observsers = mutableSetOf<String>()
    /**
     * Lets updateDeviceStatus send SUBSCRIBE only once per connection; disconnect clears it.
     */
    private var isSubscribing = false
    /**
     * Unknown keys in a MESSAGE body are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * 구독자 추가
     */
    fun addObserver(name: String) {
        observsers.add(name)
    }

    /**
     * 구독자 제거
     */
    fun removeObserver(name: String) {
        observsers.remove(name)
    }

    /**
     * STOMP 구독 요청
     */
    internal suspend fun subscribe() {
        // The destination is read from CommonConfig.siteId at call time, e.g. site 7 subscribes to
        // /site/7/real-time/response; unsubscribe builds the same string.
        webSocketSession?.let { session ->
            session.subscribe(
                destination = "/site/${CommonConfig.siteId}/real-time/response",
                id = clientId
            )
        }
        isSubscribing = true
    }

    /**
     * STOMP 구독 해제 요청
     */
    internal suspend fun unsubscribe() {
        webSocketSession?.let { session ->
            session.unsubscribe(
                destination = "/site/${CommonConfig.siteId}/real-time/response",
                id = clientId
            )
        }
        isSubscribing = false
    }

    /**
     * STOMP 메시지 전송
     */
    internal suspend fun publish() {
        // Sends a bodiless SEND frame to the request destination; it follows subscribe in
        // onConnected.
        webSocketSession?.let { session ->
            session.publish(
                destination = "/site/${CommonConfig.siteId}/real-time/request"
            )
        }
    }

    /**
     * 소켓 수신 요청
     */
    private suspend fun receive(
        onConnected: suspend () -> Unit,
        onMessage: suspend () -> Unit,
        onError: suspend () -> Unit
    ) {
        val isDebug = CommonConfig.buildType == BuildType.Debug
        val session = webSocketSession ?: return
        // consumeEach suspends until the incoming channel closes and handles frames one at a time,
        // so the callbacks below run inside this loop; a frame that is not text makes the cast
        // throw, which connect catches.
        session.incoming.consumeEach { frame ->
            val text = (frame as Frame.Text).readText()
            if (isDebug) {
                Log.i(TAG, "### onReceive\n$text")
            }
            // The STOMP command is the first line, e.g. text starting with MESSAGE and a newline
            // gives MESSAGE; an empty frame yields an empty first line and takes the else branch.
            when (text.lines().firstOrNull()) {
                "ERROR" -> {
                    // 에러
                    _state.update { RealtimeState(connectionState = ConnectionState.FAILURE) }
                    onError()
                }

                "CONNECTED" -> {
                    // 연결 완료
                    _state.update { RealtimeState(connectionState = ConnectionState.CONNECTED) }
                    onConnected()
                }

                "MESSAGE" -> {
                    // 데이터 반환
                    var value: MqttMonitoringResponse? = null
                    // A body that fails to decode leaves value null, and the state is still set to
                    // CONNECTED with data mapped from null.
                    try {
                        val jsonText = StompUtil.getMessage(text)
                        value = json.decodeFromString<MqttMonitoringResponse>(jsonText)
                    } catch (e: Exception) {
                        // 파싱 실패 시 null 유지
                    }
                    if (isDebug) {
                        Log.i(TAG, "### onResponse\n$value")
                    }
                    _state.update {
                        RealtimeState(
                            data = RealtimeMapper.toCldRealtimeMonitoring(CommonConfig.systemConfig, value),
                            connectionState = ConnectionState.CONNECTED
                        )
                    }
                    onMessage()
                }

                "RECEIPT" -> {
                    // 처리 없음
                }

                else -> {
                    // 미정의
                    _state.update { RealtimeState(connectionState = ConnectionState.FAILURE) }
                    onError()
                }
            }
        }
    }

    /**
     * 장치 상태 업데이트
     */
    suspend fun updateDeviceStatus(isHealth: Boolean) {
        // CONNECTED: unhealthy disconnects and healthy subscribes if not yet subscribed;
        // CONNECTING: only unhealthy acts; any other state with a healthy device opens a new
        // session unless the current one is still active.
        when (state.value.connectionState) {
            ConnectionState.CONNECTED -> {
                if (isHealth.not()) {
                    disconnect(isError = false)
                }
                else {
                    if (isSubscribing.not()) {
                        subscribe()
                    }
                }
            }

            ConnectionState.CONNECTING -> {
                if (isHealth.not()) {
                    disconnect(isError = false)
                }
            }

            else -> {
                if (isHealth.not()) return
                if (webSocketSession?.isActive == true) return
                // If createSession fails the session stays null, connect then returns at once, and
                // the FAILURE state set by createSession remains.
                createSession()
                connect()
            }
        }
    }

    /**
     * webscoket 세션 생성
     */
    suspend fun createSession() {
        // CONNECTING is published before the socket opens, so a healthy report arriving meanwhile
        // hits the CONNECTING branch and starts no second session.
        _state.update {
            RealtimeState(
                data = RealtimeMapper.toCldRealtimeMonitoring(CommonConfig.systemConfig, null as WebSocketResponse?),
                connectionState = ConnectionState.CONNECTING
            )
        }
        // Any earlier session is closed before its reference is replaced.
        webSocketSession?.close()
        webSocketSession = try {
            webSocketClient.webSocketSession(CommonConfig.region.getRealRegion(CommonConfig.buildFlavor).websocketUrl())
        } catch (e: Exception) {
            _state.update {
                RealtimeState(
                    data = RealtimeMapper.toCldRealtimeMonitoring(CommonConfig.systemConfig, null as WebSocketResponse?),
                    connectionState = ConnectionState.FAILURE
                )
            }
            null
        }
    }

    /**
     * STOMP 연결 요청
     */
    suspend fun connect() {
        // Captured so that, after receive ends, disconnect runs only if no other call has replaced
        // or cleared the session meanwhile.
        val current = webSocketSession
        try {
            webSocketSession?.let { session ->
                session.connect(
                    token = CommonConfig.cloudToken
                )
            }
        } catch (e: Exception) {
            // A failed CONNECT send tears the session down and reports FAILURE.
            disconnect(isError = true)
            return
        }
        try {
            receive(
                onConnected = {
                    if (observsers.isNotEmpty()) {
                        subscribe()
                        publish()
                    }
                },
                onMessage = {
                    if (observsers.isEmpty()) {
                        unsubscribe()
                    }
                },
                onError = {
                    disconnect(isError = true)
                }
            )
        } catch (e: Exception) {
            disconnect(isError = true)
            return
        }
        // The incoming channel ended without an error, so the session is released here.
        if (current != null && webSocketSession === current) {
            disconnect(isError = false)
        }
    }

    /**
     * STOMP 연결 해제 요청
     */
    suspend fun disconnect(isError: Boolean) {
        // Clearing the flag means a new session starts with no subscription recorded.
        isSubscribing = false
        // Closes the WebSocket and drops the reference, so later subscribe, unsubscribe and
        // publish calls do nothing until createSession runs again.
        webSocketSession?.let { it.disconnect() }
        webSocketSession = null
        _state.update {
            RealtimeState(
                connectionState = if (isError) ConnectionState.FAILURE else ConnectionState.DISCONNECTED
            )
        }
        if (CommonConfig.buildType == BuildType.Debug) {
            Log.d(TAG, "### disconnect")
        }
    }

}
