package com.welnelor.data.remote.mapper.embedded

import com.welnelor.data.remote.entity.embedded.EmbMobileConnectionResponse
import com.welnelor.data.remote.entity.embedded.EmbMobileInternetResponse
import com.welnelor.domain.model.embedded.EmbMobileConnectionStatus
import com.welnelor.domain.model.embedded.EmbMobileInternet

object EmbMobileMapper {

    fun toEmbInternetStatus(response: EmbMobileInternetResponse): EmbMobileInternet {
        // A missing ethernet, wifi or lte block reads as absent and offline, with an empty
        // address; no wifi address is carried over.
        return EmbMobileInternet(
            isEthernetAttached = response.ethernet?.isDevExist ?: false,
            isEthernetInternetActive = response.ethernet?.internetConnection ?: false,
            ethernetAddress = response.ethernet?.address ?: "",
            isWifiInstalled = response.wifi?.isDevExist ?: false,
            isWifiInternetActive = response.wifi?.internetConnection ?: false,
            isLteInstalled = response.lte?.isDevExist ?: false,
            isLteInternetActive = response.lte?.internetConnection ?: false,
            lteAddress = response.lte?.address ?: ""
        )
    }

    fun toEmbConnectionStatus(response: EmbMobileConnectionResponse): EmbMobileConnectionStatus {
        // Only status 1 counts as connected; a missing cloud or network block gives false.
        return EmbMobileConnectionStatus(
                isCloudConnect = response.cloud?.status == 1,
                isNetworkConnect = response.network?.status == 1
        )
    }
}
