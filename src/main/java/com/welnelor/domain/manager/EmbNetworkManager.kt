/*
 * Wraps the embedded-device repository so each Wi-Fi call carries the stored auth token, and keeps
 * a cached Wi-Fi status. setToken must run before these calls, since until then they send an empty
 * token.
 */
package com.welnelor.domain.manager

import com.welnelor.domain.constants.type.NetworkType
import com.welnelor.domain.model.embedded.EmbNetworkStatus
import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import com.welnelor.domain.remote.EmbResponse
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.EmbRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the token and cached status are shared by every class that injects this manager.
 */
@Singleton
class EmbNetworkManager @Inject constructor(
    private val embRepository: EmbRepository
){

    var authToken: String? = null

    /**
     * Only changed through setWifiStatus; getWiFiConnectionStatus fetches a status but does not
     * store it here.
     */
    var wiFiStatus :EmbWiFiStatus? = null

    fun setToken(token: String) {
        authToken = token
    }

    suspend fun getWiFiConnectionStatus(): SourceResult<EmbWiFiStatus> {
        return embRepository.getWiFiConnectionStatus(authToken?: "")
    }

    fun setWifiStatus(wiFiStatus :EmbWiFiStatus) {
        this.wiFiStatus = wiFiStatus
    }

    fun getWifiStatus(): EmbWiFiStatus? {
        return this.wiFiStatus
    }

    suspend fun getWiFiAPList(): SourceResult<List<WiFiAP>> {
        return embRepository.getWiFiAPList(authToken?: "")
    }

    suspend fun connectWiFi(ssid: String, password: String ): SourceResult<EmbResponse> {
        return embRepository.postConnectWifi(authToken?: "", ssid, password)
    }

    suspend fun disconnectWifi(): SourceResult<EmbResponse> {
        return embRepository.postDisconnectWifi(authToken ?: "")
    }


    suspend fun getWifiInternetConnectState(): SourceResult<EmbNetworkStatus> {
        // Asks for the Wi-Fi link only, by passing the WiFi network type code.
        return embRepository.getInternetConnectionState(authToken ?: "", NetworkType.WiFi.code)
    }
}
