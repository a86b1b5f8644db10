/*
 * Lists theme choices; parse matches names case-sensitively, so unknown text such as "dark" falls
 * back to Auto.
 */
package com.welnelor.domain.constants

enum class Theme {
    Auto, Dark, Light;

    companion object {
        fun parse(theme: String): Theme {
            return try {
                valueOf(theme)
            } catch (e: IllegalArgumentException) {
                Auto
            }
        }
    }
}
