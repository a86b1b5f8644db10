/*
 * STOMP commands the server sends; receive matches the same names as strings.
 */
package com.welnelor.common_feature.data.remote.realtime.stomp

/**
 * Server frame types
 */
enum class ServerFrameType {
    CONNECTED,
    MESSAGE,
    ERROR,
    RECEIPT
}
