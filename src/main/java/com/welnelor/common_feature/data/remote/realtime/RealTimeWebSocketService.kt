package com.welnelor.common_feature.data.remote.realtime

/**
 * Log tag for websocket traffic; StompUtil writes the same string literally.
 */
const val TAG = "okhttp.websocket"
