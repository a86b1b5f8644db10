/*
 * Reads and watches network connectivity as ConnectionState values. A one-off check looks at the
 * active network and its capabilities. observeConnectivityAsFlow wraps a ConnectivityManager
 * callback for Wi-Fi networks with internet capability in a callbackFlow, and sends the one-off
 * result right after registering. connectivityState seeds a Compose State with the one-off check,
 * then updates it from the flow while the composable stays in composition.
 */
package com.welnelor.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * [현재] 네트워크 상태 체크
 */
fun Context.getCurrentConnectivityState(): ConnectionState {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.getCurrentConnectivityState()
}

/**
 * [현재] 네트워크 상태 체크
 */
private fun ConnectivityManager.getCurrentConnectivityState(): ConnectionState {
    // Unavailable is returned when there is no active network or the system gives no capabilities
    // for it; this check covers any transport, not only Wi-Fi.
    val activeNetwork = activeNetwork ?: return ConnectionState.Unavailable
    getNetworkCapabilities(activeNetwork) ?: return ConnectionState.Unavailable

    // This starting value is what is returned once an active network with capabilities exists.
    var connectionState: ConnectionState = ConnectionState.Available

    val networkCallback = object : ConnectivityManager.NetworkCallback(
        ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
    ) {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connectionState = ConnectionState.Available
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            connectionState = ConnectionState.Lost
        }

        override fun onUnavailable() {
            super.onUnavailable()
            connectionState = ConnectionState.Unavailable
        }
    }

    registerNetworkCallback(
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build(),
        networkCallback
    )
    unregisterNetworkCallback(networkCallback)

    return connectionState
}

/**
 * 서버와 통신을 할수 있을 때에만
 */
fun Context.observeConnectivityAsFlow(): Flow<ConnectionState> = callbackFlow {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Each Available or Lost report from the system is pushed into the flow without suspending
    // inside the callback.
    val networkCallback = NetworkCallback { state ->
        trySend(state)
    }

    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

    // The snapshot is sent after registration, so a change that happens in between still arrives
    // through the callback.
    val currentState = connectivityManager.getCurrentConnectivityState()
    trySend(currentState)

    // Runs when the collector is cancelled and removes the callback so it does not outlive the
    // flow.
    awaitClose {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

/**
 * Maps onAvailable to Available and onLost to Lost; no other callbacks are overridden, so
 * Unavailable is never reported through this object.
 */
fun NetworkCallback(callback: (ConnectionState) -> Unit): ConnectivityManager.NetworkCallback =
    object : ConnectivityManager.NetworkCallback() {
        /**
         * 사용가능한 네트워크 일때
         */
        override fun onAvailable(network: Network) {
            callback(ConnectionState.Available)
        }

        /**
         * 네트워크를 사용할 수 없는 상황으로 전환 되었을 때
         */
        override fun onLost(network: Network) {
            callback(ConnectionState.Lost)
        }
    }

@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current
    // The argument is evaluated on every recomposition, but only the first value seeds the State;
    // leaving composition cancels the producer, which closes the flow and unregisters its
    // callback.
    return produceState(initialValue = context.getCurrentConnectivityState()) {
        context.observeConnectivityAsFlow().collect { value = it }
    }
}
