package remote.entity.cloud

import com.google.gson.annotations.SerializedName

class Gen3DeviceInfo {
    @SerializedName("meter_active_pw")
    val meterActivePw: Double? = null

    @SerializedName("energy_policy")
    val energyPolicy: String? = null

    /**
     * Counts, ids and timestamps are all typed Double, so a count of 3 reads as 3.0. Converting
     * with toInt() or toLong() drops any fractional part.
     */
    @SerializedName("bat_cnt")
    val batCnt: Double? = null

    /**
     * Kept as the raw number from the payload; this class applies no unit or time zone conversion.
     */
    @SerializedName("ems_update_dt_utc")
    val emsUpdateDtUTC: Double? = null

    @SerializedName("inverter_tgt_pw")
    val inverterTgtPw: Double? = null

    @SerializedName("load_pw")
    val loadPw: Double? = null

    @SerializedName("soh1")
    val soh1: Double? = null

    @SerializedName("soh2")
    val soh2: Double? = null

    @SerializedName("soh3")
    val soh3: Double? = null

    @SerializedName("inverter_pw")
    val inverterPw: Double? = null

    @SerializedName("ex_pv_pw")
    val exPVPw: Double? = null

    @SerializedName("update_dt")
    val updateDt: Double? = null

    @SerializedName("cell_max_v_cell_id3")
    val cellMaxVCellId3: Double? = null

    @SerializedName("device_id")
    val deviceID: String? = null

    @SerializedName("cell_max_v_cell_id2")
    val cellMaxVCellId2: Double? = null

    @SerializedName("cell_max_v_cell_id1")
    val cellMaxVCellId1: Double? = null

    @SerializedName("bt_dchrg_pwh_day")
    val btDchrgPwhDay: Double? = null

    @SerializedName("core_pwh_day")
    val corePwhDay: Double? = null

    @SerializedName("cell_max_t3")
    val cellMaxT3: Double? = null

    @SerializedName("cell_max_t2")
    val cellMaxT2: Double? = null

    @SerializedName("pv_string_power5")
    val pvStringPower5: Double? = null

    @SerializedName("cell_max_t1")
    val cellMaxT1: Double? = null

    @SerializedName("pv_string_power4")
    val pvStringPower4: Double? = null

    @SerializedName("pv_string_power3")
    val pvStringPower3: Double? = null

    @SerializedName("pv_string_power2")
    val pvStringPower2: Double? = null

    @SerializedName("pv_string_power1")
    val pvStringPower1: Double? = null

    @SerializedName("grid_st_cd_nm")
    val gridStCDNm: String? = null

    @SerializedName("site_id")
    val siteID: Double? = null

    @SerializedName("pv_option")
    val pvOption: Double? = null

    @SerializedName("battery_backup_soc")
    val batteryBackupSoc: Double? = null

    @SerializedName("box_type_cd")
    val boxTypeCD: String? = null

    @SerializedName("energy_control")
    val energyControl: String? = null

    @SerializedName("pcs_fd_pwh_day")
    val pcsFdPwhDay: Double? = null

    @SerializedName("meter_reactive_pw")
    val meterReactivePw: Double? = null

    @SerializedName("core_pw")
    val corePw: Double? = null

    @SerializedName("pv_type")
    val pvType: Double? = null

    @SerializedName("cell_min_t_cell_id1")
    val cellMinTCellId1: Double? = null

    @SerializedName("cell_min_t_cell_id2")
    val cellMinTCellId2: Double? = null

    @SerializedName("cell_min_t_cell_id3")
    val cellMinTCellId3: Double? = null

    @SerializedName("pv_max")
    val pvMax: Double? = null

    @SerializedName("cell_avg_v1")
    val cellAvgV1: Double? = null

    @SerializedName("cell_avg_v2")
    val cellAvgV2: Double? = null

    @SerializedName("cell_avg_v3")
    val cellAvgV3: Double? = null

    @SerializedName("pv_curtail_flag")
    val pvCurtailFlag: Double? = null

    @SerializedName("bt_stus_cd_nm")
    val btStusCDNm: String? = null

    @SerializedName("cell_min_t1")
    val cellMinT1: Double? = null

    @SerializedName("pcs_opmode1_nm")
    val pcsOpmode1Nm: String? = null

    /**
     * Unlike bt_dchrg_pwh_day, this delta is typed String, so it must be parsed before any
     * arithmetic. A numeric value in the payload is kept here as its text.
     */
    @SerializedName("bt_dchrg_pwh_day_delta")
    val btDchrgPwhDayDelta: String? = null

    @SerializedName("pv_cnt")
    val pvCnt: Double? = null

    @SerializedName("cell_min_t3")
    val cellMinT3: Double? = null

    @SerializedName("meter_freq")
    val meterFreq: Double? = null

    @SerializedName("cell_min_t2")
    val cellMinT2: Double? = null

    @SerializedName("pcs_grid_freq")
    val pcsGridFreq: Double? = null

    @SerializedName("installed_pv_stringpower")
    val installedPVStringpower: Double? = null

    @SerializedName("pv_pw")
    val pvPw: Double? = null

    @SerializedName("rack_cnt")
    val rackCnt: Double? = null

    @SerializedName("bt_pw")
    val btPw: Double? = null

    @SerializedName("bat_cap")
    val batCap: Double? = null

    @SerializedName("pv_pw2")
    val pvPw2: Double? = null

    @SerializedName("pv_pw3")
    val pvPw3: Double? = null

    @SerializedName("pv_pw1")
    val pvPw1: Double? = null

    @SerializedName("cell_avg_t3")
    val cellAvgT3: Double? = null

    @SerializedName("cell_avg_t2")
    val cellAvgT2: Double? = null

    @SerializedName("wrty_dt")
    val wrtyDt: Double? = null

    @SerializedName("bms_ver1")
    val bmsVer1: String? = null
}
