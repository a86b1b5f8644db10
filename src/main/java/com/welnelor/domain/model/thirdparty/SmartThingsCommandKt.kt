/*
 * Command name strings for air-conditioner mode and cooling setpoint, grouped under the JVM class
 * SmartThingsCommandKt.
 */
@file:JvmName("SmartThingsCommandKt")

package com.welnelor.domain.model.thirdparty

public const val ControlModeCommand: String = "setAirConditionerMode"

public const val ControlTemperatureCommand: String = "setCoolingSetpoint"
