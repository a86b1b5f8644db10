package com.welnelor.core.util

import org.junit.Assert.assertEquals
import org.junit.Test

class EmsVersionUtilTest {

    /** The cloud's ems_ver is stored formatted ("V35.12" → "V3512"); the feature gates (>= 33, < 25) read its major number. */
    @Test
    fun storedEmsVersionGivesItsMajorNumber() {
        assertEquals(35, EmsVersionUtil.getEmsIntVersion(with(EmsVersionUtil) { "V35.12".formatVersion() }))
        assertEquals(0, EmsVersionUtil.getEmsIntVersion(with(EmsVersionUtil) { "N/A".formatVersion() }))
    }
}
