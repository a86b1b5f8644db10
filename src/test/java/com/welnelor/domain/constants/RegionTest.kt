package com.welnelor.domain.constants

import org.junit.Assert.assertEquals
import org.junit.Test
import com.welnelor.common_feature.core.model.Region as CoreRegion

class RegionTest {

    /** A stored region name that no longer parses: the app falls back to US, the shared features to Stage. */
    @Test
    fun unknownNamesFallBackPerLayer() {
        assertEquals(Region.Europe, Region.parse("Europe"))
        assertEquals(Region.US, Region.parse("europe"))
        assertEquals(CoreRegion.Australia, CoreRegion.parse("Australia"))
        assertEquals(CoreRegion.Stage, CoreRegion.parse(""))
    }
}
