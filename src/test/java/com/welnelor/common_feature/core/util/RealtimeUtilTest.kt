/*
 * Checks toConvertedPowerValue under two default locales in turn: AC readings come back in watts
 * rounded to tenths of a kilowatt, non-AC readings pass through unchanged, and null stays null.
 */
package com.welnelor.common_feature.core.util

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RealtimeUtilTest {

    /** AC power rounds to 0.1 kW and drops below 100 W, whatever the phone's language (FR/DE/PT/ES print "1,2"). */
    @Test
    fun acPowerIsRoundedToTenthsOfAKilowattInEveryLocale() {
        // The default Locale is process-wide, so it is saved here and restored in finally, keeping
        // other tests from running under German.
        val saved = Locale.getDefault()
        try {
            for (locale in listOf(Locale.US, Locale.GERMANY)) {
                Locale.setDefault(locale)
                // 1234 W is 1.234 kW, which rounds to 1.2 kW and comes back as 1200 W.
                assertEquals(1200.0, RealtimeUtil.toConvertedPowerValue(1234.0, true)!!, 1e-9)
                assertEquals(0.0, RealtimeUtil.toConvertedPowerValue(-99.0, true)!!, 0.0)
                assertEquals(1234.0, RealtimeUtil.toConvertedPowerValue(1234.0, false)!!, 0.0)
                assertNull(RealtimeUtil.toConvertedPowerValue(null, true))
            }
        } finally {
            Locale.setDefault(saved)
        }
    }
}
