/*
 * Declares suspend calls that first obtain an EmbToken from a key and a secret. An authToken
 * String is then passed to the Wi-Fi, cloud, mobile and internet status calls. Results come
 * wrapped in SourceResult. Connecting and disconnecting Wi-Fi return an EmbResponse, while the
 * connection state is read through separate status calls.
 */
package com.welnelor.domain.repository

import com.welnelor.domain.model.embedded.EmbCloudConnectStatus
import com.welnelor.domain.model.embedded.EmbMobileConnectionStatus
import com.welnelor.domain.model.embedded.EmbMobileInternet
import com.welnelor.domain.model.embedded.EmbNetworkStatus
import com.welnelor.domain.model.embedded.EmbToken
import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import com.welnelor.domain.remote.EmbResponse
import com.welnelor.domain.remote.SourceResult

interface EmbRepository {
    suspend fun getToken(key : String, secret : String) : SourceResult<EmbToken>

    /**
     * Along with getToken, the only call here that takes no authToken.
     */
    suspend fun getApiVersion() : SourceResult<String>

    suspend fun getWiFiAPList(authToken: String) : SourceResult<List<WiFiAP>>

    suspend fun postConnectWifi(authToken: String, ssid: String, password: String): SourceResult<EmbResponse>

    suspend fun getWiFiConnectionStatus(authToken : String) : SourceResult<EmbWiFiStatus>

    suspend fun postDisconnectWifi(authToken: String): SourceResult<EmbResponse>

    suspend fun getCloudConnectStatus(authToken: String): SourceResult<EmbCloudConnectStatus>

    suspend fun getMobileConnectionStatus(authToken: String): SourceResult<EmbMobileConnectionStatus>

    suspend fun getMobileInternetStatus(authToken: String): SourceResult<EmbMobileInternet>

    /**
     * networkType is an Int whose allowed values this interface does not define.
     */
    suspend fun getInternetConnectionState(authToken: String, networkType: Int): SourceResult<EmbNetworkStatus>
}
