/*
 * Holds a smart plug's on or off state as an immutable value compared by content.
 */
package com.welnelor.domain.model.thirdparty.smartplug

data class SmartThingsSmartPlug(
    val isOn: Boolean
)
