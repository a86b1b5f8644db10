/*
 * Turns cloud telemetry responses from several device families into the one CldTelemetries domain
 * model. Each method reads device and battery fields from its response type, rounds
 * state-of-charge values to whole percentages, and puts "" in place of missing strings and 0 or
 * 0.0 in place of missing numbers. The Gen3, Gen2 and FoxEss methods read only the first entry of
 * deviceList. The AC method instead picks separate combiner, storage and primary devices out of
 * one list by their type codes. No state is kept between calls, so the methods can be used in any
 * order.
 */
package remote.mapper.cloud

import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.core.util.EmsVersionUtil
import com.welnelor.domain.constants.CldBatteryStatus
import com.welnelor.domain.constants.NetworkStatus
import com.welnelor.domain.constants.type.EmsTypeCode
import com.welnelor.domain.model.cloud.ACModuleInformation
import com.welnelor.domain.model.cloud.CldACCellularInformation
import com.welnelor.domain.model.cloud.CldACCombinerInformation
import com.welnelor.domain.model.cloud.CldACHubInformation
import com.welnelor.domain.model.cloud.CldBatteryInformation
import com.welnelor.domain.model.cloud.CldNetworkInformation
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.cloud.PrimaryDeviceInformation
import kotlin.math.roundToInt
import remote.entity.cloud.CldACDeviceTelemetryResponse
import remote.entity.cloud.CldFoxEssDeviceTelemetryResponse
import remote.entity.cloud.CldGen2DeviceTelemetryResponse
import remote.entity.cloud.CldGen3DeviceTelemetryResponse
import remote.entity.cloud.Gen3DeviceList

/**
 * Holds no fields; each result is built from the argument alone.
 */
object CldMonitoringMapper {
    /**
     * Maps a Gen3 response from the first entry of deviceList and ignores any later entries. A
     * null deviceList gives all-default values, but a non-null empty list makes first() throw
     * NoSuchElementException.
     */
    fun toGen3EnergyStorage(response: CldGen3DeviceTelemetryResponse): CldTelemetries {
        // Both lookups call first() on the same list, so device and battery data always come from
        // the same entry.
        val deviceInfo = response.deviceList?.first()?.deviceInfo
        val batteryInfo = response.deviceList?.first()?.batteryInfo
        // Ties round up, so a userSocAvg of 57.5 becomes 58, while a NaN there would make
        // roundToInt throw. totalPvCapacity comes from the response level rather than the device,
        // and the primary device fields repeat the battery device id and install date.
        return CldTelemetries(
            emsVersion = with(EmsVersionUtil) { deviceInfo?.emsVer.formatVersion() },
            batteryDeviceId = deviceInfo?.deviceID.orEmpty(),
            batteryCount = batteryInfo?.size ?: 0,
            batteryPower = deviceInfo?.btPw ?: 0.0,
            backupValue = deviceInfo?.batteryBackupSoc?.roundToInt() ?: 0,
            batteryPercentage = deviceInfo?.userSocAvg?.roundToInt() ?: 0,
            batteryState = CldBatteryStatus.parseToCode(deviceInfo?.btStusCD.orEmpty()),
            batteryPackInformation = batteryInfo?.map { item ->
                CldBatteryInformation(
                    rackId = item.rackID.orEmpty(),
                    serialNumber = item.serialNum.orEmpty(),
                    installDate = item.installedDate ?: 0.0
                )
            }.orEmpty(),
            installDate = deviceInfo?.instlDtUTC ?: 0.0,
            countryCode = deviceInfo?.cntryCD.orEmpty(),
            totalPvCapacity = response.totalPVCap ?: 0.0,
            primaryDeviceInformation = PrimaryDeviceInformation(
                serialNumber = deviceInfo?.deviceID.orEmpty(),
                installDate = deviceInfo?.instlDtUTC ?: 0.0
            )
        )
    }

