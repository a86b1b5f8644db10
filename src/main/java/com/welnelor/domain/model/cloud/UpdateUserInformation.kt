/*
 * Immutable set of six user String fields, including phone code and password.
 */
package com.welnelor.domain.model.cloud

data class UpdateUserInformation(
    val userEmail: String,
    val userId: String,
    val userPhoneNumber: String,
    val localPhoneNumberCode: String,
    val userName: String,
    val userPassword: String
)
