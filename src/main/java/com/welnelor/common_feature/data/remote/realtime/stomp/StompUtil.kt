/*
 * Builds and sends STOMP client frames over a Ktor WebSocket session and extracts the body of
 * received frames. Extension functions on the session give each command its header list, and
 * sendFrame turns command plus headers into one text frame.
 */
package com.welnelor.common_feature.data.remote.realtime.stomp

import android.util.Log
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.BuildType
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.send

object StompUtil {
    // Returns the frame body (the part after the blank line) without trailing NUL terminators
    fun getMessage(message: String): String {
        return try {
            // Only the text between the first and second blank line is kept, e.g. MESSAGE, a
            // header line, a blank line, then {"a":1} and NUL gives {"a":1}; a frame with no blank
            // line gives an empty string.
            message.split("\n\n").getOrNull(1)?.trimEnd(0x0.toChar()) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * CONNECT carries the token as a Bearer Authorization header and offers STOMP versions 1.1 and
     * 1.2.
     */
    suspend fun DefaultClientWebSocketSession.connect(token: String) {
        val headers = listOf(
            authorizationHeader(token),
            acceptVersionHeader()
        )

        sendFrame(ClientFrameType.CONNECT, headers)
    }

    /**
     * With ack:auto, messages count as acknowledged on delivery, so no ACK frames are sent.
     */
    suspend fun DefaultClientWebSocketSession.subscribe(destination: String, id: String) {
        val headers = listOf(
            destinationHeader(destination),
            idHeader(id),
            ackHeader()
        )

        sendFrame(ClientFrameType.SUBSCRIBE, headers)
    }

    suspend fun DefaultClientWebSocketSession.unsubscribe(destination: String, id: String) {
        val headers = listOf(
            destinationHeader(destination),
            idHeader(id)
        )

        sendFrame(ClientFrameType.UNSUBSCRIBE, headers)
    }

    suspend fun DefaultClientWebSocketSession.publish(destination: String) {
        sendFrame(
            ClientFrameType.SEND,
            listOf(destinationHeader(destination))
        )
    }

    /**
     * Closes the WebSocket directly; no DISCONNECT frame is sent.
     */
    suspend fun DefaultClientWebSocketSession.disconnect() {
        close()
    }

    private suspend fun DefaultClientWebSocketSession.sendFrame(
        clientFrameType: ClientFrameType,
        headers: List<Pair<String, String>>
    ) {
        // STOMP frame: command line, header lines, blank line, NUL terminator
        val data = buildString {
            // For SUBSCRIBE this gives the command line, then destination, id and ack lines, then
            // an empty line and NUL.
            append(clientFrameType.name).append("\n")
            headers.forEach { (key, value) ->
                append("$key:$value")
                append("\n")
            }
            append("\n\u0000")
        }

        if (CommonConfig.buildType == BuildType.Debug)
            Log.i(
                "okhttp.websocket",
                "### onSend \n${data.replace(Regex("(?m)^Authorization:.*$"), "Authorization:***")}"
            )

        send(data)
    }

    private fun destinationHeader(destination: String) =
        "destination" to destination

    private fun acceptVersionHeader() =
        "accept-version" to "1.1, 1.2"

    private fun ackHeader() =
        "ack" to "auto"

    fun receiptHeader() =
        "receipt" to "subscribe"

    private fun authorizationHeader(token: String) =
        "Authorization" to "Bearer $token"

    private fun idHeader(id: String) = "id" to id
}
