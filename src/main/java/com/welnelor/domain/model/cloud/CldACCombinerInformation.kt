/*
 * Describes a combiner and its modules; miCount is stored separately and is not computed from
 * moduleProductList.
 */
package com.welnelor.domain.model.cloud

data class CldACCombinerInformation(
    val serialnumber: String = "",
    val installDate: Double = 0.0,
    val miCount: Int = 0,
    val isThirdParty: Boolean = false,
    val moduleProductList: List<ACModuleInformation> = emptyList(),
    val timeZoneId: String = ""
)
