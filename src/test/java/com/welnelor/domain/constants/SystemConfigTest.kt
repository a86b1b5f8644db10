package com.welnelor.domain.constants

import org.junit.Assert.assertEquals
import org.junit.Test
import com.welnelor.common_feature.domain.constants.SystemConfig as CoreSystemConfig

class SystemConfigTest {

    /** Every AC_ case (and only those) is an AC system in both layers; both AC_Case1 variants are Case1. */
    @Test
    fun acCasesAreAcSystems() {
        SystemConfig.entries.forEach { assertEquals(it.name, it.name.startsWith("AC_"), SystemConfig.isACSystem(it)) }
        CoreSystemConfig.entries.forEach {
            assertEquals(it.name, it.name.startsWith("AC_"), CoreSystemConfig.isACSystem(it))
            assertEquals(it.name, it.name.startsWith("AC_Case1"), CoreSystemConfig.isACCase1(it))
        }
    }
}
