/*
 * Holds the current site's session state as a singleton: fetchAwaitInitialDevice runs a fixed
 * chain of fetches that fill the profile, gen type, consumption CT, telemetry and system config
 * fields, then picks connectableDeviceId from the profile list. Each step reads fields set by the
 * steps before it, so the call order inside that chain matters. In demo mode the profile is not
 * fetched, and gen type, telemetries and system config come from the demo repository or from fixed
 * values. logout, clear and clearGateway put the fields back to their declared defaults.
 */
package com.welnelor.domain.manager

import com.welnelor.domain.constants.ConsumptionCTInstallType
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.constants.type.EmsTypeCode
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import com.welnelor.domain.model.thirdparty.SmartThingsFilter
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.repository.DemoRepository
import com.welnelor.domain.usecase.LocalUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeManager @Inject constructor(
    private val cldRepository: CloudRepository,
    private val demoRepository: DemoRepository,
    private val localUseCase: LocalUseCase
) {
    /**
     * Change this through setLocalDemo so that the flag in localUseCase stays the same; assigning
     * it directly only updates this field.
     */
    var isDemo: Boolean = false

    /**
     * The region decides the gen type, the demo system config and which demo telemetry source is
     * used.
     */
    fun isUS(): Boolean {
        return localUseCase.location == Region.US
    }

    // 基本資訊
    var deviceProfileInformationList: List<DeviceProfileInformation> = emptyList()
    /**
     * Stays empty until a profile fetch succeeds with at least one entry, yet it is still passed
     * to every site-scoped cloud call.
     */
    var siteId: String = ""
    var connectableDeviceId: String = ""
    var foxBoxId: String = ""
    var productModelName: String = ""
    var genType = GenType.AcSys
    var timezoneId: String = ""
    /**
     * Stays null until the CT fetch succeeds; only NotInstalled affects the system config.
     */
    var consumptionCTInstallType: ConsumptionCTInstallType? = null

    // 狀態
    var energyStorage: CldTelemetries? = null

    // HomeAppliance
    var homeApplianceName: String = ""
    var homeApplianceDeviceId: String = ""
    var homeApplianceAuthToken: String = ""
    var homeApplianceRoomName: String = ""
    /**
     * clearHomeAppliance leaves this list alone; only clear resets it.
     */
    var homeApplianceFilterList: List<SmartThingsFilter> = emptyList()

    // EMS版本
    var emsVersion: String = ""

    // SystemConfig
    var systemConfig: SystemConfig? = SystemConfig.AC_Case1

    // User Profile
    var userName: String = ""
    var userGivenName: String = ""
    var userFamilyName: String = ""
    var userEmail: String = ""
    var userRegion: String = ""
    var userTelephone: String = ""

    /**
     * 依序取得裝置資訊後更新可連線裝置
     */
    suspend fun fetchAwaitInitialDevice(onComplete: () -> Unit = {}) {
        // In demo mode siteId, productModelName and the profile list keep whatever values they
        // already had.
        if (!isDemo) {
            fetchAwaitDeviceProfile()
        }
        // The order is needed: gen type uses productModelName, CT config and telemetries use
        // siteId and genType, system config uses genType and the CT type, and updateDeviceInfo
        // uses systemConfig.
        fetchAwaitGenType()
        fetchConsumptionCTConfiguration()
        fetchAwaitTelemetries()
        fetchSystemConfiguration()

        updateDeviceInfo()
        // This is called even when some fetches failed, because failures only leave fields
        // unchanged.
        onComplete()
    }

    /**
     * 呼叫SystemConfiguration
     */
    private suspend fun fetchSystemConfiguration() {
        if (isDemo) {
            systemConfig = if (isUS()) {
                SystemConfig.AC_Case3
            } else {
                SystemConfig.GEN3
            }
            return
        }

        // Only AcSys asks the cloud; the other gen types map directly to a config.
        val systemConfig = when (genType) {
            GenType.GEN2 -> SystemConfig.GEN2
            GenType.GEN3 -> SystemConfig.GEN3
            GenType.FoxESS -> SystemConfig.G4
            GenType.AcSys -> {
                when (val response = cldRepository.getAcSystemConfig(siteId)) {
                    is SourceResult.Success -> {
                        // Case1 會變成 Case1_NoConsumption
                        // 根據 Consumption CT 安裝與否
                        if (
                            consumptionCTInstallType == ConsumptionCTInstallType.NotInstalled &&
                            response.data == SystemConfig.AC_Case1
                        ) {
                            SystemConfig.AC_Case1_NoConsumption
                        } else {
                            response.data
                        }
                    }

                    else -> SystemConfig.Invalid
                }
            }
        }
        // The local val shadows the property, so this is needed to store it.
        this.systemConfig = systemConfig
    }

    /**
     * 取得deviceProfileInformation
     */
    private suspend fun fetchAwaitDeviceProfile() {
        // Any non-success result leaves every field unchanged.
        when (val response = cldRepository.getDeviceProfileInformation()) {
            is SourceResult.Success -> {
                deviceProfileInformationList = response.data
                // Only the first entry supplies the site fields, and missing values become empty
                // strings; an empty list changes nothing here.
                val deviceProfileInformation = deviceProfileInformationList.firstOrNull()
                deviceProfileInformation?.let {
                    siteId = it.siteId ?: ""
                    timezoneId = it.timeZone ?: ""
                    productModelName = it.productModelName ?: ""
                    foxBoxId = it.foxBoxId ?: ""
                }
            }

            else -> {
            }
        }
    }

    /**
     * The profile is chosen by emsTypeCode according to systemConfig. For example, AC_Case4
     * accepts StandAlone or Primary, while AC_Case1, Invalid or null accept only StandAlone. If
     * nothing matches, the first entry is used, and an empty list gives an empty id.
     */
    fun updateDeviceInfo() {
        val deviceProfileInformation = deviceProfileInformationList.firstOrNull {
            when (systemConfig) {
                SystemConfig.GEN3,
                SystemConfig.GEN2,
                SystemConfig.AC_Case3,
                SystemConfig.AC_Case6,
                -> {
                    it.emsTypeCode == EmsTypeCode.Primary.code
                }

                SystemConfig.AC_Case4 -> {
                    it.emsTypeCode == EmsTypeCode.StandAlone.code || it.emsTypeCode == EmsTypeCode.Primary.code
                }

                else -> {
                    it.emsTypeCode == EmsTypeCode.StandAlone.code
                }
            }
        } ?: deviceProfileInformationList.getOrNull(0)
        connectableDeviceId = deviceProfileInformation?.deviceId ?: ""
    }

    private suspend fun getPrimarySerialNumber(siteId: String): String {
        return when (val response = cldRepository.getPrimarySerialNumber(siteId)) {
            is SourceResult.Success -> {
                response.data
            }

            is SourceResult.Error -> {
                ""
            }
        }
    }

    /**
     * 取得GenType
     */
    private suspend fun fetchAwaitGenType() {
        // US always gets AcSys with no cloud call, even in demo mode. Outside the US a failed
        // lookup falls back to FoxESS, and demo mode uses GEN3.
        genType = when {
            isUS() -> {
                GenType.AcSys
            }

            !isDemo -> {
                val response = cldRepository.getDeviceType(productModelName)
                when (response) {
                    is SourceResult.Success -> {
                        response.data
                    }

                    else -> {
                        GenType.FoxESS
                    }
                }
            }

            else -> {
                GenType.GEN3
            }
        }
    }

    /**
     * 取得Telemetries
     */
    suspend fun fetchAwaitTelemetries() {
        // A failed demo result leaves energyStorage unchanged, and emsVersion is not touched in
        // demo mode.
        if (isDemo) {
            val telemetriesResult = if (isUS()) {
                demoRepository.getACTelemetries()
            } else {
                demoRepository.getEnergyStorage()
            }
            if (telemetriesResult is SourceResult.Success) {
                energyStorage = telemetriesResult.data
            }
            return
        }

        val response = cldRepository.getDeviceTelemetries(siteId, genType)
        if (response is SourceResult.Success) {
            energyStorage = response.data
            // If systemConfig is currently Invalid, the presence of AC combiner data promotes it
            // to AC_Case1.
            if (systemConfig == SystemConfig.Invalid) {
                if (energyStorage?.acCombinerInformation != null) {
                    systemConfig = SystemConfig.AC_Case1
                }
            }
            // Only a successful response updates emsVersion; a null telemetry version becomes an
            // empty string.
            emsVersion = energyStorage?.emsVersion ?: ""
        }
    }

    private suspend fun fetchConsumptionCTConfiguration() {
        // This runs in demo mode too, using whatever siteId is current; a failure keeps the
        // previous install type.
        cldRepository
            .getConsumptionCTConfiguration(siteId)
            .let {
                if (it is SourceResult.Success) {
                    consumptionCTInstallType = it.data
                }
            }
    }

    /**
     * The result goes back to the caller without being stored, so unlike fetchAwaitTelemetries it
     * changes no fields.
     */
    suspend fun getTelemetries(): SourceResult<CldTelemetries> {
        val telemetriesResult = if (isDemo) {
            if (isUS()) {
                demoRepository.getACTelemetries()
            } else {
                demoRepository.getEnergyStorage()
            }
        } else {
            cldRepository.getDeviceTelemetries(siteId, genType)
        }
        return telemetriesResult
    }

    /**
     * The filter list is kept, so appliance filters survive this reset.
     */
    fun clearHomeAppliance() {
        homeApplianceName = ""
        homeApplianceAuthToken = ""
        homeApplianceDeviceId = ""
        homeApplianceRoomName = ""
    }

    /**
     * The local flag is written first, then the in-memory copy, so both agree after the call.
     */
    fun setLocalDemo(demo: Boolean) {
        localUseCase.setDemoFlag(demo)
        this.isDemo = demo
    }

    suspend fun logout() {
        // Demo mode is turned off before the fields are reset, so a later fetchAwaitInitialDevice
        // uses the cloud again.
        setLocalDemo(false)
        clear()
        clearGateway()
    }

    /**
     * Resets the site, home appliance and user fields to their initial values.
     */
    fun clear() {
        // Gateway fields such as connectableDeviceId, genType and systemConfig are left for
        // clearGateway.
        siteId = ""
        timezoneId = ""
        energyStorage = null
        homeApplianceName = ""
        homeApplianceDeviceId = ""
        homeApplianceAuthToken = ""
        homeApplianceRoomName = ""
        homeApplianceFilterList = emptyList()
        userName = ""
        userGivenName = ""
        userFamilyName = ""
        userEmail = ""
        userRegion = ""
        userTelephone = ""
    }

    /**
     * Resets the device (gateway) fields to their initial values.
     */
    fun clearGateway() {
        // These restore the same defaults the declarations use: AcSys, AC_Case1 and a null CT
        // type.
        deviceProfileInformationList = emptyList()
        connectableDeviceId = ""
        foxBoxId = ""
        productModelName = ""
        genType = GenType.AcSys
        emsVersion = ""
        systemConfig = SystemConfig.AC_Case1
        consumptionCTInstallType = null
    }
}
