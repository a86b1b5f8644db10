package remote.entity.cloud

import com.google.gson.annotations.SerializedName

// Device data from the cloud, each field mapped to its JSON key by Gson.
/**
 * Holds one device status snapshot as flat, separately nullable properties; nothing here
 * validates, defaults or cross-checks values, so callers must handle null for each field. Counts,
 * identifiers, flags and timestamps are all typed Double, so converting to Int or Long truncates,
 * for example 3.0 becomes 3, and a null must be handled first. Fields that look alike can differ
 * in type: btDchrgPwhDayDelta is a String while the other PwhDayDelta fields are Double. Because
 * this is a data class, equals, hashCode and toString cover every property, so two snapshots that
 * differ only in updateDt or colecDt are unequal, and copy() can change one field while keeping
 * the rest. Constructor order defines componentN() and what positional constructor calls bind to.
 * Reordering or inserting properties silently shifts those bindings, and since most neighbours
 * share the Double type the compiler will not catch it. Adding a property without a default also
 * breaks every direct constructor call.
 */
data class Gen3DeviceInfo(
    // Device Identification 기본정보
    @SerializedName("site_id")
    val siteID : Double? = null,
    @SerializedName("device_id")
    val deviceID : String? = null,
    @SerializedName("smtr_st_cd")
    val smtrStCD : Double? = null,
    @SerializedName("user_nm")
    val userNm : String? = null,
    @SerializedName("user_id")
    val userID : String? = null,
    @SerializedName("bootloader_ver")
    val bootloaderVer : String? = null,
    @SerializedName("product_model_nm")
    val productModelNm : String? = null,
    @SerializedName("device_type_cd")
    val deviceTypeCD : String? = null,
    @SerializedName("pv_feed_in_limit")
    val    pvFeedInLimit : Double? = null,

    @SerializedName("pv_feed_in_limit_w")
    val    pvFeedInLimitW : Double? = null,

    @SerializedName("energy_operation_mask")
    val  energyOperationMask: Double? = null,


    // InstallationInfo

    @SerializedName("error_codes")
    val errorCodes : String? = null,

    @SerializedName("energy_policy")
    val  energyPolicy: String? = null,

    @SerializedName("energy_policy_nm")
    val  energyPolicyNm: String? = null,

    @SerializedName("installed_pv_stringpower")
    val installedPVStringpower : Double? = null,

    @SerializedName("pv_module_power")
    val pvModulePower : Double? = null,

    @SerializedName("instl_dt")
    val instlDt : Double? = null,

    @SerializedName("instl_dt_utc")
    val instlDtUTC : Double? = null,

    @SerializedName("wrty_dt_utc")
    val  wrtyDtUTC: Double? = null,

    @SerializedName("wrty_dt")
    val  wrtyDt: Double? = null,

    @SerializedName("colec_dt")
    val  colecDt: Double? = null,

    @SerializedName("colec_dt_utc")
    val  colecDtUTC: Double? = null,

    @SerializedName("cntry_cd")
    val cntryCD : String? = null,

    @SerializedName("cntry_nm")
    val cntryNm : String? = null,

    @SerializedName("timezone_id")
    val timezoneID : String? = null,

    @SerializedName("grid_st_cd")
    val gridStCD : String? = null,

    @SerializedName("grid_st_cd_nm")
    val gridStCDNm : String? = null,

    @SerializedName("is_discon_data")
    val isDisconData : String? = null,

    @SerializedName("oper_stus_cd")
    val operStusCD : String? = null,


    //--------------------------------------------------------
    // 에너지 정보
    //--------------------------------------------------------


    //PV
    @SerializedName("ex_pv_pw")
    val  exPVPw: Double? = null,

    @SerializedName("ex_pv_pwh_day")
    val  exPVPwhDay: Double? = null,

    @SerializedName("ex_pv_pwh_day_delta")
    val  exPvPwhDayDelta: Double? = null,

    @SerializedName("pv_cap")
    val  pvCap: Double? = null,

    // 인버터 정보

    @SerializedName("inverter_tgt_pw")
    val inverterTgtPw : Double? = null,

    @SerializedName("inverter_pw")
    val inverterPw : Double? = null,

    @SerializedName("pcs_grid_active_pw")
    val pcsGridActivePw : Double? = null,

    @SerializedName("pcs_grid_reactive_pw")
    val  pcsGridReactivePw: Double? = null,

    @SerializedName("pcs_grid_pwfactor")
    val  pcsGridPwfactor: Double? = null,

    @SerializedName("pcs_grid_freq")
    val  pcsGridFreq: Double? = null,

    @SerializedName("inverter_freq")
    val inverterFreq : Double? = null,

    @SerializedName("inverter_max_output_power")
    val inverterMaxOutputPower : Double? = null,

    @SerializedName("pcs_grid_v")
    val  pcsGridV: Double? = null,

    @SerializedName("dc_link_v")
    val  dcLinkV: Double? = null,

    @SerializedName("bt_v")
    val btV : Double? = null,

    @SerializedName("inverter_v")
    val inverterV : Double? = null,

    @SerializedName("pcs_grid_i")
    val  pcsGridI: Double? = null,

    @SerializedName("inverter_i")
    val  inverterI: Double? = null,


    //배터리
    @SerializedName("bt_stus_cd")
    val  btStusCD: String? = null,

    @SerializedName("bt_stus_cd_nm")
    val  btStusCDNm: String? = null, // 배터리 상태 표시

    @SerializedName("bt_chrg_pwh_day")
    val btChrgPwhDay : Double? = null,

    @SerializedName("bt_chrg_pwh_day_delta")
    val  btChrgPwhDayDelta: Double? = null,

    @SerializedName("bt_dchrg_pwh_day")
    val btDchrgPwhDay : Double? = null,

    /**
     * Unlike bt_dchrg_pwh_day, this delta is typed String, so it must be parsed before any
     * arithmetic. A numeric value in the payload is kept here as its text.
     */
    @SerializedName("bt_dchrg_pwh_day_delta")
    val  btDchrgPwhDayDelta: String? = null,

    @SerializedName("bt_pw")
    val btPw : Double? = null,

    @SerializedName("bt_i")
    val btI : Double? = null,

    @SerializedName("bt_chrg_avail_flag")
    val  btChrgAvailFlag: Double? = null,

    @SerializedName("bt_dchrg_avail_flag")
    val  btDchrgAvailFlag: Double? = null,


    // Meter
    @SerializedName("meter_i")
    val  meterI: Double? = null,

    @SerializedName("meter_v")
    val  meterV: Double? = null,

    @SerializedName("meter_freq")
    val  meterFreq: Double? = null,

    @SerializedName("meter_pwfactor")
    val  meterPwfactor: Double? = null,

    @SerializedName("meter_reactive_pw")
    val  meterReactivePw: Double? = null,

    @SerializedName("meter_active_pw")
    val  meterActivePw: Double? = null,


    @SerializedName("grid_fdin_pwh_day")
    val  gridFdinPwhDay: Double? = null,

    @SerializedName("load_pwh_day")
    val  loadPwhDay: Double? = null,

    @SerializedName("grid_pur_pwh_day")
    val  gridPurPwhDay: Double? = null,

    @SerializedName("pv_pwh_day")
    val  pvPwhDay: Double? = null,

    @SerializedName("core_pwh_day")
    val  corePwhDay: Double?  = null,

    @SerializedName("pcs_fd_pwh_day")
    val pcsFdPwhDay: Double? = null,

    @SerializedName("load_pwh_day_delta")
    val  loadPwhDayDelta: Double? = null,

    @SerializedName("grid_fdin_pwh_day_delta")
    val  gridFdinPwhDayDelta: Double? = null,

    @SerializedName("grid_pur_pwh_day_delta")
    val  gridPurPwhDayDelta: Double? = null,

    @SerializedName("pv_pwh_day_delta")
    val  pvPwhDayDelta: Double? = null,

    @SerializedName("core_pwh_day_delta")
    val  corePwhDayDelta: Double? = null,

    @SerializedName("pcs_fd_pwh_day_delta")
    val  pcsFdPwhDayDelta: Double? = null,

    @SerializedName("pcs_pch_pwh_day_delta")
    val  pcsPchPwhDayDelta: Double? = null,



    // pv제어(공통), EX PV 제어
    @SerializedName("dynamic_optimizer")
    val  dynamicOptimizer: Double? = null,

    @SerializedName("dynamic_opt_flag")
    val  dynamicOptFlag: Double? = null,

    @SerializedName("tou_advanced_flag")
    val  touAdvancedFlag: Double? = null,

    @SerializedName("pv_curtail_flag")
    val  pvCurtailFlag: Double? = null,

    @SerializedName("pv_avail_flag")
    val  pvAvailFlag : Double? = null,

    @SerializedName("sg_ready_flag")
    val  sgReadyFlag : Double? = null,

    @SerializedName("pv_limit_pw")
    val  pvLimitPw: Double? = null,


    @SerializedName("bat_cap")
    val batCap : Double? = null,

    @SerializedName("battery_tgt_pw")
    val batteryTgtPw : Double? = null,


    @SerializedName("battery_backup_soc")
    val  batteryBackupSoc: Double? = null,

    @SerializedName("real_soc_avg")
    val  realSocAvg : Double? = null,

    @SerializedName("user_soc_avg")
    val  userSocAvg : Double? = null,


    @SerializedName("pv_stus_cd")
    val   pvStusCD : Double? = null,

    @SerializedName("update_dt")
    val  updateDt : Double? = null,

    @SerializedName("soc1")
    val  soc1 : Double? = null,

    @SerializedName("soc2")
    val  soc2 : Double? = null,

    @SerializedName("soc3")
    val  soc3 : Double? = null,

    @SerializedName("pw_ctrl_pnt")
    val  pwCtrlPnt : Double? = null,

    @SerializedName("soh1")
    val  soh1 : Double? = null,

    @SerializedName("soh2")
    val  soh2 : Double? = null,

    @SerializedName("soh3")
    val  soh3 : Double? = null,

    @SerializedName("pcs_opmode1_cd")
    val  pcsOpmode1CD : String? = null,

    @SerializedName("pcs_opmode1_nm")
    val  pcsOpmode1Nm : String? = null,

    @SerializedName("pcs_opmode2")
    val  pcsOpmode2: Double? = null,

    @SerializedName("pcs_ctrl_cmd2")
    val  pcsCtrlCmd2: String? = null,

    @SerializedName("pcs_ctrl_cmd1")
    val  pcsCtrlCmd1: String? = null,

    @SerializedName("pcs_ctrl_cmd2_nm")
    val  pcsCtrlCmd2Nm : String? = null,

    @SerializedName("pcs_ctrl_cmd1_nm")
    val  pcsCtrlCmd1Nm : String? = null,


    //rack 전압
    @SerializedName("rack_v1")
    val  rackV1 : Double? = null,

    @SerializedName("rack_v2")
    val  rackV2 : Double? = null,

    @SerializedName("rack_v3")
    val  rackV3 : Double? = null,


    //rack 전류
    @SerializedName("rack_i1")
    val  rackI1 : Double? = null,

    @SerializedName("rack_i2")
    val  rackI2 : Double? = null,

    @SerializedName("rack_i3")
    val  rackI3 : Double? = null,



    //cell 평균 전압, 평균 온도
    @SerializedName("cell_avg_v1")
    val cellAvgV1 : Double? = null,

    @SerializedName("cell_avg_v2")
    val  cellAvgV2: Double? = null,

    @SerializedName("cell_avg_v3")
    val  cellAvgV3: Double? = null,

    @SerializedName("cell_avg_t1")
    val  cellAvgT1: Double? = null,

    @SerializedName("cell_avg_t2")
    val  cellAvgT2: Double? = null,

    @SerializedName("cell_avg_t3")
    val  cellAvgT3: Double? = null,

    //cell 최대 전압, 최소전압
    @SerializedName("cell_max_v1")
    val  cellMaxV1 : Double? = null,

    @SerializedName("cell_max_v2")
    val  cellMaxV2 : Double? = null,

    @SerializedName("cell_max_v3")
    val  cellMaxV3 : Double? = null,

    @SerializedName("cell_min_v1")
    val  cellMinV1 : Double? = null,

    @SerializedName("cell_min_v2")
    val  cellMinV2: Double? = null,

    @SerializedName("cell_min_v3")
    val  cellMinV3: Double? = null,


    //배터리 온도
    @SerializedName("cell_max_t1")
    val  cellMaxT1 : Double? = null,

    @SerializedName("cell_max_t2")
    val  cellMaxT2 : Double? = null,

    @SerializedName("cell_max_t3")
    val  cellMaxT3 : Double? = null,

    @SerializedName("cell_min_t1")
    val  cellMinT1: Double? = null,

    @SerializedName("cell_min_t2")
    val  cellMinT2: Double? = null,

    @SerializedName("cell_min_t3")
    val  cellMinT3: Double? = null,

    //bms 및 시스템 펌웨어 버전
    @SerializedName("bms_ver1")
    val  bmsVer1: String? = null,

    @SerializedName("bms_ver2")
    val  bmsVer2: String? = null,

    @SerializedName("bms_ver3")
    val  bmsVer3: String? = null,

    @SerializedName("ems_ver")
    val  emsVer: String? = null,

    @SerializedName("pcs_ver")
    val  pcsVer: String? = null,

    //셀 정보
    @SerializedName("cell_min_v_cell_id1")
    val  cellMinVCellId1: Double? = null,

    @SerializedName("cell_min_v_cell_id2")
    val  cellMinVCellId2: Double? = null,

    @SerializedName("cell_min_v_cell_id3")
    val  cellMinVCellId3: Double? = null,

    @SerializedName("cell_max_v_cell_id1")
    val  cellMaxVCellId1: Double? = null,

    @SerializedName("cell_max_v_cell_id2")
    val  cellMaxVCellId2: Double? = null,

    @SerializedName("cell_max_v_cell_id3")
    val  cellMaxVCellId3: Double? = null,

    @SerializedName("cell_max_t_cell_id1")
    val  cellMaxTCellId1: Double? = null,

    @SerializedName("cell_max_t_cell_id2")
    val  cellMaxTCellId2: Double? = null,

    @SerializedName("cell_max_t_cell_id3")
    val  cellMaxTCellId3: Double? = null,

    @SerializedName("cell_min_t_cell_id1")
    val  cellMinTCellId1: Double? = null,

    @SerializedName("cell_min_t_cell_id2")
    val  cellMinTCellId2: Double? = null,

    @SerializedName("cell_min_t_cell_id3")
    val  cellMinTCellId3: Double? = null,

    @SerializedName("cell_min_v_module_id1")
    val  cellMinVModuleId1: Double? = null,

    @SerializedName("cell_min_v_module_id2")
    val  cellMinVModuleId2: Double? = null,

    @SerializedName("cell_min_v_module_id3")
    val  cellMinVModuleId3: Double? = null,

    @SerializedName("cell_max_v_module_id1")
    val  cellMaxVModuleId1: Double? = null,

    @SerializedName("cell_max_v_module_id2")
    val  cellMaxVModuleId2: Double? = null,

    @SerializedName("cell_max_v_module_id3")
    val  cellMaxVModuleId3: Double? = null,

    @SerializedName("cell_max_t_module_id1")
    val  cellMaxTModuleId1: Double? = null,

    @SerializedName("cell_max_t_module_id2")
    val  cellMaxTModuleId2: Double? = null,

    @SerializedName("cell_max_t_module_id3")
    val  cellMaxTModuleId3: Double? = null,

    @SerializedName("cell_min_t_module_id1")
    val  cellMinTModuleId1: Double? = null,

    @SerializedName("cell_min_t_module_id2")
    val  cellMinTModuleId2: Double? = null,

    @SerializedName("cell_min_t_module_id3")
    val  cellMinTModuleId3: Double? = null,


    @SerializedName("rack_id1")
    val  rackId1: Double? = null,

    @SerializedName("rack_id2")
    val  rackId2: Double? = null,

    @SerializedName("rack_id3")
    val  rackId3: Double? = null,

    //PV
    @SerializedName("pv_pw1")
    val pvPw1 : Double? = null,

    @SerializedName("pv_pw2")
    val  pvPw2: Double? = null,

    @SerializedName("pv_pw3")
    val pvPw3 : Double? = null,

    @SerializedName("pv_v1")
    val  pvV1: Double? = null,

    @SerializedName("pv_v2")
    val  pvV2: Double? = null,

    @SerializedName("pv_v3")
    val  pvV3: Double? = null,

    @SerializedName("pv_i1")
    val  pvI1: Double? = null,

    @SerializedName("pv_i2")
    val  pvI2: Double? = null,

    @SerializedName("pv_i3")
    val  pvI3: Double? = null,

    @SerializedName("pv_string_power1")
    val  pvStringPower1: Double? = null,

    @SerializedName("pv_string_power2")
    val  pvStringPower2: Double? = null,

    @SerializedName("pv_string_power3")
    val  pvStringPower3: Double? = null,

    @SerializedName("pv_string_power4")
    val  pvStringPower4: Double? = null,

    @SerializedName("pv_string_power5")
    val  pvStringPower5: Double? = null,


    @SerializedName("pv_pw")
    val  pvPw: Double? = null,

    //Load
    @SerializedName("load_pw")
    val  loadPw: Double? = null,

    @SerializedName("load_main_pw")
    val  loadMainPw: Double? = null,

    @SerializedName("core_pw")
    val  corePw: Double? = null,

    @SerializedName("pcs_st_cd")
    val  pcsStCD : Double? = null,

    @SerializedName("device_type_cd_nm")
    val  deviceTypeCDNm: String? = null,





    @SerializedName("rack_total_disch_amount1")
    val  rackTotalDischAmount1: Double? = null,

    @SerializedName("rack_total_disch_amount2")
    val  rackTotalDischAmount2: Double? = null,

    @SerializedName("rack_total_disch_amount3")
    val  rackTotalDischAmount3: Double? = null,

    @SerializedName("pv_type")
    val  pvType: Double? = null,

    @SerializedName("rack_cnt")
    val  rackCnt: Double? = null,

    @SerializedName("pv_option")
    val  pvOption: Double? = null,

    @SerializedName("pv_cnt")
    val  pvCnt: Double? = null,


    @SerializedName("energy_control")
    val  energyControl: String? = null,

    @SerializedName("external_control_connection")
    val  externalControlConnection : Double? = null,

    @SerializedName("pv_module_count")
    val  pvModuleCount: Double? = null,


    @SerializedName("box_type_cd")
    val  boxTypeCD: String? = null,


    @SerializedName("pv_max")
    val  pvMax: Double? = null,

    /**
     * Counts, ids and timestamps are all typed Double, so a count of 3 reads as 3.0. Converting
     * with toInt() or toLong() drops any fractional part.
     */
    @SerializedName("bat_cnt")
    val  batCnt: Double? = null,

    @SerializedName("ems_update_dt")
    val  emsUpdateDt : Double? = null,
    /**
     * Kept as the raw number from the payload; this class applies no unit or time zone conversion.
     */
    @SerializedName("ems_update_dt_utc")
    val  emsUpdateDtUTC : Double? = null,


)
