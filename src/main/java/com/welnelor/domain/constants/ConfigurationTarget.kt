/*
 * Targets a configuration can apply to, each with a lowercase string value.
 */
package com.welnelor.domain.constants

enum class ConfigurationTarget(val value: String) {
    SITE("site"),
    ACES("aces"),
    ACCB("accb")
}