    /**
     * Maps a single Gen3DeviceList entry rather than a whole response, so no first() lookup can
     * throw; a null deviceInfo or batteryInfo simply yields defaults.
     */
    fun toDemoEnergyStorage(response: Gen3DeviceList): CldTelemetries {
        val deviceInfo = response.deviceInfo
        val batteryInfo = response.batteryInfo
        // Unlike toGen3EnergyStorage, this fills timeZoneId and takes totalPvCapacity from the
        // device's own pvCap.
        return CldTelemetries(
            emsVersion = with(EmsVersionUtil) { deviceInfo?.emsVer.formatVersion() },
            batteryDeviceId = deviceInfo?.deviceID.orEmpty(),
            batteryCount = batteryInfo?.size ?: 0,
            batteryPower = deviceInfo?.btPw ?: 0.0,
            backupValue = deviceInfo?.batteryBackupSoc?.roundToInt() ?: 0,
            batteryPercentage = deviceInfo?.userSocAvg?.roundToInt() ?: 0,
            batteryState = CldBatteryStatus.parseToCode(deviceInfo?.btStusCD.orEmpty()),
            batteryPackInformation = batteryInfo?.map { item ->
                CldBatteryInformation(
                    rackId = item.rackID.orEmpty(),
                    serialNumber = item.serialNum.orEmpty(),
                    installDate = item.installedDate ?: 0.0
                )
            }.orEmpty(),
            installDate = deviceInfo?.instlDtUTC ?: 0.0,
            countryCode = deviceInfo?.cntryCD.orEmpty(),
            timeZoneId = deviceInfo?.timezoneID.orEmpty(),
            totalPvCapacity = deviceInfo?.pvCap ?: 0.0,
            primaryDeviceInformation = PrimaryDeviceInformation(
                serialNumber = deviceInfo?.deviceID.orEmpty(),
                installDate = deviceInfo?.instlDtUTC ?: 0.0
            )
        )
    }

    /**
     * Maps a Gen2 response the same way as Gen3, but state of charge comes from btSoc and the
     * backup level from backupSoc; the same empty-list rule for first() applies.
     */
    fun toGen2EnergyStorage(response: CldGen2DeviceTelemetryResponse): CldTelemetries {
        val deviceInfo = response.deviceList?.first()?.deviceInfo
        val batteryInfo = response.deviceList?.first()?.batteryInfo
        // timeZoneId is not passed here, so the model keeps the default CldTelemetries declares
        // for it.
        return CldTelemetries(
            emsVersion = with(EmsVersionUtil) { deviceInfo?.emsVer.formatVersion() },
            batteryDeviceId = deviceInfo?.deviceID.orEmpty(),
            batteryCount = batteryInfo?.size ?: 0,
            batteryPower = deviceInfo?.btPw ?: 0.0,
            backupValue = deviceInfo?.backupSoc?.roundToInt() ?: 0,
            batteryPercentage = deviceInfo?.btSoc?.roundToInt() ?: 0,
            batteryState = CldBatteryStatus.parseToCode(deviceInfo?.btStusCD.orEmpty()),
            batteryPackInformation = batteryInfo?.map { item ->
                CldBatteryInformation(
                    rackId = item.rackID.orEmpty(),
                    serialNumber = item.serialNum.orEmpty(),
                    installDate = item.installedDate ?: 0.0
                )
            }.orEmpty(),
            installDate = deviceInfo?.instlDtUTC ?: 0.0,
            countryCode = deviceInfo?.cntryCD.orEmpty(),
            totalPvCapacity = response.totalPVCap ?: 0.0,
            primaryDeviceInformation = PrimaryDeviceInformation(
                serialNumber = deviceInfo?.deviceID.orEmpty(),
                installDate = deviceInfo?.instlDtUTC ?: 0.0
            )
        )
    }

