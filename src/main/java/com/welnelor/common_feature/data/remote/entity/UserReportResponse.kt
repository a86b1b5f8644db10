/*
 * Decodes a user report reply into a nullable result object and a nullable status string.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserReportResponse(
    val result: UserReportResult?,
    val status: String?,
)
