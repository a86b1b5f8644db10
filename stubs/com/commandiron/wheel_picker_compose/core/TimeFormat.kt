// Stand-in for commandiron WheelPickerCompose's TimeFormat (com.commandiron:WheelPickerCompose; not
// served by Maven Central): 24-hour wheels, or 12-hour wheels with an AM/PM wheel.
package com.commandiron.wheel_picker_compose.core

enum class TimeFormat {
    HOUR_24, AM_PM
}
