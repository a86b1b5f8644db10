/*
 * Pairs a validity flag with an id, issuer and installer flag.
 */
package com.welnelor.domain.model.cloud

data class UserValidation(val isValid: Boolean, val id: String, val issuer: String, val isInstaller: Boolean)
