/*
 * Three-state connection progress with no extra data attached to any state.
 */
package com.welnelor.domain.constants

enum class ConnectionStatus {
    Connecting,
    Disconnected,
    Connected;
}
