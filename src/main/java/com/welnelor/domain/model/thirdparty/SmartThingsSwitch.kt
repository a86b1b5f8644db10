/*
 * Maps the two switch states to their lowercase string codes.
 */
package com.welnelor.domain.model.thirdparty

enum class SmartThingsSwitch(val code: String) {
    On("on"),
    Off("off")
}
