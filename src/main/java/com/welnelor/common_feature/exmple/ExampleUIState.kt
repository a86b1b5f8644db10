/*
 * Immutable state holding the two strings that ExampleScreen displays.
 */
package com.welnelor.common_feature.exmple

data class ExampleUIState(
    val text: String,
    val message: String
)
