/*
 * Report granularities, each mapped to a lowercase string value.
 */
package com.welnelor.domain.constants

enum class ReportInterval(
    val value: String
) {
    Hourly("hourly"),
    Minute("minute"),
    Daily("daily"),
    Monthly("monthly"),
    Yearly("yearly")
}
