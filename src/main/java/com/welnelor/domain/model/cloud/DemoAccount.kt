/*
 * Pairs a demo login's name, id and password with its region.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.Region

data class DemoAccount(
    val name: String,
    val id: String,
    val password: String,
    val region: Region
)
