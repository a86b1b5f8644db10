package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen3DeviceInfo(
    @SerializedName("meter_active_pw") private val meterActivePw: Double?,
    @SerializedName("energy_policy") private val energyPolicy: String?,
    @SerializedName("bat_cnt") private val batCnt: Double?,
    @SerializedName("ems_update_dt_utc") private val emsUpdateDtUTC: Double?,
    @SerializedName("inverter_tgt_pw") private val inverterTgtPw: Double?,
    @SerializedName("load_pw") private val loadPw: Double?,
    @SerializedName("soh1") private val soh1: Double?,
    @SerializedName("soh2") private val soh2: Double?,
    @SerializedName("soh3") private val soh3: Double?,
    @SerializedName("inverter_pw") private val inverterPw: Double?,
    @SerializedName("ex_pv_pw") private val exPVPw: Double?,
    @SerializedName("update_dt") private val updateDt: Double?,
    @SerializedName("cell_max_v_cell_id3") private val cellMaxVCellId3: Double?,
    @SerializedName("device_id") private val deviceID: String?,
    @SerializedName("cell_max_v_cell_id2") private val cellMaxVCellId2: Double?,
    @SerializedName("cell_max_v_cell_id1") private val cellMaxVCellId1: Double?,
    @SerializedName("bt_dchrg_pwh_day") private val btDchrgPwhDay: Double?,
    @SerializedName("core_pwh_day") private val corePwhDay: Double?,
    @SerializedName("cell_max_t3") private val cellMaxT3: Double?,
    @SerializedName("cell_max_t2") private val cellMaxT2: Double?,
    @SerializedName("pv_string_power5") private val pvStringPower5: Double?,
    @SerializedName("cell_max_t1") private val cellMaxT1: Double?,
    @SerializedName("pv_string_power4") private val pvStringPower4: Double?,
    @SerializedName("pv_string_power3") private val pvStringPower3: Double?,
    @SerializedName("pv_string_power2") private val pvStringPower2: Double?,
    @SerializedName("pv_string_power1") private val pvStringPower1: Double?,
    @SerializedName("grid_st_cd_nm") private val gridStCDNm: String?,
    @SerializedName("site_id") private val siteID: Double?,
    @SerializedName("pv_option") private val pvOption: Double?,
    @SerializedName("battery_backup_soc") private val batteryBackupSoc: Double?,
    @SerializedName("box_type_cd") private val boxTypeCD: String?,
    @SerializedName("energy_control") private val energyControl: String?,
    @SerializedName("pcs_fd_pwh_day") private val pcsFdPwhDay: Double?,
    @SerializedName("meter_reactive_pw") private val meterReactivePw: Double?,
    @SerializedName("core_pw") private val corePw: Double?,
    @SerializedName("pv_type") private val pvType: Double?,
    @SerializedName("cell_min_t_cell_id1") private val cellMinTCellId1: Double?,
    @SerializedName("cell_min_t_cell_id2") private val cellMinTCellId2: Double?,
    @SerializedName("cell_min_t_cell_id3") private val cellMinTCellId3: Double?,
    @SerializedName("pv_max") private val pvMax: Double?,
    @SerializedName("cell_avg_v1") private val cellAvgV1: Double?,
    @SerializedName("cell_avg_v2") private val cellAvgV2: Double?,
    @SerializedName("cell_avg_v3") private val cellAvgV3: Double?,
    @SerializedName("pv_curtail_flag") private val pvCurtailFlag: Double?,
    @SerializedName("bt_stus_cd_nm") private val btStusCDNm: String?,
    @SerializedName("cell_min_t1") private val cellMinT1: Double?,
    @SerializedName("pcs_opmode1_nm") private val pcsOpmode1Nm: String?,
    @SerializedName("bt_dchrg_pwh_day_delta") private val btDchrgPwhDayDelta: String?,
    @SerializedName("pv_cnt") private val pvCnt: Double?,
    @SerializedName("cell_min_t3") private val cellMinT3: Double?,
    @SerializedName("meter_freq") private val meterFreq: Double?,
    @SerializedName("cell_min_t2") private val cellMinT2: Double?,
    @SerializedName("pcs_grid_freq") private val pcsGridFreq: Double?,
    @SerializedName("installed_pv_stringpower") private val installedPVStringpower: Double?,
    @SerializedName("pv_pw") private val pvPw: Double?,
    @SerializedName("rack_cnt") private val rackCnt: Double?,
    @SerializedName("bt_pw") private val btPw: Double?,
    @SerializedName("bat_cap") private val batCap: Double?,
    @SerializedName("pv_pw2") private val pvPw2: Double?,
    @SerializedName("pv_pw3") private val pvPw3: Double?,
    @SerializedName("pv_pw1") private val pvPw1: Double?,
    @SerializedName("cell_avg_t3") private val cellAvgT3: Double?,
    @SerializedName("cell_avg_t2") private val cellAvgT2: Double?,
    @SerializedName("wrty_dt") private val wrtyDt: Double?,
    @SerializedName("bms_ver1") private val bmsVer1: String?
) {
    // This replaces the toString the data class would otherwise generate, so the generated one no
    // longer tracks the constructor. A property added to or removed from the constructor does not
    // change this output until this template is edited to match.
    override fun toString(): String {
        // Each value is interpolated as is. A null property prints as "null", and a Double prints
        // in Kotlin's default form, so a load_pw of 1500 appears as "loadPw=1500.0". The labels
        // follow the Kotlin property names, not the JSON keys, so matching a log line against a
        // raw payload means mapping names back through the annotations above.
        return "Gen3DeviceInfo(meterActivePw=$meterActivePw, energyPolicy=$energyPolicy, batCnt=$batCnt, emsUpdateDtUTC=$emsUpdateDtUTC, inverterTgtPw=$inverterTgtPw, loadPw=$loadPw, soh1=$soh1, soh2=$soh2, soh3=$soh3, inverterPw=$inverterPw, exPVPw=$exPVPw, updateDt=$updateDt, cellMaxVCellId3=$cellMaxVCellId3, deviceID=$deviceID, cellMaxVCellId2=$cellMaxVCellId2, cellMaxVCellId1=$cellMaxVCellId1, btDchrgPwhDay=$btDchrgPwhDay, corePwhDay=$corePwhDay, cellMaxT3=$cellMaxT3, cellMaxT2=$cellMaxT2, pvStringPower5=$pvStringPower5, cellMaxT1=$cellMaxT1, pvStringPower4=$pvStringPower4, pvStringPower3=$pvStringPower3, pvStringPower2=$pvStringPower2, pvStringPower1=$pvStringPower1, gridStCDNm=$gridStCDNm, siteID=$siteID, pvOption=$pvOption, batteryBackupSoc=$batteryBackupSoc, boxTypeCD=$boxTypeCD, energyControl=$energyControl, pcsFdPwhDay=$pcsFdPwhDay, meterReactivePw=$meterReactivePw, corePw=$corePw, pvType=$pvType, cellMinTCellId1=$cellMinTCellId1, cellMinTCellId2=$cellMinTCellId2, cellMinTCellId3=$cellMinTCellId3, pvMax=$pvMax, cellAvgV1=$cellAvgV1, cellAvgV2=$cellAvgV2, cellAvgV3=$cellAvgV3, pvCurtailFlag=$pvCurtailFlag, btStusCDNm=$btStusCDNm, cellMinT1=$cellMinT1, pcsOpmode1Nm=$pcsOpmode1Nm, btDchrgPwhDayDelta=$btDchrgPwhDayDelta, pvCnt=$pvCnt, cellMinT3=$cellMinT3, meterFreq=$meterFreq, cellMinT2=$cellMinT2, pcsGridFreq=$pcsGridFreq, installedPVStringpower=$installedPVStringpower, pvPw=$pvPw, rackCnt=$rackCnt, btPw=$btPw, batCap=$batCap, pvPw2=$pvPw2, pvPw3=$pvPw3, pvPw1=$pvPw1, cellAvgT3=$cellAvgT3, cellAvgT2=$cellAvgT2, wrtyDt=$wrtyDt, cellAvgT1=$cellAvgT1, bmsVer1=$bmsVer1, bmsVer3=$bmsVer3, bmsVer2=$bmsVer2, btChrgPwhDay=$btChrgPwhDay, exPVPwhDay=$exPVPwhDay, pcsGridPwfactor=$pcsGridPwfactor, userSocAvg=$userSocAvg, cellMaxTModuleId3=$cellMaxTModuleId3, cellMaxTModuleId2=$cellMaxTModuleId2, cellMaxTModuleId1=$cellMaxTModuleId1, pcsGridActivePw=$pcsGridActivePw, gridPurPwhDayDelta=$gridPurPwhDayDelta, pcsOpmode1CD=$pcsOpmode1CD, cellMinTModuleId2=$cellMinTModuleId2, cellMinTModuleId1=$cellMinTModuleId1, cellMinTModuleId3=$cellMinTModuleId3, rackI2=$rackI2, rackI1=$rackI1, cntryCD=$cntryCD, rackI3=$rackI3, pvStusCD=$pvStusCD, inverterMaxOutputPower=$inverterMaxOutputPower, operStusCD=$operStusCD, dynamicOptFlag=$dynamicOptFlag, cellMinVModuleId1=$cellMinVModuleId1, cellMaxV3=$cellMaxV3, cellMaxV2=$cellMaxV2, cellMinVModuleId2=$cellMinVModuleId2, cellMaxV1=$cellMaxV1, cellMaxTCellId3=$cellMaxTCellId3, cellMaxVModuleId3=$cellMaxVModuleId3, cellMaxTCellId1=$cellMaxTCellId1, cellMaxVModuleId2=$cellMaxVModuleId2, pcsCtrlCmd1Nm=$pcsCtrlCmd1Nm, cellMaxVModuleId1=$cellMaxVModuleId1, cellMaxTCellId2=$cellMaxTCellId2, pcsStCD=$pcsStCD, btDchrgAvailFlag=$btDchrgAvailFlag, energyPolicyNm=$energyPolicyNm, cellMinVModuleId3=$cellMinVModuleId3, bootloaderVer=$bootloaderVer, energyOperationMask=$energyOperationMask, loadPwhDayDelta=$loadPwhDayDelta, smtrStCD=$smtrStCD, meterPwfactor=$meterPwfactor, pvModuleCount=$pvModuleCount, gridPurPwhDay=$gridPurPwhDay, colecDtUTC=$colecDtUTC, instlDtUTC=$instlDtUTC, gridStCD=$gridStCD, rackTotalDischAmount3=$rackTotalDischAmount3, touAdvancedFlag=$touAdvancedFlag, pvV2=$pvV2, userID=$userID, pvV1=$pvV1, rackTotalDischAmount2=$rackTotalDischAmount2, loadMainPw=$loadMainPw, pvV3=$pvV3, rackTotalDischAmount1=$rackTotalDischAmount1, timezoneID=$timezoneID, pwCtrlPnt=$pwCtrlPnt, btStusCD=$btStusCD, externalControlConnection=$externalControlConnection, cellMinVCellId1=$cellMinVCellId1, cellMinVCellId2=$cellMinVCellId2, cellMinVCellId3=$cellMinVCellId3, pvFeedInLimit=$pvFeedInLimit, pcsCtrlCmd2=$pcsCtrlCmd2, pcsCtrlCmd1=$pcsCtrlCmd1, rackV1=$rackV1, rackV3=$rackV3, pcsCtrlCmd2Nm=$pcsCtrlCmd2Nm, rackV2=$rackV2, pvFeedInLimitW=$pvFeedInLimitW, pcsPchPwhDayDelta=$pcsPchPwhDayDelta, sgReadyFlag=$sgReadyFlag, gridFdinPwhDay=$gridFdinPwhDay, inverterI=$inverterI, btChrgPwhDayDelta=$btChrgPwhDayDelta, emsUpdateDt=$emsUpdateDt, realSocAvg=$realSocAvg, emsVer=$emsVer, inverterV=$inverterV, errorCodes=$errorCodes, pvAvailFlag=$pvAvailFlag, pcsGridI=$pcsGridI, pvPwhDay=$pvPwhDay, userNm=$userNm, rackId1=$rackId1, rackId2=$rackId2, instlDt=$instlDt, btI=$btI, rackId3=$rackId3, corePwhDayDelta=$corePwhDayDelta, pcsGridV=$pcsGridV, cntryNm=$cntryNm, pvLimitPw=$pvLimitPw, pvPwhDayDelta=$pvPwhDayDelta, pvI1=$pvI1, colecDt=$colecDt, productModelNm=$productModelNm, pvI3=$pvI3, pvI2=$pvI2, pcsOpmode2=$pcsOpmode2, loadPwhDay=$loadPwhDay, pcsGridReactivePw=$pcsGridReactivePw, meterV=$meterV, cellMinV3=$cellMinV3, cellMinV2=$cellMinV2, cellMinV1=$cellMinV1, pcsFdPwhDayDelta=$pcsFdPwhDayDelta, dcLinkV=$dcLinkV, btChrgAvailFlag=$btChrgAvailFlag, soc2=$soc2, soc1=$soc1, soc3=$soc3, isDisconData=$isDisconData, deviceTypeCD=$deviceTypeCD, meterI=$meterI, gridFdinPwhDayDelta=$gridFdinPwhDayDelta, batteryTgtPw=$batteryTgtPw, exPVPwval=$exPVPwval, hDayDelta=$hDayDelta, pvCap=$pvCap, pvModulePower=$pvModulePower, dynamicOptimizer=$dynamicOptimizer, btV=$btV, wrtyDtUTC=$wrtyDtUTC, pcsVer=$pcsVer, inverterFreq=$inverterFreq, deviceTypeCDNm=$deviceTypeCDNm)"
    }
}
