/*
 * Maps a realtime network state to the icon and string resource shown for a device's connection,
 * and getType is the conversion from the domain enum.
 */
package com.welnelor.common_feature.energy_flow.model

import com.welnelor.common_feature.R
import com.welnelor.common_feature.domain.constants.RealtimeNetworkType
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages

enum class NetworkConnectionType(val imageRes: QcImageRes, val stringResource: Int) {
    WIFI(imageRes = QcImages.Wifi, stringResource = R.string.network_connection_wifi),
    ETHERNET(imageRes = QcImages.Lan, stringResource = R.string.network_connection_ethernet),
    CELLULAR(imageRes = QcImages.CellularOn, stringResource = R.string.network_connection_cellular),
    /**
     * DISCONNECTED pairs the cellular-off icon with its own string resource instead of a network
     * name.
     */
    DISCONNECTED(
        imageRes = QcImages.CellularOff,
        stringResource = R.string.ha_txt_21
    );


    companion object {
        /**
         * The when covers every enum value with no else branch, so a new RealtimeNetworkType value
         * will not compile until it is mapped here.
         */
        fun getType(type: RealtimeNetworkType): NetworkConnectionType = when (type) {
            RealtimeNetworkType.WIFI -> WIFI
            RealtimeNetworkType.CELLULAR -> CELLULAR
            RealtimeNetworkType.ETHERNET -> ETHERNET
            RealtimeNetworkType.DISCONNECTED -> DISCONNECTED
        }
    }
}
