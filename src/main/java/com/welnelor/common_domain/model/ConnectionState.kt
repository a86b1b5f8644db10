/*
 * Lists the connection stages that RealtimeState reports alongside its data.
 */
package com.welnelor.common_domain.model

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    FAILURE,
    DISCONNECTED
}
