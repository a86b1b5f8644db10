/*
 * Turns embedded network responses into domain models: per-interface presence, internet
 * reachability and address for Ethernet, Wi-Fi and LTE, and cloud and network link states.
 */
package com.welnelor.data.remote.mapper.embedded

import com.welnelor.data.remote.entity.embedded.EmbMobileConnectionResponse
import com.welnelor.data.remote.entity.embedded.EmbMobileInternetResponse
import com.welnelor.domain.model.embedded.EmbMobileConnectionStatus
import com.welnelor.domain.model.embedded.EmbMobileInternet

object EmbMobileMapper {

    fun toEmbInternetStatus(response: EmbMobileInternetResponse): EmbMobileInternet {
        // A missing interface block makes that interface absent and offline; Wi-Fi carries no
        // address.
        return EmbMobileInternet(
            isLanExist = response.ethernet?.isDevExist ?: false,
            isLanInternetConnected = response.ethernet?.internetConnection ?: false,
            lanAddress = response.ethernet?.address ?: "",
            isWifiExist = response.wifi?.isDevExist ?: false,
            isWifiInternetConnected = response.wifi?.internetConnection ?: false,
            isCellularExist = response.lte?.isDevExist ?: false,
            isCellularInternetConnected = response.lte?.internetConnection ?: false,
            cellularAddress = response.lte?.address ?: ""
        )
    }

    fun toEmbConnectionStatus(response: EmbMobileConnectionResponse): EmbMobileConnectionStatus {
        // Each link is connected only when its status equals 1; a missing block or null status
        // compares unequal and gives false.
        return EmbMobileConnectionStatus(
                isCloudConnected = response.cloud?.status == 1,
                isNetworkConnected = response.network?.status == 1
        )
    }
}
