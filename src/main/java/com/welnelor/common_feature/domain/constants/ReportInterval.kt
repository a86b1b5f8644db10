/*
 * Report interval granularities, each carrying the lowercase string held in value.
 */
package com.welnelor.common_feature.domain.constants

/**
 * ReportInterval
 */

enum class ReportInterval(val value: String) {
    Hourly("hourly"),
    Minute("minute"),
    Daily("daily"),
    Monthly("monthly"),
    Yearly("yearly"),
    ;
}
