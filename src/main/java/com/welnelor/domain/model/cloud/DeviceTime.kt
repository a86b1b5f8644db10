/*
 * Wraps a single device time value, kept as an unparsed String.
 */
package com.welnelor.domain.model.cloud

data class DeviceTime(
    val time: String,
)
