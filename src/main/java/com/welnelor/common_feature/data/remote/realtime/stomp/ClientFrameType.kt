/*
 * STOMP commands the client sends; each name becomes the frame's command line.
 */
package com.welnelor.common_feature.data.remote.realtime.stomp

/**
 * Client frame types
 */
enum class ClientFrameType {
    CONNECT,
    SUBSCRIBE,
    SEND,
    DISCONNECT,
    UNSUBSCRIBE
}
