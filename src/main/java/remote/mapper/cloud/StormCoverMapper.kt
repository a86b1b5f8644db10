/*
 * Maps cloud storm-cover responses into domain models. Alerts become start-time-ordered events
 * with formatted dates. Status, activation and charge type fall back to disabled, inactive and
 * solar-only values when the numeric flags are anything other than 1. Missing strings default to
 * empty, missing dates to "-", and a missing notification flag to -1. The two functions share no
 * state and can be called in any order.
 */
package remote.mapper.cloud

import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.domain.model.cloud.StormCoverAlerts
import com.welnelor.domain.model.cloud.StormCoverChargeType
import com.welnelor.domain.model.cloud.StormCoverEvent
import com.welnelor.domain.model.cloud.StormCoverSetting
import com.welnelor.domain.model.cloud.StormCoverStatus
import org.joda.time.LocalDateTime
import remote.entity.cloud.CldDeviceConfigurationResponse
import remote.entity.cloud.StormCoverAlertsResponse

object StormCoverMapper {
    fun toStormCoverAlerts(response: StormCoverAlertsResponse): StormCoverAlerts {
        // Events are sorted by their raw eventStartDtUtc value before mapping. sortedBy places
        // events with a null start first, and those events show "-" as their start date.
        return StormCoverAlerts(
            stormCoverEvents = response.stormCoverEvent?.sortedBy { it.eventStartDtUtc }?.map { event ->
                StormCoverEvent(
                    eventId = event.eventId ?: "",
                    startDate = event.eventStartDtUtc?.let {
                        // The timestamp is read as a long and passed to Joda's
                        // LocalDateTime(long). Joda treats that value as epoch milliseconds in the
                        // default time zone and then formats it with the StormCoverEventDate
                        // pattern.
                        LocalDateTime(it.toLong())
                            .format(QDateFormat.StormCoverEventDate)
                    } ?: "-",
                    endDate = event.eventEndDtUtc?.let {
                        LocalDateTime(it.toLong())
                            .format(QDateFormat.StormCoverEventDate)
                    } ?: "-",
                    eventType = event.eventType ?: "",
                    notificationFlag = event.stormNotiFlag ?: -1
                )
            } ?: emptyList(),
            stormCoverStatus = when {
                // Only a status of exactly 1 enables storm cover. Null and every other number map
                // to Disabled.
                response.stormCoverStatus == 1 -> StormCoverStatus.Enabled
                else -> StormCoverStatus.Disabled
            },
            stormCoverIsActivated = response.stormCoverActivated ?: false,
        )
    }

    /**
     * Builds the storm-cover settings from a device configuration, passing energyPolicy through as
     * the inverter mode.
     */
    fun toStormCoverSetting(response: CldDeviceConfigurationResponse): StormCoverSetting {
        return StormCoverSetting(
            inverterMode = response.energyPolicy ?: "",
            stormCoverStatus = when {
                response.stormCoverFlag == 1 -> StormCoverStatus.Enabled
                else -> StormCoverStatus.Disabled
            },
            stormCoverChargeType = when {
                // A charge type of 1 allows charging from both solar and grid. Null or any other
                // value falls back to solar only.
                response.stormCoverChargeType == 1 -> StormCoverChargeType.ChargeFromSolarAndGrid
                else -> StormCoverChargeType.ChargeFromSolar
            }
        )
    }
}
