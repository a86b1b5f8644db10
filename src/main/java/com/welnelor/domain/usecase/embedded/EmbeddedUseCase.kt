/*
 * Gives callers one injected singleton for talking to the embedded device. API version,
 * cloud-connect status and token requests go to EmbRepository, while Wi-Fi status, access-point
 * scans, connect, disconnect and internet state go to EmbNetworkManager. The cloud-status call
 * reads the manager's authToken each time it runs, so its result depends on whatever token the
 * manager holds at that moment.
 */
package com.welnelor.domain.usecase.embedded

import com.welnelor.domain.manager.EmbNetworkManager
import com.welnelor.domain.model.embedded.EmbCloudConnectStatus
import com.welnelor.domain.model.embedded.EmbNetworkStatus
import com.welnelor.domain.model.embedded.EmbToken
import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import com.welnelor.domain.remote.EmbResponse
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.EmbRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmbeddedUseCase @Inject constructor(
    private val embRepository: EmbRepository, private val embNetworkManager: EmbNetworkManager
) {

    suspend fun checkVersion(): SourceResult<String> {
        return embRepository.getApiVersion()
    }

    suspend fun getCloudConnectStatus(): SourceResult<EmbCloudConnectStatus> {
        // A null token becomes an empty string, so the repository is still called rather than the
        // call being skipped.
        return embRepository.getCloudConnectStatus(embNetworkManager.authToken ?: "")
    }

    suspend fun getToken(key: String, secret: String): SourceResult<EmbToken> {
        return embRepository.getToken(key, secret)
    }

    /**
     * This is not a suspend function: it only hands the token to the manager, which keeps it for
     * later calls.
     */
    fun setToken(token: String) {
        embNetworkManager.setToken(token)
    }

    suspend fun getWiFiConnectionStatus(): SourceResult<EmbWiFiStatus> {
        return embNetworkManager.getWiFiConnectionStatus()
    }

    /**
     * This cached status lives in the manager. It is separate from the suspending
     * getWiFiConnectionStatus query, and nothing here syncs the two.
     */
    fun setWiFiStatus(wiFiStatus: EmbWiFiStatus) {
        embNetworkManager.setWifiStatus(wiFiStatus)
    }

    /**
     * This can return null, so callers must handle a missing cached status.
     */
    fun getWifiStatus(): EmbWiFiStatus? {
        return embNetworkManager.getWifiStatus()
    }

    suspend fun getWiFiAPList(): SourceResult<List<WiFiAP>> {
        return embNetworkManager.getWiFiAPList()
    }

    suspend fun connectWiFi(ssid: String, password: String): SourceResult<EmbResponse> {
        return embNetworkManager.connectWiFi(ssid, password)
    }

    suspend fun disconnectWiFi(): SourceResult<EmbResponse> {
        return embNetworkManager.disconnectWifi()
    }

    suspend fun getWifiInternetConnectState(): SourceResult<EmbNetworkStatus> {
        return embNetworkManager.getWifiInternetConnectState()
    }
}
