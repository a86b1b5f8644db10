/*
 * Converts cloud advanced time-of-use responses into domain items, and formats times and dates
 * back into strings. toAdvancedTou drives the main path: each non-null schedule becomes a schedule
 * item whose dates come from parseDate and whose operations pass through toOperationList and
 * toAdvancedTouOperation, which uses parseTime. Missing text fields become empty strings, and
 * missing ids are filled with generated GUIDs. mapTime and mapDate produce the "HH:mm" and "MM-dd"
 * forms that the parsers read.
 */
package remote.mapper.cloud

import com.welnelor.core.util.generateGUID
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationListResponse
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationResponse
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import com.welnelor.domain.model.cloud.advanced_tou.TouDay

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import remote.entity.cloud.advanced_tou.AdvancedTouResponse
import remote.entity.cloud.advanced_tou.PresetListResponse
import remote.entity.cloud.advanced_tou.PresetResponse
import remote.entity.cloud.advanced_tou.ScheduleResponse

object CldAdvancedTouMapper {

    /**
     * A null id or name becomes an empty string, so the preset is kept rather than dropped.
     */
    private fun toAdvancedTouPresetItem(response: PresetResponse): AdvancedTouPresetItem =
        AdvancedTouPresetItem(
            presetId = response.presetId ?: "",
            presetName = response.presetName ?: "",
        )

    /**
     * Day names that parseTouDay returns null for are dropped, and a null day list gives an empty
     * list. A missing operationId is replaced by a fresh GUID on every call.
     */
    private fun toAdvancedTouOperation(response: OperationResponse): AdvancedTouOperation =
        AdvancedTouOperation(
            startTime = parseTime(response.startTime),
            endTime = parseTime(response.endTime),
            daysOfWeek = response.daysOfWeek?.mapNotNull { TouDay.parseTouDay(it) } ?: emptyList(),
            operation = response.operation,
            operationId = response.operationId ?: generateGUID()
        )

    /**
     * Splits on ":" and converts each part, so "08:30" gives (8, 30), while "8" or null gives
     * null. A non-numeric part makes toInt throw, and this method does not catch it.
     */
    private fun parseTime(time: String?): Pair<Int, Int>? {
        val segments = time?.split(":")?.map { it.toInt() }
        return segments?.getOrNull(0)?.let { hours ->
            segments.getOrNull(1)?.let { minutes ->
                Pair(hours, minutes)
            }
        }
    }

    /**
     * Zero-pads each part to two digits, so (8, 5) gives "08:05".
     */
    fun mapTime(time: Pair<Int, Int>): String {
        val hours = String.format("%02d", time.first)
        val minutes = String.format("%02d", time.second)
        return "$hours:$minutes"
    }

    // Parses "MM-dd" into a date in the current year; null when missing or malformed
    private fun parseDate(date: String?): LocalDate? =
        try {
            // A null date throws at !! and lands in the catch. "03-15" gives March 15 of the
            // current year, while "02-30" fails inside LocalDate.of.
            val segments = date!!.split("-").map { it.toInt() }
            LocalDate.of(LocalDate.now().year, segments[0], segments[1])
        } catch (e: Exception) {
            null
        }

    /**
     * The year is dropped, so a date read back through parseDate takes the current year. March 5
     * gives "03-05".
     */
    fun mapDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("MM-dd"))

    fun toPresetList(list: PresetListResponse?): List<AdvancedTouPresetItem> =
        list?.map { toAdvancedTouPresetItem(it) } ?: emptyList()

    fun toOperationList(list: OperationListResponse?): List<AdvancedTouOperation> =
        list?.map { toAdvancedTouOperation(it) } ?: emptyList()

    /**
     * A null response yields a default AdvancedTouItem, and null schedule entries are skipped by
     * mapNotNull.
     */
    fun toAdvancedTou(response: AdvancedTouResponse?): AdvancedTouItem =
        response?.let {
            AdvancedTouItem(
                defaultOperation = it.defaultOperation,
                scheduleList = it.schedules?.mapNotNull { schedule -> toScheduleItem(schedule) } ?: emptyList()
            )
        } ?: AdvancedTouItem()

    private fun toScheduleItem(response: ScheduleResponse?): AdvancedTouScheduleItem? =
        response?.let {
            AdvancedTouScheduleItem(
                id = generateGUID(),
                scheduleName = it.name ?: "",
                startDate = parseDate(it.startDate),
                endDate = parseDate(it.endDate),
                operationList = toOperationList(it.operations ?: OperationListResponse())
            )
        }

}
