/*
 * Pairs each configuration message type with a string code; Tou carries BS_TOU.
 */
package com.welnelor.domain.model.cloud

enum class CldConfigurationMessageType(val value: String) {
    Basic("BS"),
    Advanced("AS"),
    Tou("BS_TOU")
}
