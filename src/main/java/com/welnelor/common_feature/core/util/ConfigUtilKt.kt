/*
 * Adds a systemConfig property that parses siteSystemConfig again on every read.
 */
package com.welnelor.common_feature.core.util

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.domain.constants.SystemConfig

val CommonConfig.systemConfig: SystemConfig
    get() = SystemConfig.parse(siteSystemConfig)
