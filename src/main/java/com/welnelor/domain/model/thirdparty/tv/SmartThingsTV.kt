/*
 * Holds a TV's power state as an immutable value compared by content.
 */
package com.welnelor.domain.model.thirdparty.tv

data class SmartThingsTV(
    val isOn: Boolean
)
