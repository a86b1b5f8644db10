/*
 * Generation types: matching is case-insensitive through uppercase(), so "ac_sys" gives AcSys and
 * every unrecognised value defaults to GEN2.
 */
package com.welnelor.domain.constants

enum class GenType {
    GEN2,GEN3,FoxESS,AcSys;

    companion object {
        fun parse(string: String): GenType {
            return when (string.uppercase()) {
                "GEN3" -> GEN3
                "FOX_ESS_H3" -> FoxESS
                "AC_SYS" -> AcSys
                else -> GEN2
            }
        }
    }
}
