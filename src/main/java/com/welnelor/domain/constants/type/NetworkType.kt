/*
 * Maps network codes to connection types; codeToType returns All for any code outside 0–3, such as
 * 7.
 */
package com.welnelor.domain.constants.type

enum class NetworkType(val code: Int) {
    LAN(0),
    WiFi(1),
    LTE(2),
    All(3);

    companion object {
        fun codeToType(code: Int): NetworkType {
            return when (code) {
                0 -> LAN
                1 -> WiFi
                2 -> LTE
                3 -> All
                else -> All
            }
        }
    }
}
