/*
 * Pairs a user's id and email with an access token; id defaults to 0.
 */
package com.welnelor.domain.model.local

data class FamilyAccount(
    val id: Long = 0,
    val userId: String,
    val userEmail: String,
    val accessToken: String
)
