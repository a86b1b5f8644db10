/*
 * Names three configuration targets, each carrying a lowercase string value.
 */
package com.welnelor.domain.model.cloud

enum class ConfigurationTarget(val value: String) {
    SITE("site"),
    ACES("aces"),
    ACCB("accb")
}
