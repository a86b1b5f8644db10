/*
 * Describes one storm cover event, with its dates and type kept as plain strings.
 */
package com.welnelor.common_feature.domain.model

data class StormCoverEvent(
    val eventId: String,
    val startDate: String,
    val endDate: String,
    val eventType: String,
    val notificationFlag: Int,
)
