package com.welnelor.common_feature.domain.constants

/**
 * RealtimeType
 */

enum class RealtimeType {
    /**
     * Unknown is declared first, so its ordinal is 0.
     */
    Unknown,

    // One way Streaming
    SSE,

    // Bidirectional Streaming
    WebSocket,

    ;
}
