package remote.entity.cloud

import com.google.gson.annotations.SerializedName

// Holds the stored device, energy and battery readings and the equals comparison that checks each of them.
data class Gen3DeviceInfo @JvmOverloads constructor(
    @SerializedName("meter_active_pw")
    val meterActivePw: Double? = null,
    @SerializedName("energy_policy")
    val energyPolicy: String? = null,
    @SerializedName("bat_cnt")
    private val batCnt: Double? = null,
    @SerializedName("ems_update_dt_utc")
    val emsUpdateDtUTC: Double? = null,
    @SerializedName("inverter_tgt_pw")
    private val inverterTgtPw: Double? = null,
    @SerializedName("load_pw")
    private val loadPw: Double? = null,
    @SerializedName("soh1")
    val soh1: Double? = null,
    @SerializedName("soh2")
    val soh2: Double? = null,
    @SerializedName("soh3")
    val soh3: Double? = null,
    @SerializedName("inverter_pw")
    val inverterPw: Double? = null,
    @SerializedName("ex_pv_pw")
    private val exPVPw: Double? = null,
    @SerializedName("update_dt")
    val updateDt: Double? = null,
    @SerializedName("cell_max_v_cell_id3")
    val cellMaxVCellId3: Double? = null,
    @SerializedName("device_id")
    val deviceID: String? = null,
    @SerializedName("cell_max_v_cell_id2")
    val cellMaxVCellId2: Double? = null,
    @SerializedName("cell_max_v_cell_id1")
    val cellMaxVCellId1: Double? = null,
    @SerializedName("bt_dchrg_pwh_day")
    private val btDchrgPwhDay: Double? = null,
    @SerializedName("core_pwh_day")
    private val corePwhDay: Double? = null,
    @SerializedName("cell_max_t3")
    private val cellMaxT3: Double? = null,
    @SerializedName("cell_max_t2")
    private val cellMaxT2: Double? = null,
    @SerializedName("pv_string_power5")
    val pvStringPower5: Double? = null,
    @SerializedName("cell_max_t1")
    private val cellMaxT1: Double? = null,
    @SerializedName("pv_string_power4")
    val pvStringPower4: Double? = null,
    @SerializedName("pv_string_power3")
    val pvStringPower3: Double? = null,
    @SerializedName("pv_string_power2")
    val pvStringPower2: Double? = null,
    @SerializedName("pv_string_power1")
    val pvStringPower1: Double? = null,
    @SerializedName("grid_st_cd_nm")
    private val gridStCDNm: String? = null,
    @SerializedName("site_id")
    val siteID: Double? = null,
    @SerializedName("pv_option")
    val pvOption: Double? = null,
    @SerializedName("battery_backup_soc")
    private val batteryBackupSoc: Double? = null,
    @SerializedName("box_type_cd")
    val boxTypeCD: String? = null,
    @SerializedName("energy_control")
    val energyControl: String? = null,
    @SerializedName("pcs_fd_pwh_day")
    private val pcsFdPwhDay: Double? = null,
    @SerializedName("meter_reactive_pw")
    val meterReactivePw: Double? = null,
    @SerializedName("core_pw")
    private val corePw: Double? = null,
    @SerializedName("pv_type")
    val pvType: Double? = null,
    @SerializedName("cell_min_t_cell_id1")
    private val cellMinTCellId1: Double? = null,
    @SerializedName("cell_min_t_cell_id2")
    private val cellMinTCellId2: Double? = null,
    @SerializedName("cell_min_t_cell_id3")
    private val cellMinTCellId3: Double? = null,
    @SerializedName("pv_max")
    val pvMax: Double? = null,
    @SerializedName("cell_avg_v1")
    val cellAvgV1: Double? = null,
    @SerializedName("cell_avg_v2")
    val cellAvgV2: Double? = null,
    @SerializedName("cell_avg_v3")
    val cellAvgV3: Double? = null,
    @SerializedName("pv_curtail_flag")
    val pvCurtailFlag: Double? = null,
    @SerializedName("bt_stus_cd_nm")
    private val btStusCDNm: String? = null,
    @SerializedName("cell_min_t1")
    private val cellMinT1: Double? = null,
    @SerializedName("pcs_opmode1_nm")
    private val pcsOpmode1Nm: String? = null,
    @SerializedName("bt_dchrg_pwh_day_delta")
    private val btDchrgPwhDayDelta: String? = null,
    @SerializedName("pv_cnt")
    val pvCnt: Double? = null,
    @SerializedName("cell_min_t3")
    private val cellMinT3: Double? = null,
    @SerializedName("meter_freq")
    val meterFreq: Double? = null,
    @SerializedName("cell_min_t2")
    private val cellMinT2: Double? = null,
    @SerializedName("pcs_grid_freq")
    val pcsGridFreq: Double? = null,
    @SerializedName("installed_pv_stringpower")
    val installedPVStringpower: Double? = null,
    @SerializedName("pv_pw")
    private val pvPw: Double? = null,
    @SerializedName("rack_cnt")
    val rackCnt: Double? = null,
    @SerializedName("bt_pw")
    private val btPw: Double? = null,
    @SerializedName("bat_cap")
    val batCap: Double? = null,
    @SerializedName("pv_pw2")
    val pvPw2: Double? = null,
    @SerializedName("pv_pw3")
    val pvPw3: Double? = null,
    @SerializedName("pv_pw1")
    val pvPw1: Double? = null,
    @SerializedName("cell_avg_t3")
    val cellAvgT3: Double? = null,
    @SerializedName("cell_avg_t2")
    val cellAvgT2: Double? = null,
    @SerializedName("wrty_dt")
    val wrtyDt: Double? = null,
    @SerializedName("bms_ver1")
    val bmsVer1: String? = null,
) {


    // Numeric values are compared as boxed objects (Double.equals), not by IEEE value.
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit. The same instance is equal without walking every property, and
        // this holds even when a reading is NaN.
        if (this === other) return true
        // Any other type, or null, is never equal. A data class cannot be subclassed, so only
        // another Gen3DeviceInfo gets past this check.
        if (other !is Gen3DeviceInfo) return false

        // The cast to Any? makes Kotlin call Double.equals instead of the IEEE comparison it uses
        // for two statically typed Double? operands. So NaN vs NaN counts as equal here, where
        // plain == would say unequal. Also 0.0 vs -0.0 counts as unequal here, where plain ==
        // would say equal. null vs null is equal, and null vs 0.0 is not. Keeping the cast keeps
        // equals reflexive for NaN readings and consistent with Double.hashCode. Dropping it on
        // any line would let an object compare unequal to a copy of itself.
        if ((meterActivePw as Any?) != (other.meterActivePw as Any?)) return false
        // Strings are compared with null-safe ==. null equals null, but null and "" differ, so an
        // absent value and an empty one count as different devices.
        if (energyPolicy != other.energyPolicy) return false
        // Private properties take part as well. Two instances that agree on every public value can
        // still be unequal because of batCnt, inverterTgtPw, loadPw and the other private
        // readings.
        if ((batCnt as Any?) != (other.batCnt as Any?)) return false
        if ((emsUpdateDtUTC as Any?) != (other.emsUpdateDtUTC as Any?)) return false
        if ((inverterTgtPw as Any?) != (other.inverterTgtPw as Any?)) return false
        if ((loadPw as Any?) != (other.loadPw as Any?)) return false
        // The three soh, cell and pv groups are compared slot by slot, not as sets. soh1=90.0,
        // soh2=95.0 does not equal soh1=95.0, soh2=90.0.
        if ((soh1 as Any?) != (other.soh1 as Any?)) return false
        if ((soh2 as Any?) != (other.soh2 as Any?)) return false
        if ((soh3 as Any?) != (other.soh3 as Any?)) return false
        if ((inverterPw as Any?) != (other.inverterPw as Any?)) return false
        if ((exPVPw as Any?) != (other.exPVPw as Any?)) return false
        // updateDt and emsUpdateDtUTC take part too. A reading refreshed with identical values but
        // a new timestamp is not equal to the previous one, so equality cannot be used to detect
        // "nothing changed".
        if ((updateDt as Any?) != (other.updateDt as Any?)) return false
        if ((cellMaxVCellId3 as Any?) != (other.cellMaxVCellId3 as Any?)) return false
        // deviceID is one criterion among all the others, not an identity key. Two snapshots of
        // the same device taken at different update times are unequal.
        if (deviceID != other.deviceID) return false
        if ((cellMaxVCellId2 as Any?) != (other.cellMaxVCellId2 as Any?)) return false
        if ((cellMaxVCellId1 as Any?) != (other.cellMaxVCellId1 as Any?)) return false
        // Daily energy counters are compared exactly. A counter that moved from 3.2 to
        // 3.2000000001 makes the objects unequal.
        if ((btDchrgPwhDay as Any?) != (other.btDchrgPwhDay as Any?)) return false
        if ((corePwhDay as Any?) != (other.corePwhDay as Any?)) return false
        if ((cellMaxT3 as Any?) != (other.cellMaxT3 as Any?)) return false
        if ((cellMaxT2 as Any?) != (other.cellMaxT2 as Any?)) return false
        if ((pvStringPower5 as Any?) != (other.pvStringPower5 as Any?)) return false
        if ((cellMaxT1 as Any?) != (other.cellMaxT1 as Any?)) return false
        if ((pvStringPower4 as Any?) != (other.pvStringPower4 as Any?)) return false
        if ((pvStringPower3 as Any?) != (other.pvStringPower3 as Any?)) return false
        if ((pvStringPower2 as Any?) != (other.pvStringPower2 as Any?)) return false
        if ((pvStringPower1 as Any?) != (other.pvStringPower1 as Any?)) return false
        if (gridStCDNm != other.gridStCDNm) return false
        // siteID is a Double, so it follows the boxed rule above. 12.0 and 12.00000001 are
        // different sites as far as this method is concerned.
        if ((siteID as Any?) != (other.siteID as Any?)) return false
        if ((pvOption as Any?) != (other.pvOption as Any?)) return false
        if ((batteryBackupSoc as Any?) != (other.batteryBackupSoc as Any?)) return false
        if (boxTypeCD != other.boxTypeCD) return false
        if (energyControl != other.energyControl) return false
        if ((pcsFdPwhDay as Any?) != (other.pcsFdPwhDay as Any?)) return false
        if ((meterReactivePw as Any?) != (other.meterReactivePw as Any?)) return false
        if ((corePw as Any?) != (other.corePw as Any?)) return false
        if ((pvType as Any?) != (other.pvType as Any?)) return false
        if ((cellMinTCellId1 as Any?) != (other.cellMinTCellId1 as Any?)) return false
        if ((cellMinTCellId2 as Any?) != (other.cellMinTCellId2 as Any?)) return false
        if ((cellMinTCellId3 as Any?) != (other.cellMinTCellId3 as Any?)) return false
        if ((pvMax as Any?) != (other.pvMax as Any?)) return false
        if ((cellAvgV1 as Any?) != (other.cellAvgV1 as Any?)) return false
        if ((cellAvgV2 as Any?) != (other.cellAvgV2 as Any?)) return false
        if ((cellAvgV3 as Any?) != (other.cellAvgV3 as Any?)) return false
        // Flags are stored as Double, so they are compared the same way. A flag sent as 1 and one
        // sent as 1.0 both become 1.0 and are equal, but 1.0 and -0.0 style edge values follow the
        // boxed rule.
        if ((pvCurtailFlag as Any?) != (other.pvCurtailFlag as Any?)) return false
        if (btStusCDNm != other.btStusCDNm) return false
        if ((cellMinT1 as Any?) != (other.cellMinT1 as Any?)) return false
        if (pcsOpmode1Nm != other.pcsOpmode1Nm) return false
        // btDchrgPwhDayDelta is a String, so it is compared as text, not as a number. "1.0" and
        // "1" are unequal even though they read as the same quantity.
        if (btDchrgPwhDayDelta != other.btDchrgPwhDayDelta) return false
        if ((pvCnt as Any?) != (other.pvCnt as Any?)) return false
        if ((cellMinT3 as Any?) != (other.cellMinT3 as Any?)) return false
        if ((meterFreq as Any?) != (other.meterFreq as Any?)) return false
        if ((cellMinT2 as Any?) != (other.cellMinT2 as Any?)) return false
        if ((pcsGridFreq as Any?) != (other.pcsGridFreq as Any?)) return false
        // installedPVStringpower and pvStringPower1..5 are independent properties. Matching totals
        // do not imply equality if the per-string values differ.
        if ((installedPVStringpower as Any?) != (other.installedPVStringpower as Any?)) return false
        if ((pvPw as Any?) != (other.pvPw as Any?)) return false
        if ((rackCnt as Any?) != (other.rackCnt as Any?)) return false
        if ((btPw as Any?) != (other.btPw as Any?)) return false
        if ((batCap as Any?) != (other.batCap as Any?)) return false
        if ((pvPw2 as Any?) != (other.pvPw2 as Any?)) return false
        if ((pvPw3 as Any?) != (other.pvPw3 as Any?)) return false
        if ((pvPw1 as Any?) != (other.pvPw1 as Any?)) return false
        if ((cellAvgT3 as Any?) != (other.cellAvgT3 as Any?)) return false
        if ((cellAvgT2 as Any?) != (other.cellAvgT2 as Any?)) return false
        if ((wrtyDt as Any?) != (other.wrtyDt as Any?)) return false
        if ((cellAvgT1 as Any?) != (other.cellAvgT1 as Any?)) return false
        if (bmsVer1 != other.bmsVer1) return false
        if (bmsVer3 != other.bmsVer3) return false
        if (bmsVer2 != other.bmsVer2) return false
        if ((btChrgPwhDay as Any?) != (other.btChrgPwhDay as Any?)) return false
        if ((exPVPwhDay as Any?) != (other.exPVPwhDay as Any?)) return false
        if ((pcsGridPwfactor as Any?) != (other.pcsGridPwfactor as Any?)) return false
        if ((userSocAvg as Any?) != (other.userSocAvg as Any?)) return false
        if ((cellMaxTModuleId3 as Any?) != (other.cellMaxTModuleId3 as Any?)) return false
        if ((cellMaxTModuleId2 as Any?) != (other.cellMaxTModuleId2 as Any?)) return false
        if ((cellMaxTModuleId1 as Any?) != (other.cellMaxTModuleId1 as Any?)) return false
        if ((pcsGridActivePw as Any?) != (other.pcsGridActivePw as Any?)) return false
        if ((gridPurPwhDayDelta as Any?) != (other.gridPurPwhDayDelta as Any?)) return false
        if (pcsOpmode1CD != other.pcsOpmode1CD) return false
        if ((cellMinTModuleId2 as Any?) != (other.cellMinTModuleId2 as Any?)) return false
        if ((cellMinTModuleId1 as Any?) != (other.cellMinTModuleId1 as Any?)) return false
        if ((cellMinTModuleId3 as Any?) != (other.cellMinTModuleId3 as Any?)) return false
        if ((rackI2 as Any?) != (other.rackI2 as Any?)) return false
        if ((rackI1 as Any?) != (other.rackI1 as Any?)) return false
        if (cntryCD != other.cntryCD) return false
        if ((rackI3 as Any?) != (other.rackI3 as Any?)) return false
        if ((pvStusCD as Any?) != (other.pvStusCD as Any?)) return false
        if ((inverterMaxOutputPower as Any?) != (other.inverterMaxOutputPower as Any?)) return false
        if (operStusCD != other.operStusCD) return false
        if ((dynamicOptFlag as Any?) != (other.dynamicOptFlag as Any?)) return false
        if ((cellMinVModuleId1 as Any?) != (other.cellMinVModuleId1 as Any?)) return false
        if ((cellMaxV3 as Any?) != (other.cellMaxV3 as Any?)) return false
        if ((cellMaxV2 as Any?) != (other.cellMaxV2 as Any?)) return false
        if ((cellMinVModuleId2 as Any?) != (other.cellMinVModuleId2 as Any?)) return false
        if ((cellMaxV1 as Any?) != (other.cellMaxV1 as Any?)) return false
        if ((cellMaxTCellId3 as Any?) != (other.cellMaxTCellId3 as Any?)) return false
        if ((cellMaxVModuleId3 as Any?) != (other.cellMaxVModuleId3 as Any?)) return false
        if ((cellMaxTCellId1 as Any?) != (other.cellMaxTCellId1 as Any?)) return false
        if ((cellMaxVModuleId2 as Any?) != (other.cellMaxVModuleId2 as Any?)) return false
        if (pcsCtrlCmd1Nm != other.pcsCtrlCmd1Nm) return false
        if ((cellMaxVModuleId1 as Any?) != (other.cellMaxVModuleId1 as Any?)) return false
        if ((cellMaxTCellId2 as Any?) != (other.cellMaxTCellId2 as Any?)) return false
        if ((pcsStCD as Any?) != (other.pcsStCD as Any?)) return false
        if ((btDchrgAvailFlag as Any?) != (other.btDchrgAvailFlag as Any?)) return false
        if (energyPolicyNm != other.energyPolicyNm) return false
        if ((cellMinVModuleId3 as Any?) != (other.cellMinVModuleId3 as Any?)) return false
        if (bootloaderVer != other.bootloaderVer) return false
        if ((energyOperationMask as Any?) != (other.energyOperationMask as Any?)) return false
        if ((loadPwhDayDelta as Any?) != (other.loadPwhDayDelta as Any?)) return false
        if ((smtrStCD as Any?) != (other.smtrStCD as Any?)) return false
        if ((meterPwfactor as Any?) != (other.meterPwfactor as Any?)) return false
        if ((pvModuleCount as Any?) != (other.pvModuleCount as Any?)) return false
        if ((gridPurPwhDay as Any?) != (other.gridPurPwhDay as Any?)) return false
        if ((colecDtUTC as Any?) != (other.colecDtUTC as Any?)) return false
        if ((instlDtUTC as Any?) != (other.instlDtUTC as Any?)) return false
        if (gridStCD != other.gridStCD) return false
        if ((rackTotalDischAmount3 as Any?) != (other.rackTotalDischAmount3 as Any?)) return false
        if ((touAdvancedFlag as Any?) != (other.touAdvancedFlag as Any?)) return false
        if ((pvV2 as Any?) != (other.pvV2 as Any?)) return false
        if (userID != other.userID) return false
        if ((pvV1 as Any?) != (other.pvV1 as Any?)) return false
        if ((rackTotalDischAmount2 as Any?) != (other.rackTotalDischAmount2 as Any?)) return false
        if ((loadMainPw as Any?) != (other.loadMainPw as Any?)) return false
        if ((pvV3 as Any?) != (other.pvV3 as Any?)) return false
        if ((rackTotalDischAmount1 as Any?) != (other.rackTotalDischAmount1 as Any?)) return false
        if (timezoneID != other.timezoneID) return false
        if ((pwCtrlPnt as Any?) != (other.pwCtrlPnt as Any?)) return false
        if (btStusCD != other.btStusCD) return false
        if ((externalControlConnection as Any?) != (other.externalControlConnection as Any?)) return false
        if ((cellMinVCellId1 as Any?) != (other.cellMinVCellId1 as Any?)) return false
        if ((cellMinVCellId2 as Any?) != (other.cellMinVCellId2 as Any?)) return false
        if ((cellMinVCellId3 as Any?) != (other.cellMinVCellId3 as Any?)) return false
        if ((pvFeedInLimit as Any?) != (other.pvFeedInLimit as Any?)) return false
        if (pcsCtrlCmd2 != other.pcsCtrlCmd2) return false
        if (pcsCtrlCmd1 != other.pcsCtrlCmd1) return false
        if ((rackV1 as Any?) != (other.rackV1 as Any?)) return false
        if ((rackV3 as Any?) != (other.rackV3 as Any?)) return false
        if (pcsCtrlCmd2Nm != other.pcsCtrlCmd2Nm) return false
        if ((rackV2 as Any?) != (other.rackV2 as Any?)) return false
        if ((pvFeedInLimitW as Any?) != (other.pvFeedInLimitW as Any?)) return false
        if ((pcsPchPwhDayDelta as Any?) != (other.pcsPchPwhDayDelta as Any?)) return false
        if ((sgReadyFlag as Any?) != (other.sgReadyFlag as Any?)) return false
        if ((gridFdinPwhDay as Any?) != (other.gridFdinPwhDay as Any?)) return false
        if ((inverterI as Any?) != (other.inverterI as Any?)) return false
        if ((btChrgPwhDayDelta as Any?) != (other.btChrgPwhDayDelta as Any?)) return false
        if ((emsUpdateDt as Any?) != (other.emsUpdateDt as Any?)) return false
        if ((realSocAvg as Any?) != (other.realSocAvg as Any?)) return false
        if (emsVer != other.emsVer) return false
        if ((inverterV as Any?) != (other.inverterV as Any?)) return false
        if (errorCodes != other.errorCodes) return false
        if ((pvAvailFlag as Any?) != (other.pvAvailFlag as Any?)) return false
        if ((pcsGridI as Any?) != (other.pcsGridI as Any?)) return false
        if ((pvPwhDay as Any?) != (other.pvPwhDay as Any?)) return false
        if (userNm != other.userNm) return false
        if ((rackId1 as Any?) != (other.rackId1 as Any?)) return false
        if ((rackId2 as Any?) != (other.rackId2 as Any?)) return false
        if ((instlDt as Any?) != (other.instlDt as Any?)) return false
        if ((btI as Any?) != (other.btI as Any?)) return false
        if ((rackId3 as Any?) != (other.rackId3 as Any?)) return false
        if ((corePwhDayDelta as Any?) != (other.corePwhDayDelta as Any?)) return false
        if ((pcsGridV as Any?) != (other.pcsGridV as Any?)) return false
        if (cntryNm != other.cntryNm) return false
        if ((pvLimitPw as Any?) != (other.pvLimitPw as Any?)) return false
        if ((pvPwhDayDelta as Any?) != (other.pvPwhDayDelta as Any?)) return false
        if ((pvI1 as Any?) != (other.pvI1 as Any?)) return false
        if ((colecDt as Any?) != (other.colecDt as Any?)) return false
        if (productModelNm != other.productModelNm) return false
        if ((pvI3 as Any?) != (other.pvI3 as Any?)) return false
        if ((pvI2 as Any?) != (other.pvI2 as Any?)) return false
        if ((pcsOpmode2 as Any?) != (other.pcsOpmode2 as Any?)) return false
        if ((loadPwhDay as Any?) != (other.loadPwhDay as Any?)) return false
        if ((pcsGridReactivePw as Any?) != (other.pcsGridReactivePw as Any?)) return false
        if ((meterV as Any?) != (other.meterV as Any?)) return false
        if ((cellMinV3 as Any?) != (other.cellMinV3 as Any?)) return false
        if ((cellMinV2 as Any?) != (other.cellMinV2 as Any?)) return false
        if ((cellMinV1 as Any?) != (other.cellMinV1 as Any?)) return false
        if ((pcsFdPwhDayDelta as Any?) != (other.pcsFdPwhDayDelta as Any?)) return false
        if ((dcLinkV as Any?) != (other.dcLinkV as Any?)) return false
        if ((btChrgAvailFlag as Any?) != (other.btChrgAvailFlag as Any?)) return false
        if ((soc2 as Any?) != (other.soc2 as Any?)) return false
        if ((soc1 as Any?) != (other.soc1 as Any?)) return false
        if ((soc3 as Any?) != (other.soc3 as Any?)) return false
        if (isDisconData != other.isDisconData) return false
        if (deviceTypeCD != other.deviceTypeCD) return false
        if ((meterI as Any?) != (other.meterI as Any?)) return false
        if ((gridFdinPwhDayDelta as Any?) != (other.gridFdinPwhDayDelta as Any?)) return false
        if ((batteryTgtPw as Any?) != (other.batteryTgtPw as Any?)) return false
        if ((exPVPwval as Any?) != (other.exPVPwval as Any?)) return false
        if ((hDayDelta as Any?) != (other.hDayDelta as Any?)) return false
        if ((pvCap as Any?) != (other.pvCap as Any?)) return false
        if ((pvModulePower as Any?) != (other.pvModulePower as Any?)) return false
        if ((dynamicOptimizer as Any?) != (other.dynamicOptimizer as Any?)) return false
        if ((btV as Any?) != (other.btV as Any?)) return false
        if ((wrtyDtUTC as Any?) != (other.wrtyDtUTC as Any?)) return false
        if (pcsVer != other.pcsVer) return false
        if ((inverterFreq as Any?) != (other.inverterFreq as Any?)) return false
        if (deviceTypeCDNm != other.deviceTypeCDNm) return false

        // Reached only when every compared property matched. The order of the checks above changes
        // how soon a mismatch returns, never the result, so lines can be reordered without
        // changing behaviour.
        return true
    }

}
