/*
 * Returns the current or previous local date-time in a named zone. If the zone id is rejected, the
 * caught exception makes it fall back to the device's default zone.
 */
package com.welnelor.common_feature.core.util

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

object DateTimeUtil {
    fun today(timeZoneId: String? = null): LocalDateTime {
        val time = try {
            LocalDateTime.now(DateTimeZone.forID(timeZoneId))
        } catch (e: Exception) {
            LocalDateTime.now()
        }

        return time
    }

    fun yesterday(timeZoneId: String? = null): LocalDateTime {
        val time = try {
            // minusDays keeps the time of day and moves one calendar day earlier.
            LocalDateTime.now(DateTimeZone.forID(timeZoneId)).minusDays(1)
        } catch (e: Exception) {
            LocalDateTime.now().minusDays(1)
        }

        return time
    }
}
