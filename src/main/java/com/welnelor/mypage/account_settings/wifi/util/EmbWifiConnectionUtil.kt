/*
 * Chooses the access point configuration for the gateway type, checks that Wi-Fi is on and that
 * the derived name is usable, then asks ConnectivityManager for a Wi-Fi network with that name and
 * WPA2 passphrase. The outcome reaches the caller through the callbacks. The networkCallback field
 * ties consecutive connect calls together: each call unregisters the previous request before it
 * registers its own, so this instance keeps at most one request outstanding.
 */
package com.welnelor.mypage.account_settings.wifi.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import com.welnelor.device_connect.wifi.configuration.FoxWifiConfiguration
import com.welnelor.device_connect.wifi.configuration.WifiConfiguration
import com.welnelor.domain.constants.GenType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Joins the phone to the access point of the site's gateway, whose name and password follow from
 * the device id and the gateway type. Routing the app's traffic over that network is left to
 * NetworkUtil.registerEmbeddedNetwork.
 */
@Singleton
class EmbWifiConnectionUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    private val foxConfiguration: FoxWifiConfiguration,
    private val acConfiguration: AcWifiConfiguration,
    private val gen3WifiConfiguration: Gen3WifiConfiguration,
) {
    /**
     * Looked up again on every read, through the application context.
     */
    private val wifiManager: WifiManager
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The request of the last connect, released before the next one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun isWifiEnable(): Boolean = wifiManager.isWifiEnabled

    /**
     * Before any request is made, failures are reported synchronously and checked in this order:
     * GEN2, Wi-Fi off, blank name. Otherwise the system callback reports success or failure later.
     */
    fun connect(
        deviceId: String,
        genType: GenType,
        onSuccess: () -> Unit,
        onFailure: (WifiConnectFailureType) -> Unit,
    ) {
        val configuration: WifiConfiguration = when (genType) {
            GenType.FoxESS -> foxConfiguration
            GenType.AcSys -> acConfiguration
            GenType.GEN3 -> gen3WifiConfiguration
            // onFailure returns Unit, so this line both reports the failure and leaves connect.
            GenType.GEN2 -> return onFailure(WifiConnectFailureType.NotSupported)
        }
        if (!isWifiEnable()) return onFailure(WifiConnectFailureType.WifiDisabled)

        val ssid = configuration.getSSID(deviceId)
        if (ssid.isBlank()) return onFailure(WifiConnectFailureType.InvalidDeviceId)

        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(configuration.getPassword(deviceId))
            .build()
        // The gateway's access point has no internet, so that capability is not required.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()

        // runCatching swallows the exception that unregisterNetworkCallback throws for a callback
        // that is no longer registered, such as one whose request already ended in onUnavailable.
        networkCallback?.let { runCatching { connectivityManager.unregisterNetworkCallback(it) } }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                onSuccess()
            }

            override fun onUnavailable() {
                onFailure(WifiConnectFailureType.Unavailable)
            }
        }
        networkCallback = callback
        // If no matching network appears within 30 000 ms, onUnavailable reports Unavailable. On
        // success, the request stays registered and so keeps the network up until the next connect
        // releases it.
        connectivityManager.requestNetwork(request, callback, CONNECT_TIMEOUT_MS)
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 30_000
    }
}