    /**
     * Maps a FoxEss response from the first deviceList entry, reading differently cased fields
     * (deviceId, btStusCd, instlDtUtc, totalPvCap); each battery's serial number is that battery
     * entry's deviceId.
     */
    fun toFoxEssEnergyStorage(response: CldFoxEssDeviceTelemetryResponse): CldTelemetries {
        val deviceInfo = response.deviceList?.first()?.deviceInfo
        // batteryCount is the size of the battery list, so entries with a missing id still count.
        val batteryInfo = response.deviceList?.first()?.batteryInfo

        // Each battery's installDate is the device install date, and rackId is the numeric id as
        // text, "0" when absent.
        return CldTelemetries(
            emsVersion = with(EmsVersionUtil) { deviceInfo?.emsVer.formatVersion() },
            batteryDeviceId = deviceInfo?.deviceId.orEmpty(),
            batteryCount = batteryInfo?.size ?: 0,
            batteryPower = deviceInfo?.btPw ?: 0.0,
            backupValue = deviceInfo?.batteryBackupSoc?.roundToInt() ?: 0,
            batteryPercentage = deviceInfo?.userSocAvg?.roundToInt() ?: 0,
            batteryState = CldBatteryStatus.parseToCode(deviceInfo?.btStusCd.orEmpty()),
            batteryPackInformation = batteryInfo?.map { item ->
                CldBatteryInformation(
                    rackId = (item.id ?: 0).toString(),
                    serialNumber = item.deviceId.orEmpty(),
                    installDate = deviceInfo?.instlDtUtc ?: 0.0
                )
            }.orEmpty(),
            installDate = deviceInfo?.instlDtUtc ?: 0.0,
            countryCode = deviceInfo?.cntryCd.orEmpty(),
            totalPvCapacity = response.totalPvCap ?: 0.0,
            primaryDeviceInformation = PrimaryDeviceInformation(
                serialNumber = deviceInfo?.deviceId.orEmpty(),
                installDate = deviceInfo?.instlDtUtc ?: 0.0
            )
        )
    }

