package com.welnelor.core.util

/**
 * hh is a 12-hour clock used with the a marker, and HH is a 24-hour clock. MMM gives the locale's
 * month abbreviation. Request and Response patterns must match the server's format exactly.
 * Constants that share a pattern stay separate so one screen can change without affecting the
 * others.
 */
enum class QDateFormat(val pattern: String) {
    // Analysis - Energy - Day
    EnergyDayChartTimeline("hh:mm a"),
    EnergyDayChartDate("dd MMM yyyy"),
    EnergyDayChartRequest("yyyyMMdd"),
    EnergyDayChartResponse("yyyyMMddHHmm"),


    // Analysis - Energy - Month
    EnergyMonthPicker("yyyyMM"),
    EnergyMonthChartDate("MMM yyyy"),
    EnergyMonthChartRequest("yyyyMM"),
    EnergyMonthChartResponse("yyyyMMdd"),


    // Analysis - Energy - All Date pickers
    EnergyDatePicker("yyyyMMdd"),
    EnergyYearPicker("yyyy"),


    // Analysis - Energy - Year
    EnergyYearChartDate("yyyy"),
    EnergyYearChartTimeline("MMM"),
    EnergyYearChartRequest("yyyy"),
    EnergyYearChartResponse("yyyyMM"),


    // Analysis - Energy - Lifetime
    EnergyLifetimeChart("yyyy"),
    EnergyLifetimeChartResponse("yyyy"),

    // ToU Configuration
    TouDate("dd MMM, yyyy"),
    TouDateRequest("yyyyMMdd"),
    TouEmptyTime("HH:mm"),
    TouEmptyTimeHour("HH"),


    // Home - Engage - Today
    HomeTodayChartRequest("yyyyMMdd"),
    HomeTodayChartResponse("yyyyMMdd"),
    HomeTodayChartUI("MM/dd"),


    // Product Detail
    ProductInstallationDate("dd MMM, yyyy"),


    // Mapper - Day Picker
    MapperDatePicker("yyyyMMdd"),


    // ACCombiner - OBF finish date
    MyPageInstallationSettingDate("MMM dd, yyyy"),


    // My Page - Storm Cover - Event Date
    // ACHub Product Detail - Installation Date
    // ACCombiner To Register AC Hub - Date
    StormCoverEventDate("MMM d, yyyy (HH:mm)"),
    ACHubInstallationDate("dd MMM, yyyy"),
    ACCombinerProductRegistrationDate("dd MMM, yyyy"),
    CellularPlanDate("MMM dd, yyyy"),


    // timeline
    AdvancedTouScheduleDate("dd MMM");
}
