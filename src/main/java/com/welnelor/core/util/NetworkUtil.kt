/*
 * Routes the whole process's traffic onto a chosen transport unless the connection type is USB.
 * Each register call adds a new callback for cellular or Wi-Fi networks. When a matching network
 * becomes available, the process is bound to it, so a later binding replaces an earlier one. The
 * callbacks stay registered, so repeated calls keep adding listeners.
 */
package com.welnelor.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.welnelor.domain.constants.NetworkConnectionType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkUtil @Inject constructor(
    @ApplicationContext
    private val context: Context,
) {

    fun registerCloudNetwork(connectionType: NetworkConnectionType) {
        if(connectionType != NetworkConnectionType.USB) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

            connectivityManager.registerNetworkCallback(
                builder.build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // bindProcessToNetwork makes sockets opened by this process use this
                        // cellular network until another bind changes it.
                        connectivityManager.bindProcessToNetwork(network)
                    }
                })
        }
    }

    fun registerEmbeddedNetwork(connectionType: NetworkConnectionType) {
        if(connectionType != NetworkConnectionType.USB) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

            connectivityManager.registerNetworkCallback(
                builder.build(),
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // This is the same binding as in the cellular case, so if both methods
                        // were called, whichever network reported last decides the route.
                        connectivityManager.bindProcessToNetwork(network)
                    }
                })
        }
    }
}
