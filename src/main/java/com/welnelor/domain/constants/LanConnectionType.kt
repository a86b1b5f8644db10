/*
 * Choice between automatic and manual LAN setup, with no attached data.
 */
package com.welnelor.domain.constants

enum class LanConnectionType {
    Automatic,
    Manual
}
