/*
 * Holds the 0–100 thresholds that strengthToWifiLevel compares with strict greater-than checks.
 */
@file:JvmName("WifiLevelKt")

package com.welnelor.domain.constants.WiFi

const val SIGNAL_HIGH = 80
const val SIGNAL_MEDIUM = 60
const val SIGNAL_LOW = 40
const val SIGNAL_NONE = 20
