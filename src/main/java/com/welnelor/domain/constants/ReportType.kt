/*
 * Report data series, each paired with a short lowercase string value.
 */
package com.welnelor.domain.constants

enum class ReportType(
    val value: String
) {
    Generation("gen"),
    Consumption("con"),
    Demand("demand"),
    Charge("charge"),
    Discharge("discharge"),
    FeedIn("feedin"),
    SOC("soc")
}
