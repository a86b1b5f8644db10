/*
 * Holds AC combiner details as one immutable value; defaults give an empty, not-loading state that
 * is then filled in via copy().
 */
package com.welnelor.products.ac_combiner

import com.welnelor.core.base.BaseState
import com.welnelor.domain.model.cloud.ACModuleInformation

data class ACCombinerState(
    val inverterCount: Int = 0,
    val productSerialNumber: String = "",
    val productInstallDate: String = "",
    val acModuleProductList: List<ACModuleInformation> = emptyList(),
    override val isLoading: Boolean = false,
    val timeZoneId: String = ""
) : BaseState
