package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen3DeviceInfo(
    @SerializedName("meter_active_pw")
    private val meterActivePw: Double?,
    @SerializedName("energy_policy")
    private val energyPolicy: String?,
    @SerializedName("bat_cnt")
    private val batCnt: Double?,
    @SerializedName("ems_update_dt_utc")
    private val emsUpdateDtUTC: Double?,
    @SerializedName("inverter_tgt_pw")
    private val inverterTgtPw: Double?,
    @SerializedName("load_pw")
    private val loadPw: Double?,
    @SerializedName("soh1")
    private val soh1: Double?,
    @SerializedName("soh2")
    private val soh2: Double?,
    @SerializedName("soh3")
    private val soh3: Double?,
    @SerializedName("inverter_pw")
    private val inverterPw: Double?,
    @SerializedName("ex_pv_pw")
    private val exPVPw: Double?,
    @SerializedName("update_dt")
    private val updateDt: Double?,
    @SerializedName("cell_max_v_cell_id3")
    private val cellMaxVCellId3: Double?,
    @SerializedName("device_id")
    private val deviceID: String?,
    @SerializedName("cell_max_v_cell_id2")
    private val cellMaxVCellId2: Double?,
    @SerializedName("cell_max_v_cell_id1")
    private val cellMaxVCellId1: Double?,
    @SerializedName("bt_dchrg_pwh_day")
    private val btDchrgPwhDay: Double?,
    @SerializedName("core_pwh_day")
    private val corePwhDay: Double?,
    @SerializedName("cell_max_t3")
    private val cellMaxT3: Double?,
    @SerializedName("cell_max_t2")
    private val cellMaxT2: Double?,
    @SerializedName("pv_string_power5")
    private val pvStringPower5: Double?,
    @SerializedName("cell_max_t1")
    private val cellMaxT1: Double?,
    @SerializedName("pv_string_power4")
    private val pvStringPower4: Double?,
    @SerializedName("pv_string_power3")
    private val pvStringPower3: Double?,
    @SerializedName("pv_string_power2")
    private val pvStringPower2: Double?,
    @SerializedName("pv_string_power1")
    private val pvStringPower1: Double?,
    @SerializedName("grid_st_cd_nm")
    private val gridStCDNm: String?,
    @SerializedName("site_id")
    private val siteID: Double?,
    @SerializedName("pv_option")
    private val pvOption: Double?,
    @SerializedName("battery_backup_soc")
    private val batteryBackupSoc: Double?,
    @SerializedName("box_type_cd")
    private val boxTypeCD: String?,
    @SerializedName("energy_control")
    private val energyControl: String?,
    @SerializedName("pcs_fd_pwh_day")
    private val pcsFdPwhDay: Double?,
    @SerializedName("meter_reactive_pw")
    private val meterReactivePw: Double?,
    @SerializedName("core_pw")
    private val corePw: Double?,
    @SerializedName("pv_type")
    private val pvType: Double?,
    @SerializedName("cell_min_t_cell_id1")
    private val cellMinTCellId1: Double?,
    @SerializedName("cell_min_t_cell_id2")
    private val cellMinTCellId2: Double?,
    @SerializedName("cell_min_t_cell_id3")
    private val cellMinTCellId3: Double?,
    @SerializedName("pv_max")
    private val pvMax: Double?,
    @SerializedName("cell_avg_v1")
    private val cellAvgV1: Double?,
    @SerializedName("cell_avg_v2")
    private val cellAvgV2: Double?,
    @SerializedName("cell_avg_v3")
    private val cellAvgV3: Double?,
    @SerializedName("pv_curtail_flag")
    private val pvCurtailFlag: Double?,
    @SerializedName("bt_stus_cd_nm")
    private val btStusCDNm: String?,
    @SerializedName("cell_min_t1")
    private val cellMinT1: Double?,
    @SerializedName("pcs_opmode1_nm")
    private val pcsOpmode1Nm: String?,
    @SerializedName("bt_dchrg_pwh_day_delta")
    private val btDchrgPwhDayDelta: String?,
    @SerializedName("pv_cnt")
    private val pvCnt: Double?,
    @SerializedName("cell_min_t3")
    private val cellMinT3: Double?,
    @SerializedName("meter_freq")
    private val meterFreq: Double?,
    @SerializedName("cell_min_t2")
    private val cellMinT2: Double?,
    @SerializedName("pcs_grid_freq")
    private val pcsGridFreq: Double?,
    @SerializedName("installed_pv_stringpower")
    private val installedPVStringpower: Double?,
    @SerializedName("pv_pw")
    private val pvPw: Double?,
    @SerializedName("rack_cnt")
    private val rackCnt: Double?,
    @SerializedName("bt_pw")
    private val btPw: Double?,
    @SerializedName("bat_cap")
    private val batCap: Double?,
    @SerializedName("pv_pw2")
    private val pvPw2: Double?,
    @SerializedName("pv_pw3")
    private val pvPw3: Double?,
    @SerializedName("pv_pw1")
    private val pvPw1: Double?,
    @SerializedName("cell_avg_t3")
    private val cellAvgT3: Double?,
    @SerializedName("cell_avg_t2")
    private val cellAvgT2: Double?,
    @SerializedName("wrty_dt")
    private val wrtyDt: Double?,
    @SerializedName("bms_ver1")
    private val bmsVer1: String?,
) {

    // This replaces the hash the data class would otherwise generate. Each step multiplies the
    // running value by 31 and adds one property's hash, so the order of these lines is part of the
    // result. Swapping two lines or inserting one in the middle changes the value produced for
    // most instances, even though the same properties are covered.
    override fun hashCode(): Int {
        // The first property seeds the running value, and null counts as 0. A Double of 0.0 also
        // hashes to 0, so a null field and a zero field add the same amount here. Only other
        // fields can tell such instances apart by hash.
        var result = meterActivePw?.hashCode() ?: 0
        // Worked example: take meterActivePw as null and energyPolicy as "a", whose hash is 97.
        // The result so far is 31 * 0 + 97 = 97. A null batCnt on the next line then gives 31 * 97
        // + 0 = 3007.
        result = 31 * result + (energyPolicy?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow without an error. After a handful of steps the running
        // value routinely passes Int.MAX_VALUE and turns negative, which is expected and harmless
        // for a hash.
        result = 31 * result + (batCnt?.hashCode() ?: 0)
        // Double.hashCode folds the 64-bit pattern into 32 bits by XOR-ing its high and low
        // halves. For example, 1.0 contributes 1072693248. Likewise 0.0 and -0.0 give 0 and
        // -2147483648, so the two zeros hash differently.
        result = 31 * result + (emsUpdateDtUTC?.hashCode() ?: 0)
        result = 31 * result + (inverterTgtPw?.hashCode() ?: 0)
        result = 31 * result + (loadPw?.hashCode() ?: 0)
        result = 31 * result + (soh1?.hashCode() ?: 0)
        result = 31 * result + (soh2?.hashCode() ?: 0)
        result = 31 * result + (soh3?.hashCode() ?: 0)
        result = 31 * result + (inverterPw?.hashCode() ?: 0)
        result = 31 * result + (exPVPw?.hashCode() ?: 0)
        result = 31 * result + (updateDt?.hashCode() ?: 0)
        result = 31 * result + (cellMaxVCellId3?.hashCode() ?: 0)
        result = 31 * result + (deviceID?.hashCode() ?: 0)
        result = 31 * result + (cellMaxVCellId2?.hashCode() ?: 0)
        result = 31 * result + (cellMaxVCellId1?.hashCode() ?: 0)
        result = 31 * result + (btDchrgPwhDay?.hashCode() ?: 0)
        result = 31 * result + (corePwhDay?.hashCode() ?: 0)
        result = 31 * result + (cellMaxT3?.hashCode() ?: 0)
        result = 31 * result + (cellMaxT2?.hashCode() ?: 0)
        result = 31 * result + (pvStringPower5?.hashCode() ?: 0)
        result = 31 * result + (cellMaxT1?.hashCode() ?: 0)
        result = 31 * result + (pvStringPower4?.hashCode() ?: 0)
        result = 31 * result + (pvStringPower3?.hashCode() ?: 0)
        result = 31 * result + (pvStringPower2?.hashCode() ?: 0)
        result = 31 * result + (pvStringPower1?.hashCode() ?: 0)
        result = 31 * result + (gridStCDNm?.hashCode() ?: 0)
        result = 31 * result + (siteID?.hashCode() ?: 0)
        result = 31 * result + (pvOption?.hashCode() ?: 0)
        result = 31 * result + (batteryBackupSoc?.hashCode() ?: 0)
        result = 31 * result + (boxTypeCD?.hashCode() ?: 0)
        result = 31 * result + (energyControl?.hashCode() ?: 0)
        result = 31 * result + (pcsFdPwhDay?.hashCode() ?: 0)
        result = 31 * result + (meterReactivePw?.hashCode() ?: 0)
        result = 31 * result + (corePw?.hashCode() ?: 0)
        result = 31 * result + (pvType?.hashCode() ?: 0)
        result = 31 * result + (cellMinTCellId1?.hashCode() ?: 0)
        result = 31 * result + (cellMinTCellId2?.hashCode() ?: 0)
        result = 31 * result + (cellMinTCellId3?.hashCode() ?: 0)
        result = 31 * result + (pvMax?.hashCode() ?: 0)
        result = 31 * result + (cellAvgV1?.hashCode() ?: 0)
        result = 31 * result + (cellAvgV2?.hashCode() ?: 0)
        result = 31 * result + (cellAvgV3?.hashCode() ?: 0)
        result = 31 * result + (pvCurtailFlag?.hashCode() ?: 0)
        result = 31 * result + (btStusCDNm?.hashCode() ?: 0)
        result = 31 * result + (cellMinT1?.hashCode() ?: 0)
        result = 31 * result + (pcsOpmode1Nm?.hashCode() ?: 0)
        // This delta is a String, so its hash follows the text rather than the amount. "1.0" and
        // "1" therefore contribute different values even if they stand for the same quantity.
        result = 31 * result + (btDchrgPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (pvCnt?.hashCode() ?: 0)
        result = 31 * result + (cellMinT3?.hashCode() ?: 0)
        result = 31 * result + (meterFreq?.hashCode() ?: 0)
        result = 31 * result + (cellMinT2?.hashCode() ?: 0)
        result = 31 * result + (pcsGridFreq?.hashCode() ?: 0)
        result = 31 * result + (installedPVStringpower?.hashCode() ?: 0)
        result = 31 * result + (pvPw?.hashCode() ?: 0)
        result = 31 * result + (rackCnt?.hashCode() ?: 0)
        result = 31 * result + (btPw?.hashCode() ?: 0)
        result = 31 * result + (batCap?.hashCode() ?: 0)
        result = 31 * result + (pvPw2?.hashCode() ?: 0)
        result = 31 * result + (pvPw3?.hashCode() ?: 0)
        result = 31 * result + (pvPw1?.hashCode() ?: 0)
        result = 31 * result + (cellAvgT3?.hashCode() ?: 0)
        result = 31 * result + (cellAvgT2?.hashCode() ?: 0)
        result = 31 * result + (wrtyDt?.hashCode() ?: 0)
        result = 31 * result + (cellAvgT1?.hashCode() ?: 0)
        result = 31 * result + (bmsVer1?.hashCode() ?: 0)
        result = 31 * result + (bmsVer3?.hashCode() ?: 0)
        result = 31 * result + (bmsVer2?.hashCode() ?: 0)
        result = 31 * result + (btChrgPwhDay?.hashCode() ?: 0)
        result = 31 * result + (exPVPwhDay?.hashCode() ?: 0)
        result = 31 * result + (pcsGridPwfactor?.hashCode() ?: 0)
        result = 31 * result + (userSocAvg?.hashCode() ?: 0)
        result = 31 * result + (cellMaxTModuleId3?.hashCode() ?: 0)
        result = 31 * result + (cellMaxTModuleId2?.hashCode() ?: 0)
        result = 31 * result + (cellMaxTModuleId1?.hashCode() ?: 0)
        result = 31 * result + (pcsGridActivePw?.hashCode() ?: 0)
        result = 31 * result + (gridPurPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (pcsOpmode1CD?.hashCode() ?: 0)
        result = 31 * result + (cellMinTModuleId2?.hashCode() ?: 0)
        result = 31 * result + (cellMinTModuleId1?.hashCode() ?: 0)
        result = 31 * result + (cellMinTModuleId3?.hashCode() ?: 0)
        result = 31 * result + (rackI2?.hashCode() ?: 0)
        result = 31 * result + (rackI1?.hashCode() ?: 0)
        result = 31 * result + (cntryCD?.hashCode() ?: 0)
        result = 31 * result + (rackI3?.hashCode() ?: 0)
        result = 31 * result + (pvStusCD?.hashCode() ?: 0)
        result = 31 * result + (inverterMaxOutputPower?.hashCode() ?: 0)
        result = 31 * result + (operStusCD?.hashCode() ?: 0)
        result = 31 * result + (dynamicOptFlag?.hashCode() ?: 0)
        result = 31 * result + (cellMinVModuleId1?.hashCode() ?: 0)
        result = 31 * result + (cellMaxV3?.hashCode() ?: 0)
        result = 31 * result + (cellMaxV2?.hashCode() ?: 0)
        result = 31 * result + (cellMinVModuleId2?.hashCode() ?: 0)
        result = 31 * result + (cellMaxV1?.hashCode() ?: 0)
        result = 31 * result + (cellMaxTCellId3?.hashCode() ?: 0)
        result = 31 * result + (cellMaxVModuleId3?.hashCode() ?: 0)
        result = 31 * result + (cellMaxTCellId1?.hashCode() ?: 0)
        result = 31 * result + (cellMaxVModuleId2?.hashCode() ?: 0)
        result = 31 * result + (pcsCtrlCmd1Nm?.hashCode() ?: 0)
        result = 31 * result + (cellMaxVModuleId1?.hashCode() ?: 0)
        result = 31 * result + (cellMaxTCellId2?.hashCode() ?: 0)
        result = 31 * result + (pcsStCD?.hashCode() ?: 0)
        result = 31 * result + (btDchrgAvailFlag?.hashCode() ?: 0)
        result = 31 * result + (energyPolicyNm?.hashCode() ?: 0)
        result = 31 * result + (cellMinVModuleId3?.hashCode() ?: 0)
        result = 31 * result + (bootloaderVer?.hashCode() ?: 0)
        result = 31 * result + (energyOperationMask?.hashCode() ?: 0)
        result = 31 * result + (loadPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (smtrStCD?.hashCode() ?: 0)
        result = 31 * result + (meterPwfactor?.hashCode() ?: 0)
        result = 31 * result + (pvModuleCount?.hashCode() ?: 0)
        result = 31 * result + (gridPurPwhDay?.hashCode() ?: 0)
        result = 31 * result + (colecDtUTC?.hashCode() ?: 0)
        result = 31 * result + (instlDtUTC?.hashCode() ?: 0)
        result = 31 * result + (gridStCD?.hashCode() ?: 0)
        result = 31 * result + (rackTotalDischAmount3?.hashCode() ?: 0)
        result = 31 * result + (touAdvancedFlag?.hashCode() ?: 0)
        result = 31 * result + (pvV2?.hashCode() ?: 0)
        result = 31 * result + (userID?.hashCode() ?: 0)
        result = 31 * result + (pvV1?.hashCode() ?: 0)
        result = 31 * result + (rackTotalDischAmount2?.hashCode() ?: 0)
        result = 31 * result + (loadMainPw?.hashCode() ?: 0)
        result = 31 * result + (pvV3?.hashCode() ?: 0)
        result = 31 * result + (rackTotalDischAmount1?.hashCode() ?: 0)
        result = 31 * result + (timezoneID?.hashCode() ?: 0)
        result = 31 * result + (pwCtrlPnt?.hashCode() ?: 0)
        result = 31 * result + (btStusCD?.hashCode() ?: 0)
        result = 31 * result + (externalControlConnection?.hashCode() ?: 0)
        result = 31 * result + (cellMinVCellId1?.hashCode() ?: 0)
        result = 31 * result + (cellMinVCellId2?.hashCode() ?: 0)
        result = 31 * result + (cellMinVCellId3?.hashCode() ?: 0)
        result = 31 * result + (pvFeedInLimit?.hashCode() ?: 0)
        result = 31 * result + (pcsCtrlCmd2?.hashCode() ?: 0)
        result = 31 * result + (pcsCtrlCmd1?.hashCode() ?: 0)
        result = 31 * result + (rackV1?.hashCode() ?: 0)
        result = 31 * result + (rackV3?.hashCode() ?: 0)
        result = 31 * result + (pcsCtrlCmd2Nm?.hashCode() ?: 0)
        result = 31 * result + (rackV2?.hashCode() ?: 0)
        result = 31 * result + (pvFeedInLimitW?.hashCode() ?: 0)
        result = 31 * result + (pcsPchPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (sgReadyFlag?.hashCode() ?: 0)
        result = 31 * result + (gridFdinPwhDay?.hashCode() ?: 0)
        result = 31 * result + (inverterI?.hashCode() ?: 0)
        result = 31 * result + (btChrgPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (emsUpdateDt?.hashCode() ?: 0)
        result = 31 * result + (realSocAvg?.hashCode() ?: 0)
        result = 31 * result + (emsVer?.hashCode() ?: 0)
        result = 31 * result + (inverterV?.hashCode() ?: 0)
        result = 31 * result + (errorCodes?.hashCode() ?: 0)
        result = 31 * result + (pvAvailFlag?.hashCode() ?: 0)
        result = 31 * result + (pcsGridI?.hashCode() ?: 0)
        result = 31 * result + (pvPwhDay?.hashCode() ?: 0)
        result = 31 * result + (userNm?.hashCode() ?: 0)
        result = 31 * result + (rackId1?.hashCode() ?: 0)
        result = 31 * result + (rackId2?.hashCode() ?: 0)
        result = 31 * result + (instlDt?.hashCode() ?: 0)
        result = 31 * result + (btI?.hashCode() ?: 0)
        result = 31 * result + (rackId3?.hashCode() ?: 0)
        result = 31 * result + (corePwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (pcsGridV?.hashCode() ?: 0)
        result = 31 * result + (cntryNm?.hashCode() ?: 0)
        result = 31 * result + (pvLimitPw?.hashCode() ?: 0)
        result = 31 * result + (pvPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (pvI1?.hashCode() ?: 0)
        result = 31 * result + (colecDt?.hashCode() ?: 0)
        result = 31 * result + (productModelNm?.hashCode() ?: 0)
        result = 31 * result + (pvI3?.hashCode() ?: 0)
        result = 31 * result + (pvI2?.hashCode() ?: 0)
        result = 31 * result + (pcsOpmode2?.hashCode() ?: 0)
        result = 31 * result + (loadPwhDay?.hashCode() ?: 0)
        result = 31 * result + (pcsGridReactivePw?.hashCode() ?: 0)
        result = 31 * result + (meterV?.hashCode() ?: 0)
        result = 31 * result + (cellMinV3?.hashCode() ?: 0)
        result = 31 * result + (cellMinV2?.hashCode() ?: 0)
        result = 31 * result + (cellMinV1?.hashCode() ?: 0)
        result = 31 * result + (pcsFdPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (dcLinkV?.hashCode() ?: 0)
        result = 31 * result + (btChrgAvailFlag?.hashCode() ?: 0)
        result = 31 * result + (soc2?.hashCode() ?: 0)
        result = 31 * result + (soc1?.hashCode() ?: 0)
        result = 31 * result + (soc3?.hashCode() ?: 0)
        result = 31 * result + (isDisconData?.hashCode() ?: 0)
        result = 31 * result + (deviceTypeCD?.hashCode() ?: 0)
        result = 31 * result + (meterI?.hashCode() ?: 0)
        result = 31 * result + (gridFdinPwhDayDelta?.hashCode() ?: 0)
        result = 31 * result + (batteryTgtPw?.hashCode() ?: 0)
        result = 31 * result + (exPVPwval?.hashCode() ?: 0)
        result = 31 * result + (hDayDelta?.hashCode() ?: 0)
        result = 31 * result + (pvCap?.hashCode() ?: 0)
        result = 31 * result + (pvModulePower?.hashCode() ?: 0)
        result = 31 * result + (dynamicOptimizer?.hashCode() ?: 0)
        result = 31 * result + (btV?.hashCode() ?: 0)
        result = 31 * result + (wrtyDtUTC?.hashCode() ?: 0)
        result = 31 * result + (pcsVer?.hashCode() ?: 0)
        result = 31 * result + (inverterFreq?.hashCode() ?: 0)
        result = 31 * result + (deviceTypeCDNm?.hashCode() ?: 0)
        // The value may be negative or zero; hash-based collections accept any Int. An instance
        // whose properties are all null or zero hashes to 0.
        return result
    }
}
