/*
 * Immutable latitude, longitude and address text, with value equality and copy() from the data
 * class.
 */
package com.welnelor.mypage.installation_settings

data class AddressState(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val address: String = ""
)
