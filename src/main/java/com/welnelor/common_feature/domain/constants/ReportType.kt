package com.welnelor.common_feature.domain.constants

/**
 * ReportType
 */

enum class ReportType(val value: String) {
    /**
     * Only Generation and Consumption use shortened codes; the rest are the lowercased names.
     */
    Generation("gen"),  // 발전량 - pv Generation
    Consumption("con"), // 소비량
    Demand("demand"),   // 수전량
    Charge("charge"),   // 배터리 충전
    Discharge("discharge"),     // 배터리 방전
    FeedIn("feedin"),           // 수출량
    SOC("soc"),                 // 충전 잔량

    ;
}
