/*
 * Describes one storm cover event with string dates, a string type and an integer notification
 * flag.
 */
package com.welnelor.domain.model.cloud

data class StormCoverEvent(
    val eventId: String,
    val startDate: String,
    val endDate: String,
    val eventType: String,
    val notificationFlag: Int
)
