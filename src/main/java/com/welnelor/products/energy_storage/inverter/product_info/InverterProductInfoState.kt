/*
 * Immutable screen state for inverter product info; every field defaults to an empty string or
 * false until the ViewModel fills it.
 */
package com.welnelor.products.energy_storage.inverter.product_info

data class InverterProductInfoState(
    val modelName: String = "",
    val installDate: String = "",
    val serialNumber: String = "",
    val isFoxEss: Boolean = false,
    val foxBoxSerialNumber: String = "",
    val foxBoxInstallDate: String = ""
)
