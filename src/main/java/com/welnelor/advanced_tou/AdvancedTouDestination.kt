/*
 * Enumerates nine destinations for energy management, schedule and preset adding, editing and
 * tables.
 */
package com.welnelor.advanced_tou

enum class AdvancedTouDestination {
    AdvancedEnergyManagement,
    DeleteSchedule,
    AddSchedule,
    ScheduleTimeTable,
    EditSchedule,
    PresetSetting,
    AddPreset,
    PresetTimeTable,
    EditPreset;
}
