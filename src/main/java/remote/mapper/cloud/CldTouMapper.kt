/*
 * Converts two kinds of cloud device-configuration response into one TouSchedule model. Each
 * public method maps the weekday and weekend section lists into TouTimeMode rows, with the
 * duplicate, checked and expanded flags all starting false, then adds the energy policy and the
 * start and end dates. Missing lists become empty lists and missing text becomes "". The two
 * methods differ only in how the action is read and in stormCoverStatus, which only toTouSchedule
 * sets. Both use checkPowerValidation for the same power range test on the dash-free reference.
 */
package remote.mapper.cloud

import com.welnelor.domain.constants.CldTouMode
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.cloud.StormCoverStatus
import com.welnelor.domain.model.cloud.TouSchedule
import com.welnelor.domain.model.cloud.TouTimeMode
import remote.entity.cloud.CldDeviceConfigurationResponse
import remote.entity.cloud.CldFoxDeviceConfigurationResponse

object CldTouMapper {

    /**
     * A null section still yields a row: its action becomes "0" before parseToCode, its value and
     * start time are "", and both power flags are false.
     */
    fun toFoxTouSchedule(response : CldFoxDeviceConfigurationResponse) : TouSchedule {
        // Ids are the zero-padded list position, e.g. index 3 gives "03" and index 12 gives "12".
        // Dashes are removed before the range check, so "1-500" is checked as 1500.
        // isPowerPlus reads the reference with its dashes, so "1-500" does not parse and
        // gives false.
        val weekDaySchedule = response.touWeekdaySection?.mapIndexed { index, section ->
            TouTimeMode(
                index = "%02d".format(index),
                mode = CldTouMode.parseToCode((section?.action ?: 0).toString()),
                value = section?.inverterReference?.replace("-", "") ?: "",
                startTime = section?.time ?: "",
                isDuplicate = false,
                isChecked = false,
                isExpanded = false,
                isPowerValidation = checkPowerValidation(section?.inverterReference?.replace("-", "") ?: ""),
                isPowerPlus = (section?.inverterReference?.toIntOrNull() ?: 0) > 0
            )
        }

        // Weekend rows are built the same way as weekday rows, and their ids restart at "00", so
        // an id is unique only within its own list.
        val weekEndSchedule = response.touWeekendSection?.mapIndexed { index, section ->
            TouTimeMode(
                index = "%02d".format(index),
                mode = CldTouMode.parseToCode((section?.action ?: 0).toString()),
                value = section?.inverterReference?.replace("-", "") ?: "",
                startTime = section?.time ?: "",
                isDuplicate = false,
                isChecked = false,
                isExpanded = false,
                isPowerValidation = checkPowerValidation(section?.inverterReference?.replace("-", "") ?: ""),
                isPowerPlus = (section?.inverterReference?.toIntOrNull() ?: 0) > 0
            )
        }
        // stormCoverStatus is not passed here, so this schedule takes whatever default the
        // TouSchedule constructor gives it.
        return TouSchedule(
            operationMode = response.energyPolicy ?: "",
            startDate = response.touStartDate ?: "",
            endDate = response.touEndDate ?: "",
            weekday = weekDaySchedule ?: emptyList(),
            weekend = weekEndSchedule ?: emptyList()
        )
    }


    fun toTouSchedule(response: CldDeviceConfigurationResponse, systemConfig: SystemConfig): TouSchedule {
        // The action is read as text, and a missing action passes "" to parseToCode. For a
        // reference of "-500", value becomes "500" and passes the range check, while isPowerPlus
        // sees -500 and gives false.
        val weekDaySchedule = response.touWeekdaySection?.mapIndexed { index, section ->
            TouTimeMode(
                index = "%02d".format(index),
                mode = CldTouMode.parseToCode(section?.action ?: ""),
                value = section?.inverterReference?.replace("-", "") ?: "",
                startTime = section?.time ?: "",
                isDuplicate = false,
                isChecked = false,
                isExpanded = false,
                isPowerValidation = checkPowerValidation(section?.inverterReference?.replace("-", "") ?: ""),
                isPowerPlus = (section?.inverterReference?.toIntOrNull() ?: 0) > 0
            )
        }

        val weekEndSchedule = response.touWeekendSection?.mapIndexed { index, section ->
            TouTimeMode(
                index = "%02d".format(index),
                mode = CldTouMode.parseToCode(section?.action ?: ""),
                value = section?.inverterReference?.replace("-", "") ?: "",
                startTime = section?.time ?: "",
                isDuplicate = false,
                isChecked = false,
                isExpanded = false,
                isPowerValidation = checkPowerValidation(section?.inverterReference?.replace("-", "") ?: ""),
                isPowerPlus = (section?.inverterReference?.toIntOrNull() ?: 0) > 0
            )
        }
        return TouSchedule(
            operationMode = response.energyPolicy ?: "",
            startDate = response.touStartDate ?: "",
            endDate = response.touEndDate ?: "",
            weekday = weekDaySchedule ?: emptyList(),
            weekend = weekEndSchedule ?: emptyList(),
            // Only a flag of 1 enables storm cover; anything else, including a missing flag, disables it
            stormCoverStatus = response.stormCoverFlag?.let {
                if (it == 1) StormCoverStatus.Enabled else StormCoverStatus.Disabled
            } ?: StormCoverStatus.Disabled
        )
    }


    /**
     * Gives true only for whole numbers from 1 to 5000: "0" and "5001" give false, and "", "12a"
     * or a number too large for an Int makes toInt throw, which is caught and gives false.
     */
    private fun checkPowerValidation(value : String) : Boolean {
        return try {
            value.toInt() in 1..5000
        } catch (e : Exception) {
            false
        }
    }
}
