/*
 * Groups the ethernet, LTE and Wi-Fi link objects, where EmbLte and EmbWifi share one field shape.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbMobileInternetResponse(
    @SerializedName("ethernet")
    val ethernet: EmbEthernet?,
    @SerializedName("lte")
    val lte: EmbLte?,
    @SerializedName("wifi")
    val wifi: EmbWifi?
)
