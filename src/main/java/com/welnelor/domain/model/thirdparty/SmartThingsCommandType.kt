/*
 * Each command type carries a fixed string code, read through its code property.
 */
package com.welnelor.domain.model.thirdparty

enum class SmartThingsCommandType(val code: String) {
    Switch("switch"),
    ControlMode("airConditionerMode"),
    Temperature("thermostatCoolingSetpoint")
}
