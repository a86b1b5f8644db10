/*
 * Holds one terms document's name, version and content, and whether it is required.
 */
package com.welnelor.domain.model.cloud

data class Terms(
    val isRequired: Boolean,
    val version: String,
    val name: String,
    val content: String
)
