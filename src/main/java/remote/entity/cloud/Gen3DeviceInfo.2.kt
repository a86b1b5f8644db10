package remote.entity.cloud

import com.google.gson.annotations.SerializedName

class Gen3DeviceInfo(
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
    @SerializedName(SerializedNames.CELL_AVG_T1)
    private val cellAvgT1: Double?,
    @SerializedName("bms_ver1")
    private val bmsVer1: String?,
    @SerializedName(SerializedNames.BMS_VER3)
    private val bmsVer3: String?,
    @SerializedName(SerializedNames.BMS_VER2)
    private val bmsVer2: String?,
    @SerializedName(SerializedNames.BT_CHRG_PWH_DAY)
    private val btChrgPwhDay: Double?,
    @SerializedName(SerializedNames.EX_PV_PWH_DAY)
    private val exPVPwhDay: Double?,
    @SerializedName(SerializedNames.PCS_GRID_PWFACTOR)
    private val pcsGridPwfactor: Double?,
    @SerializedName(SerializedNames.USER_SOC_AVG)
    private val userSocAvg: Double?,
    @SerializedName(SerializedNames.CELL_MAX_T_MODULE_ID3)
    private val cellMaxTModuleId3: Double?,
    @SerializedName(SerializedNames.CELL_MAX_T_MODULE_ID2)
    private val cellMaxTModuleId2: Double?,
    @SerializedName(SerializedNames.CELL_MAX_T_MODULE_ID1)
    private val cellMaxTModuleId1: Double?,
    @SerializedName(SerializedNames.PCS_GRID_ACTIVE_PW)
    private val pcsGridActivePw: Double?,
    @SerializedName(SerializedNames.GRID_PUR_PWH_DAY_DELTA)
    private val gridPurPwhDayDelta: Double?,
    @SerializedName(SerializedNames.PCS_OPMODE1_CD)
    private val pcsOpmode1CD: String?,
    @SerializedName(SerializedNames.CELL_MIN_T_MODULE_ID2)
    private val cellMinTModuleId2: Double?,
    @SerializedName(SerializedNames.CELL_MIN_T_MODULE_ID1)
    private val cellMinTModuleId1: Double?,
    @SerializedName(SerializedNames.CELL_MIN_T_MODULE_ID3)
    private val cellMinTModuleId3: Double?,
    @SerializedName(SerializedNames.RACK_I2)
    private val rackI2: Double?,
    @SerializedName(SerializedNames.RACK_I1)
    private val rackI1: Double?,
    @SerializedName(SerializedNames.CNTRY_CD)
    private val cntryCD: String?,
    @SerializedName(SerializedNames.RACK_I3)
    private val rackI3: Double?,
    @SerializedName(SerializedNames.PV_STUS_CD)
    private val pvStusCD: Double?,
    @SerializedName(SerializedNames.INVERTER_MAXOUTPUTPOWER)
    private val inverterMaxOutputPower: Double?,
    @SerializedName(SerializedNames.OPER_STUS_CD)
    private val operStusCD: String?,
    @SerializedName(SerializedNames.DYNAMIC_OPT_FLAG)
    private val dynamicOptFlag: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V_MODULE_ID1)
    private val cellMinVModuleId1: Double?,
    @SerializedName(SerializedNames.CELL_MAX_V3)
    private val cellMaxV3: Double?,
    @SerializedName(SerializedNames.CELL_MAX_V2)
    private val cellMaxV2: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V_MODULE_ID2)
    private val cellMinVModuleId2: Double?,
    @SerializedName(SerializedNames.CELL_MAX_V1)
    private val cellMaxV1: Double?,
    @SerializedName(SerializedNames.CELL_MAX_T_CELL_ID3)
    private val cellMaxTCellId3: Double?,
    @SerializedName(SerializedNames.CELL_MAX_V_MODULE_ID3)
    private val cellMaxVModuleId3: Double?,
    @SerializedName(SerializedNames.CELL_MAX_T_CELL_ID1)
    private val cellMaxTCellId1: Double?,
    @SerializedName(SerializedNames.CELL_MAX_V_MODULE_ID2)
    private val cellMaxVModuleId2: Double?,
    @SerializedName(SerializedNames.PCS_CTRL_CMD1_NM)
    private val pcsCtrlCmd1Nm: String?,
    @SerializedName(SerializedNames.CELL_MAX_V_MODULE_ID1)
    private val cellMaxVModuleId1: Double?,
    @SerializedName(SerializedNames.CELL_MAX_T_CELL_ID2)
    private val cellMaxTCellId2: Double?,
    @SerializedName(SerializedNames.PCS_ST_CD)
    private val pcsStCD: Double?,
    @SerializedName(SerializedNames.BT_DCHRG_AVAIL_FLAG)
    private val btDchrgAvailFlag: Double?,
    @SerializedName(SerializedNames.ENERGY_POLICY_NM)
    private val energyPolicyNm: String?,
    @SerializedName(SerializedNames.CELL_MIN_V_MODULE_ID3)
    private val cellMinVModuleId3: Double?,
    @SerializedName(SerializedNames.BOOTLOADER_VER)
    private val bootloaderVer: String?,
    @SerializedName(SerializedNames.ENERGY_OPERATION_MASK)
    private val energyOperationMask: Double?,
    @SerializedName(SerializedNames.LOAD_PWH_DAY_DELTA)
    private val loadPwhDayDelta: Double?,
    @SerializedName(SerializedNames.SMTR_ST_CD)
    private val smtrStCD: Double?,
    @SerializedName(SerializedNames.METER_PWFACTOR)
    private val meterPwfactor: Double?,
    @SerializedName(SerializedNames.PV_MODULE_COUNT)
    private val pvModuleCount: Double?,
    @SerializedName(SerializedNames.GRID_PUR_PWH_DAY)
    private val gridPurPwhDay: Double?,
    @SerializedName(SerializedNames.COLEC_DT_UTC)
    private val colecDtUTC: Double?,
    @SerializedName(SerializedNames.INSTL_DT_UTC)
    private val instlDtUTC: Double?,
    @SerializedName(SerializedNames.GRID_ST_CD)
    private val gridStCD: String?,
    @SerializedName(SerializedNames.RACK_TOTAL_DISCH_AMOUNT3)
    private val rackTotalDischAmount3: Double?,
    @SerializedName(SerializedNames.TOU_ADVANCED_FLAG)
    private val touAdvancedFlag: Double?,
    @SerializedName(SerializedNames.PV_V2)
    private val pvV2: Double?,
    @SerializedName(SerializedNames.USER_ID)
    private val userID: String?,
    @SerializedName(SerializedNames.PV_V1)
    private val pvV1: Double?,
    @SerializedName(SerializedNames.RACK_TOTAL_DISCH_AMOUNT2)
    private val rackTotalDischAmount2: Double?,
    @SerializedName(SerializedNames.LOAD_MAIN_PW)
    private val loadMainPw: Double?,
    @SerializedName(SerializedNames.PV_V3)
    private val pvV3: Double?,
    @SerializedName(SerializedNames.RACK_TOTAL_DISCH_AMOUNT1)
    private val rackTotalDischAmount1: Double?,
    @SerializedName(SerializedNames.TIMEZONE_ID)
    private val timezoneID: String?,
    @SerializedName(SerializedNames.PW_CTRL_PNT)
    private val pwCtrlPnt: Double?,
    @SerializedName(SerializedNames.BT_STUS_CD)
    private val btStusCD: String?,
    @SerializedName(SerializedNames.EXTERNAL_CONTROL_CONNECTION)
    private val externalControlConnection: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V_CELL_ID1)
    private val cellMinVCellId1: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V_CELL_ID2)
    private val cellMinVCellId2: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V_CELL_ID3)
    private val cellMinVCellId3: Double?,
    @SerializedName(SerializedNames.PV_FEED_IN_LIMIT)
    private val pvFeedInLimit: Double?,
    @SerializedName(SerializedNames.PCS_CTRL_CMD2)
    private val pcsCtrlCmd2: String?,
    @SerializedName(SerializedNames.PCS_CTRL_CMD1)
    private val pcsCtrlCmd1: String?,
    @SerializedName(SerializedNames.RACK_V1)
    private val rackV1: Double?,
    @SerializedName(SerializedNames.RACK_V3)
    private val rackV3: Double?,
    @SerializedName(SerializedNames.PCS_CTRL_CMD2_NM)
    private val pcsCtrlCmd2Nm: String?,
    @SerializedName(SerializedNames.RACK_V2)
    private val rackV2: Double?,
    @SerializedName(SerializedNames.PV_FEED_IN_LIMIT_W)
    private val pvFeedInLimitW: Double?,
    @SerializedName(SerializedNames.PCS_PCH_PWH_DAY_DELTA)
    private val pcsPchPwhDayDelta: Double?,
    @SerializedName(SerializedNames.SG_READY_FLAG)
    private val sgReadyFlag: Double?,
    @SerializedName(SerializedNames.GRID_FDIN_PWH_DAY)
    private val gridFdinPwhDay: Double?,
    @SerializedName(SerializedNames.INVERTER_I)
    private val inverterI: Double?,
    @SerializedName(SerializedNames.BT_CHRG_PWH_DAY_DELTA)
    private val btChrgPwhDayDelta: Double?,
    @SerializedName(SerializedNames.EMS_UPDATE_DT)
    private val emsUpdateDt: Double?,
    @SerializedName(SerializedNames.REAL_SOC_AVG)
    private val realSocAvg: Double?,
    @SerializedName(SerializedNames.EMS_VER)
    private val emsVer: String?,
    @SerializedName(SerializedNames.INVERTER_V)
    private val inverterV: Double?,
    @SerializedName(SerializedNames.ERROR_CODES)
    private val errorCodes: String?,
    @SerializedName(SerializedNames.PV_AVAIL_FLAG)
    private val pvAvailFlag: Double?,
    @SerializedName(SerializedNames.PCS_GRID_I)
    private val pcsGridI: Double?,
    @SerializedName(SerializedNames.PV_PWH_DAY)
    private val pvPwhDay: Double?,
    @SerializedName(SerializedNames.USER_NM)
    private val userNm: String?,
    @SerializedName(SerializedNames.RACK_ID1)
    private val rackId1: Double?,
    @SerializedName(SerializedNames.RACK_ID2)
    private val rackId2: Double?,
    @SerializedName(SerializedNames.INSTL_DT)
    private val instlDt: Double?,
    @SerializedName(SerializedNames.BT_I)
    private val btI: Double?,
    @SerializedName(SerializedNames.RACK_ID3)
    private val rackId3: Double?,
    @SerializedName(SerializedNames.CORE_PWH_DAY_DELTA)
    private val corePwhDayDelta: Double?,
    @SerializedName(SerializedNames.PCS_GRID_V)
    private val pcsGridV: Double?,
    @SerializedName(SerializedNames.CNTRY_NM)
    private val cntryNm: String?,
    @SerializedName(SerializedNames.PV_LIMIT_PW)
    private val pvLimitPw: Double?,
    @SerializedName(SerializedNames.PV_PWH_DAY_DELTA)
    private val pvPwhDayDelta: Double?,
    @SerializedName(SerializedNames.PV_I1)
    private val pvI1: Double?,
    @SerializedName(SerializedNames.COLEC_DT)
    private val colecDt: Double?,
    @SerializedName(SerializedNames.PRODUCT_MODEL_NM)
    private val productModelNm: String?,
    @SerializedName(SerializedNames.PV_I3)
    private val pvI3: Double?,
    @SerializedName(SerializedNames.PV_I2)
    private val pvI2: Double?,
    @SerializedName(SerializedNames.PCS_OPMODE2)
    private val pcsOpmode2: Double?,
    @SerializedName(SerializedNames.LOAD_PWH_DAY)
    private val loadPwhDay: Double?,
    @SerializedName(SerializedNames.PCS_GRID_REACTIVE_PW)
    private val pcsGridReactivePw: Double?,
    @SerializedName(SerializedNames.METER_V)
    private val meterV: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V3)
    private val cellMinV3: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V2)
    private val cellMinV2: Double?,
    @SerializedName(SerializedNames.CELL_MIN_V1)
    private val cellMinV1: Double?,
    @SerializedName(SerializedNames.PCS_FD_PWH_DAY_DELTA)
    private val pcsFdPwhDayDelta: Double?,
    @SerializedName(SerializedNames.DC_LINK_V)
    private val dcLinkV: Double?,
    @SerializedName(SerializedNames.BT_CHRG_AVAIL_FLAG)
    private val btChrgAvailFlag: Double?,
    @SerializedName(SerializedNames.SOC2)
    private val soc2: Double?,
    @SerializedName(SerializedNames.SOC1)
    private val soc1: Double?,
    @SerializedName(SerializedNames.SOC3)
    private val soc3: Double?,
    @SerializedName(SerializedNames.IS_DISCON_DATA)
    private val isDisconData: String?,
    @SerializedName(SerializedNames.DEVICE_TYPE_CD)
    private val deviceTypeCD: String?,
    @SerializedName(SerializedNames.METER_I)
    private val meterI: Double?,
    @SerializedName(SerializedNames.GRID_FDIN_PWH_DAY_DELTA)
    private val gridFdinPwhDayDelta: Double?,
    @SerializedName(SerializedNames.BATTERY_TGT_PW)
    private val batteryTgtPw: Double?,
    @SerializedName(SerializedNames.EX_PV_PWVAL)
    private val exPVPwval: Double?,
    @SerializedName(SerializedNames.H_DAY_DELTA)
    private val hDayDelta: Double?,
    @SerializedName(SerializedNames.PV_CAP)
    private val pvCap: Double?,
    @SerializedName(SerializedNames.PV_MODULE_POWER)
    private val pvModulePower: Double?,
    @SerializedName(SerializedNames.DYNAMIC_OPTIMIZER)
    private val dynamicOptimizer: Double?,
    @SerializedName(SerializedNames.BT_V)
    private val btV: Double?,
    @SerializedName(SerializedNames.WRTY_DT_UTC)
    private val wrtyDtUTC: Double?,
    @SerializedName(SerializedNames.PCS_VER)
    private val pcsVer: String?,
    @SerializedName(SerializedNames.INVERTER_FREQ)
    private val inverterFreq: Double?,
    @SerializedName(SerializedNames.DEVICE_TYPE_CD_NM)
    private val deviceTypeCDNm: String?,
)
