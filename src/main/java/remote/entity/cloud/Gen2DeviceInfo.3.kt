package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen2DeviceInfo(
    /* Optional */
    @SerializedName("fault9_datalow")val fault9Datalow:String?,
    @SerializedName("pv_pw_h")val pvPwH:Double?,
    @SerializedName("fault9_realtime_year")val fault9RealtimeYear:String?,
    @SerializedName("fault9_realtime_day")val fault9RealtimeDay:String?,
    @SerializedName("instl_rgn")val instlRgn:String?,
    @SerializedName("smtr_tr_cnter")val smtrTrCnter : Double?,
    @SerializedName("dn_enable")val dnEnable : String?,
    @SerializedName("load_sub_pw")val loadSubPw : Double?,
    @SerializedName("grid_tr_pw_h")val gridTrPwH : Double?,
    @SerializedName("bt_dchrg_pw_co2") val btDchrgPwCo2: Double?,
    @SerializedName("dc_end")val dcEnd: String?,
    @SerializedName("basicmode_cd")val basicmodeCD:String?,
    @SerializedName("pv_max")val pvMax : Double?,
    @SerializedName("fault9_datahigh")val fault9Datahigh : String?,
    @SerializedName("fault8_realtime_year")val fault8RealtimeYear : String?,
    @SerializedName("cons_pw")val consPw:Double?,
    @SerializedName("pv_pw_co2")val pvPwCo2 : Double?,
    @SerializedName("fault6_realtime_minute")val fault6RealtimeMinute : String?,
    @SerializedName("m2m_comm_err_rate")val m2MCommErrRate : Double?,
    @SerializedName("smtr_pulse_cnt")val smtrPulseCnt : Double?,
    @SerializedName("inverter_i")val inverterI : Double?,
    @SerializedName("outlet_pw_co2")val outletPwCo2:Double?,
    @SerializedName("bt_stus_cd_nm")val btStusCDNm : String?,
    @SerializedName("ems_update_dt")val emsUpdateDt : Double?,
    @SerializedName("grid_ob_pw_co2")val gridObPwCo2 : Double?,
    @SerializedName("pcs_opmode1_nm")val pcsOpmode1Nm : String?,
    @SerializedName("ems_ver")val emsVer : String?,
    @SerializedName("pcs_flag0")val pcsFlag0 : String?,
    @SerializedName("cell_min_v")val cellMinV : Double?,
    @SerializedName("pv_cnt")val pvCnt : Double?,
    @SerializedName("pcs_flag2")val pcsFlag2 : String?,
    @SerializedName("pcs_flag1")val pcsFlag1 : String?,
    @SerializedName("inverter_v")val inverterV : Double?,
    @SerializedName("meter_freq")val meterFreq : Double?,
    @SerializedName("error_dt_map")val errorDtMap : ErrorDtMap?,
    @SerializedName("cell_min_t")val cellMinT : Double?,
    @SerializedName("grid_pw")val gridPw : Double?,
    @SerializedName("outlet_pw")val outletPw:Double?,
    @SerializedName("mmtr_slv_addr")val mmtrSlvAddr:Double?,
    @SerializedName("fault6_realtime_month")val fault6RealtimeMonth :String?,
    @SerializedName("feed_in_limit")val feedInLimit:String?,
    @SerializedName("pv_pw")val pvPw : Double?,
    @SerializedName("ems_opmode")val emsOpmode : String?,
    @SerializedName("pcs_comm_err_rate")val pcsCommErrRate : Double?,
    @SerializedName("fault6_datalow")val fault6Datalow : String?,
    @SerializedName("smtr_modl_cd")val smtrModlCD:String?,
    @SerializedName("fault9_realtime_hour")val fault9RealtimeHour:String?,
    @SerializedName("bt_pw")val btPw:Double?,
    @SerializedName("bat_cap")val batCap:Double?,
    @SerializedName("fault5_minute")val fault5Minute : String?,
    @SerializedName("instl_dt") val instlDt: Double?,
    @SerializedName("load_main_pw_h")val loadMainPwH : Double?,
    @SerializedName("bt_i")val btI : Double?,
    @SerializedName("fault9_realtime_minute")val fault9RealtimeMinute : String?,
    @SerializedName("fault5_datahigh")val fault5Datahigh : String?,
    @SerializedName("pv_pw2")val pvPw2 : Double?,
    @SerializedName("bt_dchrg_st_cd")val btDchrgStCD:String?,
    @SerializedName("pv_pw1")val pvPw1 : Double?,
    @SerializedName("cntry_nm")val cntryNm : String?,
    @SerializedName("pv_i1")val pvI1 : Double?,
    @SerializedName("colec_dt")val colecDt : Double?,
    @SerializedName("product_model_nm")val productModelNm:String?,
    @SerializedName("max_inverter_pw_cd")val maxInverterPwCD : String?,
    @SerializedName("pv_i2")val pvI2 : Double?,

    
    @SerializedName("wrty_dt")val wrtyDt : Double?,
    
    ) {
    fun getBmsFlag0(): String? = bmsFlag0
    fun getPcsOpmode2(): String? = pcsOpmode2
    fun getBmsVer1(): String? = bmsVer1
    fun getSmtrCommErrRate(): Double? = smtrCommErrRate
    fun getPemMode(): Double? = pemMode
    fun getFault6Datahigh(): String? = fault6Datahigh
    fun getGridTrPwCo2(): Double? = gridTrPwCo2
    fun getBtChrgStCD(): String? = btChrgStCD
    fun getPconBatTargetpower(): String? = pconBatTargetpower
    fun getMeterV(): Double? = meterV
    fun getSmtrObCnter(): Double? = smtrObCnter
    fun getFault8RealtimeSecond(): String? = fault8RealtimeSecond
    fun getFault6RealtimeYear(): String? = fault6RealtimeYear
    fun getFault6RealtimeDay(): String? = fault6RealtimeDay
    fun getDcLinkV(): Double? = dcLinkV
    fun getGridCode1(): String? = gridCode1
    fun getFault9RealtimeMonth(): String? = fault9RealtimeMonth
    fun getGridCode0(): String? = gridCode0
    fun isDisconData(): String? = isDisconData
    fun getDeviceTypeCD(): String? = deviceTypeCD
    fun getFault7RealtimeMinute(): String? = fault7RealtimeMinute
    fun getGridCode3(): String? = gridCode3
    fun getGridCode2(): String? = gridCode2
    fun getFault7Datalow(): String? = fault7Datalow
    fun getMeterI(): Double? = meterI
    fun getPvMaxPwr2(): Double? = pvMaxPwr2
    fun getBtChrgPwH(): Double? = btChrgPwH
    fun getPvMaxPwr1(): Double? = pvMaxPwr1
    fun getFault6RealtimeSecond(): String? = fault6RealtimeSecond
    fun getEmsOpmodeNm(): String? = emsOpmodeNm
    fun getFault6RealtimeHour(): String? = fault6RealtimeHour
    fun getRfshPrd(): Double? = rfshPrd
    fun getFault5Datalow(): String? = fault5Datalow
    fun getPvStCD(): String? = pvStCD
    fun getConsPwH(): Double? = consPwH
    fun getBtSoc(): Double? = btSoc
    fun getOutletPwH(): Double? = outletPwH
    fun getBackupSoc(): Double? = backupSoc
    fun getPvCap(): Double? = pvCap
    fun getBtSoh(): Double? = btSoh
    fun getPcsOpmode1CD(): String? = pcsOpmode1CD
    fun getPcsPchPwH(): Double? = pcsPchPwH
    fun getFault5RealtimeYear(): String? = fault5RealtimeYear
    fun getFault7RealtimeMonth(): String? = fault7RealtimeMonth
    fun getCntryCD(): String? = cntryCD
    fun getBatPchrgRlyCnt(): Double? = batPchrgRlyCnt
    fun getBmsDiag0(): String? = bmsDiag0
    fun getBatRlyCnt(): Double? = batRlyCnt
    fun getPcsTgtPw(): Double? = pcsTgtPw
    fun getBtV(): Double? = btV
    fun getPvStusCD(): String? = pvStusCD
    fun getFault7RealtimeHour(): String? = fault7RealtimeHour
    fun getWrtyDtUTC(): Double? = wrtyDtUTC
    fun getCellMaxT(): Double? = cellMaxT
    fun getOperStusCD(): String? = operStusCD
    fun getCellMaxV(): Double? = cellMaxV
    fun getPcsVer(): String? = pcsVer
    fun getFault5Second(): String? = fault5Second
    fun getBtChrgPwCo2(): Double? = btChrgPwCo2
    fun getFault5Day(): String? = fault5Day
    fun getInverterFreq(): Double? = inverterFreq
    fun getFault9RealtimeSecond(): String? = fault9RealtimeSecond
    fun getDeviceTypeCDNm(): String? = deviceTypeCDNm
    fun getPcsOpmodeCmd2(): String? = pcsOpmodeCmd2
    fun getConsPwCo2(): Double? = consPwCo2
    fun getPcsOpmodeCmd1(): String? = pcsOpmodeCmd1
    fun getFault5RealtimeMonth(): String? = fault5RealtimeMonth
    fun getBtDchrgPwH(): Double? = btDchrgPwH
}
