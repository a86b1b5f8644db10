/*
 * Configuration kinds, each carrying the short string code held in value.
 */
package com.welnelor.domain.constants

enum class CldConfigurationType(val value: String) {
    Basic("BS"),
    Advanced("AS"),
    Tou("BS_TOU")
}
