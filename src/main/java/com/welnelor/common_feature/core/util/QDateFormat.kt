/*
 * Maps named uses across screens to date and time pattern strings in the standard pattern-letter
 * syntax, so each request, response, picker or label format is chosen by enum constant instead of
 * being written inline.
 */
package com.welnelor.common_feature.core.util

enum class QDateFormat(val pattern: String) {
    // Home
    EnergyDayChartTimeline("hh:mm a"),
    EnergyDayChartDate("dd MMM yyyy"),
    /**
     * Several constants share the same pattern, such as the yyyyMMdd ones here and below, but each
     * is its own entry, so editing one leaves the others unchanged.
     */
    EnergyDayChartRequest("yyyyMMdd"),
    EnergyDayChartResponse("yyyyMMddHHmm"),

    EnergyMonthPicker("yyyyMM"),
    EnergyMonthChartDate("MMM yyyy"),
    EnergyMonthChartRequest("yyyyMM"),
    EnergyMonthChartResponse("yyyyMMdd"),
    EnergyDatePicker("yyyyMMdd"),

    EnergyYearPicker("yyyy"),
    EnergyYearChartDate("yyyy"),
    EnergyYearChartTimeline("MMM"),
    EnergyYearChartRequest("yyyy"),
    EnergyYearChartResponse("yyyyMM"),

    EnergyLifetimeChart("yyyy"),
    EnergyLifetimeChartResponse("yyyy"),
    // Tou
    TouDate("dd MMM, yyyy"),
    TouDateRequest("yyyyMMdd"),
    /**
     * HH is the 24-hour field, unlike the 12-hour hh plus a marker used for the day chart
     * timeline.
     */
    TouEmptyTime("HH:mm"),

    TouEmptyTimeHour("HH"),

    // Home
    HomeTodayChartRequest("yyyyMMdd"),
    HomeTodayChartResponse("yyyyMMdd"),
    HomeTodayChartUI("MM/dd"),

    // ProductInstallationDate
    ProductInstallationDate("dd MMM, yyyy"),

    // Mapper
    MapperDatePicker("yyyyMMdd"),

    // MyPage > Installation settings
    MyPageInstallationSettingDate("MMM dd, yyyy"),

    // Storm Cover
    StormCoverEventDate("MMM d, yyyy (HH:mm)"),

    // AC Hub
    ACHubInstallationDate("dd MMM, yyyy"),
    ACCombinerProductRegistrationDate("dd MMM, yyyy"),
    // Cellular plan
    CellularPlanDate("MMM dd, yyyy"),

    AdvancedTouScheduleDate("dd MMM")
}
