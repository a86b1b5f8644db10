package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen3DeviceInfo(
    @SerializedName("meter_active_pw")
    val meterActivePw: Double?,
    @SerializedName("inverter_pw")
    val inverterPw: Double?,
    @SerializedName("ex_pv_pw")
    val exPVPw: Double?,
    @SerializedName("update_dt")
    val updateDt: Double?,
    @SerializedName("cell_max_v_cell_id3")
    val cellMaxVCellId3: Double?,
    @SerializedName("device_id")
    val deviceID: String?,
    @SerializedName("cell_max_v_cell_id2")
    val cellMaxVCellId2: Double?,
    @SerializedName("cell_max_v_module_id1")
    val cellMaxVModuleId1: Double?,
    @SerializedName("cell_max_t_cell_id2")
    val cellMaxTCellId2: Double?,
    @SerializedName("pcs_st_cd")
    val pcsStCD: Double?,
    @SerializedName("bt_dchrg_avail_flag")
    val btDchrgAvailFlag: Double?,
    @SerializedName("energy_policy_nm")
    val energyPolicyNm: String?,
    @SerializedName("cell_min_v_module_id3")
    val cellMinVModuleId3: Double?,
    @SerializedName("bootloader_ver")
    val bootloaderVer: String?,
    @SerializedName("energy_operation_mask")
    val energyOperationMask: Double?,
    @SerializedName("load_pwh_day_delta")
    val loadPwhDayDelta: Double?,
    @SerializedName("smtr_st_cd")
    val smtrStCD: Double?,
    @SerializedName("meter_pwfactor")
    val meterPwfactor: Double?,
    @SerializedName("pv_module_count")
    val pvModuleCount: Double?,
    @SerializedName("grid_pur_pwh_day")
    val gridPurPwhDay: Double?,
    @SerializedName("colec_dt_utc")
    val colecDtUTC: Double?,
    @SerializedName("instl_dt_utc")
    val instlDtUTC: Double?,
    @SerializedName("grid_st_cd")
    val gridStCD: String?,
    @SerializedName("rack_total_disch_amount3")
    val rackTotalDischAmount3: Double?,
    @SerializedName("tou_advanced_flag")
    val touAdvancedFlag: Double?,
    @SerializedName("pv_v2")
    val pvV2: Double?,
    @SerializedName("user_id")
    val userID: String?,
    @SerializedName("pv_v1")
    val pvV1: Double?,
    @SerializedName("rack_total_disch_amount2")
    val rackTotalDischAmount2: Double?,
    @SerializedName("load_main_pw")
    val loadMainPw: Double?,
    @SerializedName("pv_v3")
    val pvV3: Double?,
    @SerializedName("rack_total_disch_amount1")
    val rackTotalDischAmount1: Double?,
    @SerializedName("timezone_id")
    val timezoneID: String?,
    @SerializedName("pw_ctrl_pnt")
    val pwCtrlPnt: Double?,
    @SerializedName("bt_stus_cd")
    val btStusCD: String?,
    @SerializedName("external_control_connection")
    val externalControlConnection: Double?,
    @SerializedName("cell_min_v_cell_id1")
    val cellMinVCellId1: Double?,
    @SerializedName("cell_min_v_cell_id2")
    val cellMinVCellId2: Double?,
    @SerializedName("cell_min_v_cell_id3")
    val cellMinVCellId3: Double?,
    @SerializedName("pv_feed_in_limit")
    val pvFeedInLimit: Double?,
    @SerializedName("pcs_ctrl_cmd2")
    val pcsCtrlCmd2: String?,
    @SerializedName("pcs_ctrl_cmd1")
    val pcsCtrlCmd1: String?,
    @SerializedName("rack_v1")
    val rackV1: Double?,
    @SerializedName("rack_v3")
    val rackV3: Double?,
    @SerializedName("pcs_ctrl_cmd2_nm")
    val pcsCtrlCmd2Nm: String?,
    @SerializedName("rack_v2")
    val rackV2: Double?,
    @SerializedName("pv_feed_in_limit_w")
    val pvFeedInLimitW: Double?,
    @SerializedName("pcs_pch_pwh_day_delta")
    val pcsPchPwhDayDelta: Double?,
    @SerializedName("sg_ready_flag")
    val sgReadyFlag: Double?,
    @SerializedName("grid_fdin_pwh_day")
    val gridFdinPwhDay: Double?,
    @SerializedName("inverter_i")
    val inverterI: Double?,
    @SerializedName("bt_chrg_pwh_day_delta")
    val btChrgPwhDayDelta: Double?,
    @SerializedName("ems_update_dt")
    val emsUpdateDt: Double?,
    @SerializedName("real_soc_avg")
    val realSocAvg: Double?,
    @SerializedName("ems_ver")
    val emsVer: String?,
    @SerializedName("inverter_v")
    val inverterV: Double?,
    @SerializedName("error_codes")
    val errorCodes: String?,
    @SerializedName("pv_avail_flag")
    val pvAvailFlag: Double?,
    @SerializedName("pcs_grid_i")
    val pcsGridI: Double?,
    @SerializedName("pv_pwh_day")
    val pvPwhDay: Double?,
    @SerializedName("")
    val pvCap: Double?,
)
