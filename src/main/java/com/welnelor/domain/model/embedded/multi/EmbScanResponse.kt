/*
 * Holds firmware version strings for five components plus the hub serial number, all required
 * because none has a default.
 */
package com.welnelor.domain.model.embedded.multi

data class EmbScanResponse(
    val emsFwVersion: String,
    val gemFwVersion: String,
    val hubFwVersion: String,
    val pcsFwVersion: String,
    val bmsFwVersion: String,
    val hubSerialNumber: String
)
