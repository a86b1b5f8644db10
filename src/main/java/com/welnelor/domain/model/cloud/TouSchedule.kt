/*
 * Date range and operation mode with separate weekday and weekend slot lists; storm cover defaults
 * to Disabled.
 */
package com.welnelor.domain.model.cloud

data class TouSchedule(
    val operationMode: String,
    val startDate: String,
    val endDate: String,
    val weekday: List<TouTimeMode>,
    val weekend: List<TouTimeMode>,
    val stormCoverStatus: StormCoverStatus = StormCoverStatus.Disabled
)