    /**
     * Maps an AC response whose single deviceList mixes device kinds. Battery figures aggregate
     * every device whose deviceTypeCd contains "AC_ESS", while single-value fields come from the
     * chosen system or primary device. The percentage is the mean userSocAvg over those devices,
     * with missing values as 0.0: 80.0 and 61.0 give 70.5, which rounds to 71. The empty check
     * before it stops a division by a count of zero, which would give NaN and make roundToInt
     * throw.
     */
    fun toACEnergyStorage(response: CldACDeviceTelemetryResponse): CldTelemetries {
        // Picks the combiner: among devices whose type code contains "AC_COMB", a StandAlone one
        // wins, otherwise the first such device. With none, it is null and every combiner field
        // falls back to "", 0, 0.0, false or an empty list; isThirdParty is true only for a
        // thirdParty of exactly "Y".
        val combiner = response.deviceList
            ?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_COMB") == true }
            ?.let { combiners ->
                combiners.firstOrNull { it.deviceInfo?.emsTypeCd == EmsTypeCode.StandAlone.code }
                    ?: combiners.firstOrNull()
            }
        // Picks the storage unit that feeds batteryDeviceId, backupValue and batteryState: the
        // first AC_ESS device that is StandAlone or Primary, otherwise the first AC_ESS device.
        // Battery pack entries instead list every AC_ESS device sorted by emsTypeCd, with null
        // codes first and an empty rackId.
        val system = response.deviceList
            ?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }
            ?.let { systems ->
                systems.firstOrNull { it.deviceInfo?.emsTypeCd == EmsTypeCode.StandAlone.code || it.deviceInfo?.emsTypeCd == EmsTypeCode.Primary.code }
                    ?: systems.firstOrNull()
            }
        // Picks the primary device across the whole list regardless of type: a Primary device
        // first, then a StandAlone one, then the first device. For a list holding a StandAlone
        // combiner and a Primary AC_ESS unit, the AC_ESS unit is chosen. Its fields drive the EMS
        // version, dates, country, operation mode, and the cellular and network blocks.
        val primary = response.deviceList?.firstOrNull { it.deviceInfo?.emsTypeCd == EmsTypeCode.Primary.code } ?: response.deviceList?.firstOrNull { it.deviceInfo?.emsTypeCd == EmsTypeCode.StandAlone.code } ?: response.deviceList?.firstOrNull()
        // batteryCount and batteryPower both cover every AC_ESS device: the count of them, and the
        // sum of their btPw with missing values as 0.0, passed through RealtimeUtil.
        return CldTelemetries(
            emsVersion = with(EmsVersionUtil) { primary?.deviceInfo?.emsVer.formatVersion() },
            batteryDeviceId = system?.deviceInfo?.deviceId.orEmpty(),
            batteryCount = response.deviceList?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }?.size ?: 0,
            batteryPower = RealtimeUtil.toConvertedPowerValue(response.deviceList?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }?.sumOf { it.deviceInfo?.btPw ?: 0.0 } ?: 0.0, true) ?: 0.0,
            backupValue = system?.deviceInfo?.batteryBackupSoc?.roundToInt() ?: 0,
            batteryPercentage = if (response.deviceList?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }.isNullOrEmpty()) 0
                else (response.deviceList?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }?.sumOf { it.deviceInfo?.userSocAvg ?: 0.0 }?.div(response.deviceList.orEmpty().filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }.size))?.roundToInt() ?: 0,
            batteryState = CldBatteryStatus.parseToCode(system?.deviceInfo?.btStusCd.orEmpty()),
            batteryPackInformation = response.deviceList?.filter { it.deviceInfo?.deviceTypeCd?.contains("AC_ESS") == true }
                ?.sortedBy { it.deviceInfo?.emsTypeCd }?.map { item ->
                    CldBatteryInformation(
                        rackId = "",
                        serialNumber = item.deviceInfo?.deviceId.orEmpty(),
                        installDate = item.deviceInfo?.instlDt ?: 0.0
                    )
                }.orEmpty(),
            installDate = primary?.deviceInfo?.instlDt ?: 0.0,
            countryCode = primary?.deviceInfo?.cntryCd.orEmpty(),
            operationMode = primary?.deviceInfo?.energyControl.orEmpty(),
            acCombinerInformation = CldACCombinerInformation(
                serialnumber = combiner?.deviceInfo?.deviceId.orEmpty(),
                installDate = combiner?.deviceInfo?.instlDt ?: 0.0,
                miCount = combiner?.acProfileList?.size ?: 0,
                isThirdParty = combiner?.thirdParty == "Y",
                moduleProductList = combiner?.acProfileList?.map {
                    // For the combiner, miCount above is the number of AC profile entries, not
                    // a summed capacity.
                    ACModuleInformation(
                        moduleSerialNumber = it.moduleId,
                        inverterSerialNumber = it.deviceId.orEmpty(),
                        serialNumberRegistrationDate = it.createDate ?: 0.0,
                        modulePower = it.pvPower
                    )
                }.orEmpty()
            ),
            primaryDeviceInformation = PrimaryDeviceInformation(
                serialNumber = primary?.deviceInfo?.deviceId.orEmpty(),
                serialNumberRegistrationDate = primary?.deviceInfo?.registrationDt ?: 0.0,
                installDate = primary?.deviceInfo?.instlDt ?: 0.0
            ),
            acHubInformation = response.hubInformation?.let {
                // Built only when the response carries hubInformation, otherwise acHubInformation
                // stays null. isGeneratorConnected is true only for a flag of exactly 1, and the
                // install date comes from the primary device.
                CldACHubInformation(
                    isGeneratorConnected = it.hubGeneratorFlag == 1,
                    serialNumber = it.hubId.orEmpty(),
                    installDate = primary?.deviceInfo?.instlDt ?: 0.0
                )
            },
            acCellularInformation = primary?.deviceInfo?.let {
                // A data plan is reported only when both start and end dates are present; a single
                // date gives null rather than a half-filled pair.
                val dataPlan = if (it.dataPlanStartDate != null && it.dataPlanEndDate != null) {
                    Pair(it.dataPlanStartDate, it.dataPlanEndDate)
                } else {
                    null
                }

                // Created whenever the primary device has deviceInfo, even if the modem and SIM
                // ids are missing, in which case both become "".
                CldACCellularInformation(
                    dataPlan = dataPlan,
                    modemId = it.lteModemId.orEmpty(),
                    simId = it.simCardId.orEmpty()
                )
            },
            acNetworkInformation = primary?.deviceInfo?.let {
                // The three raw fields go to NetworkStatus.parseToCode as they are, nulls
                // included; this block is null only when there is no primary deviceInfo.
                CldNetworkInformation(
                    ethernetStatus = NetworkStatus.parseToCode(it.networkEthernet),
                    wifiStatus = NetworkStatus.parseToCode(it.networkWifi),
                    cellularStatus = NetworkStatus.parseToCode(it.networkCellular)
                )
            },
            totalPvCapacity = response.totalPvCap ?: 0.0,
        )
    }
}
