/*
 * Pairs each EMS role with the string code that identifies it.
 */
package com.welnelor.domain.constants.type

enum class EmsTypeCode(val code: String) {
    StandAlone("0"),
    Primary("1"),
    Secondary("2")
}
