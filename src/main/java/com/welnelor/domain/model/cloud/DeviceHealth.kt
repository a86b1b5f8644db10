/*
 * Wraps a single flag reporting whether a device is healthy.
 */
package com.welnelor.domain.model.cloud

data class DeviceHealth (
    val isHealth: Boolean
)
