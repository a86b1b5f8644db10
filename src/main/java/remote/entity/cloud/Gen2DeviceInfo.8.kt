package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen2DeviceInfo(
    @SerializedName("meter_active_pw") val meterActivePw: Double? = null,
    @SerializedName("pcs_pw") val pcsPw: Double? = null,
    @SerializedName("rack_v") val rackV: Double? = null,
    @SerializedName("nc_end") val ncEnd: String? = null, // 계통 식별번호 End
    @SerializedName("fault8_datalow") val fault8Datalow: String? = null,
    @SerializedName("bat_cnt") val batCnt: Double? = null,
    @SerializedName("dc_start") val dcStart: String? = null, // 자가운전 개시
    @SerializedName("ems_update_dt_utc") val emsUpdateDtUTC: Double? = null,
    @SerializedName("fault7_realtime_year") val fault7RealtimeYear: String? = null,
    @SerializedName("tray_cnt") val trayCnt: Double? = null,
    @SerializedName("rack_i") val rackI: Double? = null,
    @SerializedName("fault8_realtime_hour") val fault8RealtimeHour: String? = null,
    @SerializedName("smtr_st_cd") val smtrStCD: String? = null, // 전력량계 상태코드
    @SerializedName("fault8_realtime_minute") val fault8RealtimeMinute: String? = null,
    @SerializedName("update_dt") val updateDt: Double? = null,  // 업데이트 일시
    @SerializedName("fault8_datahigh") val fault8Datahigh: String? = null,

    @SerializedName("grid_ob_pw_h") val gridObPwH: Double? = null,
    @SerializedName("cell_avg_t") val cellAvgT: Double? = null,
    @SerializedName("grid_to_grid_rly_cnt") val gridToGridRlyCnt: Double? = null,
    @SerializedName("cell_avg_v") val cellAvgV: Double? = null,
    @SerializedName("fault7_realtime_second") val fault7RealtimeSecond: String? = null,
    @SerializedName("meter_pwfactor") val meterPwfactor: Double? = null,
    @SerializedName("load_sub_pw_h") val loadSubPwH: Double? = null,

    @SerializedName("pcs_fd_pw_h") val pcsFdPwH: Double? = null,
    @SerializedName("bdc_module_code0") val bdcModuleCode0: String? = null,
    @SerializedName("grly_cnt") val grlyCnt: Double? = null,
    @SerializedName("bdc_module_code1") val bdcModuleCode1: String? = null,
    @SerializedName("device_id") val deviceID: String? = null,
    @SerializedName("colec_dt_utc") val colecDtUTC: Double? = null,
    @SerializedName("grid_stus_cd") val gridStusCD: String? = null, // 계통 상태코드
    @SerializedName("nc_start") val ncStart: String? = null,  // 계통 식별번호 Start
    @SerializedName("instl_dt_utc") val instlDtUTC: Double? = null,
    @SerializedName("fault8_realtime_month") val fault8RealtimeMonth: String? = null,
    @SerializedName("fault8_realtime_day") val fault8RealtimeDay: String? = null,
    @SerializedName("grid_st_cd") val gridStCD: String? = null, // 계통 연계 구분코드
    @SerializedName("fault7_realtime_day") val fault7RealtimeDay: String? = null,
    @SerializedName("sys_st_cd") val sysStCD: String? = null, // 모니터링 장치 상태 코드
    @SerializedName("bms_flag0_form") val bmsFlag0Form: BmsFlag0Form? = null,
    @SerializedName("pv_v2") val pvV2: Double? = null,
    @SerializedName("fault7_datahigh") val fault7Datahigh: String? = null,
    @SerializedName("pv_v1") val pvV1: Double? = null,
    @SerializedName("load_main_pw") val loadMainPw: Double? = null,

    @SerializedName("grid_st_cd_nm") val gridStCDNm: String? = null, // 계통 연계 구분코드 명
    @SerializedName("site_id") val siteID: Double? = null,
    @SerializedName("timezone_id") val timezoneID: String? = null,

    @SerializedName("fault5_hour") val fault5Hour: String? = null,

    @SerializedName("inverter_pw") val inverterPw: Double? = null, //인버터 용량

    @SerializedName("pwr_range_cd_pv_ess") val pwrRangeCDPVEss: String? = null,

    @SerializedName("bdc_module_code2") val bdcModuleCode2: String? = null,
    @SerializedName("bdc_module_code3") val bdcModuleCode3: String? = null,
    @SerializedName("smtr_tp_cd") val smtrTpCD: String? = null, // 전력량계 유형코드
    @SerializedName("bt_stus_cd") val btStusCD: String? = null,  // 배터리 상태 코드

    @SerializedName("meter_reactive_pw") val meterReactivePw: Double? = null,
    @SerializedName("bt_real_soc") val btRealSoc: Double? = null, // 배터리 충전율

    @SerializedName("fault9_datalow") val fault9Datalow: String? = null,
    @SerializedName("pv_pw_h") val pvPwH: Double? = null, // 태양광 전력 발전량
    @SerializedName("fault9_realtime_year") val fault9RealtimeYear: String? = null,
    @SerializedName("fault9_realtime_day") val fault9RealtimeDay: String? = null,

    @SerializedName("instl_rgn") val instlRgn: String? = null,
    @SerializedName("smtr_tr_cnter") val smtrTrCnter: Double? = null,
    @SerializedName("dn_enable") val dnEnable: String? = null,
    @SerializedName("load_sub_pw") val loadSubPw: Double? = null,

    @SerializedName("grid_tr_pw_h") val gridTrPwH: Double? = null,
    @SerializedName("bt_dchrg_pw_co2") val btDchrgPwCo2: Double? = null,  // 배터리 방전전력량에 따른 co2 저감량
    @SerializedName("dc_end") val dcEnd: String? = null, // 자가운전 종료
    @SerializedName("basicmode_cd") val basicmodeCD: String? = null,

    @SerializedName("pv_max") val pvMax: Double? = null,

    @SerializedName("fault9_datahigh") val fault9Datahigh: String? = null,
    @SerializedName("fault8_realtime_year") val fault8RealtimeYear: String? = null,
    @SerializedName("cons_pw") val consPw: Double? = null, // 부하전력
    @SerializedName("pv_pw_co2") val pvPwCo2: Double? = null, // 태양광 전력 발전량에 따른 co2 저감량
    @SerializedName("fault6_realtime_minute") val fault6RealtimeMinute: String? = null,

    @SerializedName("m2m_comm_err_rate") val m2MCommErrRate: Double? = null,
    @SerializedName("smtr_pulse_cnt") val smtrPulseCnt: Double? = null,
    @SerializedName("inverter_i") val inverterI: Double? = null,

    @SerializedName("outlet_pw_co2") val outletPwCo2: Double? = null,  // 태양광 전력 발전량 + 방전 전력량에 따른 co2 저감량
    @SerializedName("bt_stus_cd_nm") val btStusCDNm: String? = null, // 배터리 상태 코드 Name

    @SerializedName("ems_update_dt") val emsUpdateDt: Double? = null,
    @SerializedName("grid_ob_pw_co2") val gridObPwCo2: Double? = null, // 그리드에서 수전한 전력량에 따른 co2 저감량
    @SerializedName("pcs_opmode_1_nm") val pcsOpmode1Nm: String? = null,
    @SerializedName("ems_ver") val emsVer: String? = null,
    @SerializedName("pcs_flag0") val pcsFlag0: String? = null,

    @SerializedName("cell_min_v") val cellMinV: Double? = null,
    @SerializedName("pv_cnt") val pvCnt: Double? = null,
    @SerializedName("pcs_flag2") val pcsFlag2: String? = null,
    @SerializedName("pcs_flag1") val pcsFlag1: String? = null,
    @SerializedName("inverter_v") val inverterV: Double? = null,

    @SerializedName("meter_freq") val meterFreq: Double? = null,
    @SerializedName("error_dt_map") val errorDtMap: ErrorDtMap? = null,
    @SerializedName("cell_min_t") val cellMinT: Double? = null,
    @SerializedName("grid_pw") val gridPw: Double? = null, // 계통 전력
    @SerializedName("outlet_pw") val outletPw: Double? = null, // 토탈 발전량 (PV + 배터리)

    @SerializedName("mmtr_slv_addr") val mmtrSlvAddr: Double? = null,
    @SerializedName("fault6_realtime_month") val fault6RealtimeMonth: String? = null,

    @SerializedName("feed_in_limit") val feedInLimit: String? = null, //계통 전력거래 소비자 제한모드 설정

    @SerializedName("pv_pw") val pvPw: Double? = null, //태양광 전력
    @SerializedName("ems_opmode") val emsOpmode: String? = null,  //EMS 동작제어-->ESS STATUS
    @SerializedName("pcs_comm_err_rate") val pcsCommErrRate: Double? = null,

    @SerializedName("fault6_datalow") val fault6Datalow: String? = null,
    @SerializedName("smtr_modl_cd") val smtrModlCD: String? = null,
    @SerializedName("fault9_realtime_hour") val fault9RealtimeHour: String? = null,

    @SerializedName("bt_pw") val btPw: Double? = null, // 배터리 출력 전력
    @SerializedName("bat_cap") val batCap: Double? = null,
    @SerializedName("fault5_minute") val fault5Minute: String? = null,
    @SerializedName("instl_dt") val instlDt: Double? = null,
    @SerializedName("load_main_pw_h") val loadMainPwH: Double? = null,
    @SerializedName("bt_i") val btI: Double? = null, // 배터리 전류
    @SerializedName("fault9_realtime_minute") val fault9RealtimeMinute: String? = null,
    @SerializedName("fault5_datahigh") val fault5Datahigh: String? = null,

    @SerializedName("pv_pw_2") val pvPw2: Double? = null,
    @SerializedName("bt_dchrg_st_cd") val btDchrgStCD: String? = null, // 배터리 방전상태 코드
    @SerializedName("pv_pw_1") val pvPw1: Double? = null,

    @SerializedName("cntry_nm") val cntryNm: String? = null,
    @SerializedName("pv_i_1") val pvI1: Double? = null,
    @SerializedName("colec_dt") val colecDt: Double? = null,
    @SerializedName("product_model_nm") val productModelNm: String? = null,
    @SerializedName("max_inverter_pw_cd") val maxInverterPwCD: String? = null,
    @SerializedName("pv_i_2") val pvI2: Double? = null,
    @SerializedName("wrty_dt") val wrtyDt: Double? = null,

    @SerializedName("bms_flag0") val bmsFlag0: String? = null,
    @SerializedName("pcs_opmode_2") val pcsOpmode2: String? = null,
    @SerializedName("bms_ver1") val bmsVer1: String? = null,
    @SerializedName("smtr_comm_err_rate") val smtrCommErrRate: Double? = null,
    @SerializedName("pem_mode") val pemMode: Double? = null,
    @SerializedName("fault6_datahigh") val fault6Datahigh: String? = null,
    @SerializedName("grid_tr_pw_co2") val gridTrPwCo2: Double? = null, // 그리드에서 송전한 전력량에 따른 co2 저감량
    @SerializedName("bt_chrg_st_cd") val btChrgStCD: String? = null, // 배터리 충전상태 코드
    @SerializedName("pcon_bat_targetpower") val pconBatTargetpower: String? = null,

    @SerializedName("meter_v") val meterV: Double? = null,
    @SerializedName("smtr_ob_cnter") val smtrObCnter: Double? = null,
    @SerializedName("fault8_realtime_second") val fault8RealtimeSecond: String? = null,
    @SerializedName("fault6_realtime_year") val fault6RealtimeYear: String? = null,
    @SerializedName("fault6_realtime_day") val fault6RealtimeDay: String? = null,

    @SerializedName("dc_link_v") val dcLinkV: Double? = null,
    @SerializedName("grid_code_1") val gridCode1: String? = null,
    @SerializedName("fault9_realtime_month") val fault9RealtimeMonth: String? = null,

    @SerializedName("grid_code_0") val gridCode0: String? = null,
    @SerializedName("is_discon_data") val isDisconData: String? = null,
    @SerializedName("device_type_cd") val deviceTypeCD: String? = null, // 장치 타입 코드
    @SerializedName("fault7_realtime_minute") val fault7RealtimeMinute: String? = null,

    @SerializedName("grid_code_3") val gridCode3: String? = null,
    @SerializedName("grid_code_2") val gridCode2: String? = null,
    @SerializedName("fault7_datalow") val fault7Datalow: String? = null,
    @SerializedName("meter_i") val meterI: Double? = null,

    @SerializedName("pv_max_pwr_2") val pvMaxPwr2: Double? = null,
    @SerializedName("bt_chrg_pw_h") val btChrgPwH: Double? = null, // 배터리 충전전력량
    @SerializedName("pv_max_pwr_1") val pvMaxPwr1: Double? = null,

    @SerializedName("fault6_realtime_second") val fault6RealtimeSecond: String? = null,
    @SerializedName("ems_opmode_nm") val emsOpmodeNm: String? = null, // 장치 상태 이름 ------ESS STATUS
    @SerializedName("fault6_realtime_hour") val fault6RealtimeHour: String? = null,
    @SerializedName("rfsh_prd") val rfshPrd: Double? = null, // 통신 주기
    @SerializedName("fault5_datalow") val fault5Datalow: String? = null,

    @SerializedName("pv_st_cd") val pvStCD: String? = null,
    @SerializedName("cons_pw_h") val consPwH: Double? = null,// 부하전력량
    @SerializedName("bt_soc") val btSoc: Double? = null,// 배터리 SOC
    @SerializedName("outlet_pw_h") val outletPwH: Double? = null, // PV + 방전 전력량
    @SerializedName("backup_soc") val backupSoc: Double? = null,
    @SerializedName("pv_cap") val pvCap: Double? = null,// 태양광 용량
    @SerializedName("bt_soh") val btSoh: Double? = null, // 배터리 SOH

    @SerializedName("pcs_opmode_1_cd") val pcsOpmode1CD: String? = null,
    @SerializedName("pcs_pch_pw_h") val pcsPchPwH: Double? = null,

    @SerializedName("fault5_realtime_year") val fault5RealtimeYear: String? = null,
    @SerializedName("fault7_realtime_month") val fault7RealtimeMonth: String? = null,
    @SerializedName("cntry_cd") val cntryCD: String? = null,
    @SerializedName("bat_pchrg_rly_cnt") val batPchrgRlyCnt: Double? = null,
    @SerializedName("bms_diag0") val bmsDiag0: String? = null,
    @SerializedName("bat_rly_cnt") val batRlyCnt: Double? = null,
    @SerializedName("pcs_tgt_pw") val pcsTgtPw: Double? = null,
    @SerializedName("bt_v") val btV: Double? = null, // 배터리 전압
    @SerializedName("pv_stus_cd") val pvStusCD: String? = null, // 태양광 상태코드
    @SerializedName("fault7_realtime_hour") val fault7RealtimeHour: String? = null,

    @SerializedName("wrty_dt_utc") val wrtyDtUTC: Double? = null,
    @SerializedName("cell_max_t") val cellMaxT: Double? = null,
    @SerializedName("oper_stus_cd") val operStusCD: String? = null,
    @SerializedName("cell_max_v") val cellMaxV: Double? = null,
    @SerializedName("pcs_ver") val pcsVer: String? = null,
    @SerializedName("fault5_second") val fault5Second: String? = null,
    @SerializedName("bt_chrg_pw_co2") val btChrgPwCo2: Double? = null, // 배터리 충전전력량에 따른 co2 저감량
    @SerializedName("fault5_day") val fault5Day: String? = null,
    @SerializedName("inverter_freq") val inverterFreq: Double? = null,
    @SerializedName("fault9_realtime_second") val fault9RealtimeSecond: String? = null,
    @SerializedName("device_type_cd_nm") val deviceTypeCDNm: String? = null, // 장치 타입 이름---------------ESS STATUS
    @SerializedName("pcs_opmode_cmd_2") val pcsOpmodeCmd2: String? = null,

    @SerializedName("cons_pw_co2") val consPwCo2: Double? = null, // 부하전력량에 따른 co2 저감량
    @SerializedName("pcs_opmode_cmd_1") val pcsOpmodeCmd1: String? = null,
    @SerializedName("fault5_realtime_month") val fault5RealtimeMonth: String? = null,

    @SerializedName("bt_dchrg_pw_h") val btDchrgPwH: Double? = null
)
