/*
 * Lists generator choices, each with the title text for that option.
 */
package com.welnelor.domain.constants.type

enum class GeneratorType(val title: String) {
    NotUse("Not Used"),
    Guardian("Guardian 14kW #7223")
}
