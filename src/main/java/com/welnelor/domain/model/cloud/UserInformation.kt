/*
 * Holds a user's profile, contact and preference fields as one immutable value; every field must
 * be supplied and none accepts null.
 */
package com.welnelor.domain.model.cloud

data class UserInformation(
    val userName: String,
    val userEmail: String,
    val userId: String,
    val isArcstream: Boolean,
    val userPhoneNumber: String,
    val localPhoneNumberCode: String,
    val siteId: String,
    val isAlarmMailReceive: Boolean,
    val userPassword: String,
    val isIndividualUsage: Boolean,
    val isDirectMarketing: Boolean,
    val issuerType: IssuerType
)
