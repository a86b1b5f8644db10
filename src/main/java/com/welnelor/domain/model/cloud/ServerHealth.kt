/*
 * Server health check result, carried as one Boolean flag named isHealth.
 */
package com.welnelor.domain.model.cloud

data class ServerHealth(
    val isHealth: Boolean
)
