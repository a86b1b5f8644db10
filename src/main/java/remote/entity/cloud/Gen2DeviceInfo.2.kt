package remote.entity.cloud

import com.google.gson.annotations.SerializedName

// The fields assigned in the init block are declared in the other parts of this class.
// Among them:
//   backupSoc: Double?
//   basicmodeCD: String?
//   batCap: Double?
//   batPchrgRlyCnt: Double?
//   batRlyCnt: Double?
//   bmsDiag0: String?
//   bmsFlag0: String?
//   bmsVer1: String?
//   btChrgPwCo2: Double?
//   btChrgPwH: Double?
//   btChrgStCD: String?
//   btDchrgPwH: Double?
//   btDchrgStCD: String?
//   btI: Double?
//   btPw: Double?
//   btSoc: Double?
//   btSoh: Double?
//   btStusCDNm: String?
//   btV: Double?
//   cellMaxT: Double?
//   cellMaxV: Double?
//   cellMinT: Double?
//   cellMinV: Double?
//   cntryCD: String?
//   cntryNm: String?
//   colecDt: Double?
//   consPw: Double?
//   consPwCo2: Double?
//   consPwH: Double?
//   dcEnd: String?
//   dcLinkV: Double?
//   deviceTypeCD: String?
//   deviceTypeCDNm: String?
//   emsOpmode: String?
//   emsOpmodeNm: String?
//   emsUpdateDt: Double?
//   emsVer: String?
//   errorDtMap: ErrorDtMap?
//   fault5Datahigh: String?
//   fault5Datalow: String?
//   fault5Day: String?
//   fault5Minute: String?
//   fault5RealtimeMonth: String?
//   fault5RealtimeYear: String?
//   fault5Second: String?
//   fault6Datahigh: String?
//   fault6Datalow: String?
//   fault6RealtimeDay: String?
//   fault6RealtimeHour: String?
//   fault6RealtimeMinute: String?
//   fault6RealtimeMonth: String?
//   fault6RealtimeSecond: String?
//   fault6RealtimeYear: String?
//   fault7Datalow: String?
//   fault7RealtimeHour: String?
//   fault7RealtimeMinute: String?
//   fault7RealtimeMonth: String?
//   fault8RealtimeSecond: String?
//   fault8RealtimeYear: String?
//   fault9Datahigh: String?
//   fault9RealtimeHour: String?
//   fault9RealtimeMinute: String?
//   fault9RealtimeMonth: String?
//   fault9RealtimeSecond: String?
//   feedInLimit: String?
//   gridCode0: String?
//   gridCode1: String?
//   gridCode2: String?
//   gridCode3: String?
class Gen2DeviceInfo(
    @SerializedName("meter_active_pw") val meterActivePw: Double?,
    @SerializedName("pcs_pw") val pcsPw: Double?,
    @SerializedName("rack_v") val rackV: Double?,
    @SerializedName("nc_end") val ncEnd: String?,
    @SerializedName("fault8_datalow") val fault8Datalow: String?,
    @SerializedName("bat_cnt") val batCnt: Double?,
    @SerializedName("dc_start") val dcStart: String?,
    @SerializedName("ems_update_dt_utc") val emsUpdateDtUTC: Double?,
    @SerializedName("fault7_realtime_year") val fault7RealtimeYear: String?,
    @SerializedName("tray_cnt") val trayCnt: Double?,
    @SerializedName("rack_i") val rackI: Double?,
    @SerializedName("fault8_realtime_hour") val fault8RealtimeHour: String?,
    @SerializedName("smtr_st_cd") val smtrStCD: String?,
    @SerializedName("fault8_realtime_minute") val fault8RealtimeMinute: String?,
    @SerializedName("update_dt") val updateDt: Double?,
    @SerializedName("fault8_datahigh") val fault8Datahigh: String?,
    @SerializedName("grid_ob_pw_h") val gridObPwH: Double?,
    @SerializedName("cell_avg_t") val cellAvgT: Double?,
    @SerializedName("grid_to_grid_rly_cnt") val gridToGridRlyCnt: Double?,
    @SerializedName("cell_avg_v") val cellAvgV: Double?,
    @SerializedName("fault7_realtime_second") val fault7RealtimeSecond: String?,
    @SerializedName("meter_pwfactor") val meterPwfactor: Double?,
    @SerializedName("load_sub_pw_h") val loadSubPwH: Double?,
    @SerializedName("pcs_fd_pw_h") val pcsFdPwH: Double?,
    @SerializedName("bdc_module_code0") val bdcModuleCode0: String?,
    @SerializedName("grly_cnt") val grlyCnt: Double?,
    @SerializedName("bdc_module_code1") val bdcModuleCode1: String?,
    @SerializedName("device_id") val deviceID: String?,
    @SerializedName("colec_dt_utc") val colecDtUTC: Double?,
    @SerializedName("grid_stus_cd") val gridStusCD: String?,
    @SerializedName("nc_start") val ncStart: String?,
    @SerializedName("instl_dt_utc") val instlDtUTC: Double?,
    @SerializedName("fault8_realtime_month") val fault8RealtimeMonth: String?,
    @SerializedName("fault8_realtime_day") val fault8RealtimeDay: String?,
    @SerializedName("grid_st_cd") val gridStCD: String?,
    @SerializedName("fault7_realtime_day") val fault7RealtimeDay: String?,
    @SerializedName("sys_st_cd") val sysStCD: String?,
    @SerializedName("bms_flag0_form") val bmsFlag0Form: BmsFlag0Form?,
    @SerializedName("pv_v2") val pvV2: Double?,
    @SerializedName("fault7_datahigh") val fault7Datahigh: String?,
    @SerializedName("pv_v1") val pvV1: Double?,
    @SerializedName("load_main_pw") val loadMainPw: Double?,
    @SerializedName("grid_st_cd_nm") val gridStCDNm: String?,
    @SerializedName("site_id") val siteID: Double?,
    @SerializedName("timezone_id") val timezoneID: String?,
    @SerializedName("fault5_hour") val fault5Hour: String?,
    @SerializedName("inverter_pw") val inverterPw: Double?,
    @SerializedName("pwr_range_cd_pv_ess") val pwrRangeCDPVEss: String?,
    @SerializedName("bdc_module_code2") val bdcModuleCode2: String?,
    @SerializedName("bdc_module_code3") val bdcModuleCode3: String?,
    @SerializedName("smtr_tp_cd") val smtrTpCD: String?,
    @SerializedName("bt_stus_cd") val btStusCD: String?,
    @SerializedName("meter_reactive_pw") val meterReactivePw: Double?,
    @SerializedName("bt_real_soc") val btRealSoc: Double?,
    @SerializedName("fault9_datalow") val fault9Datalow: String?,
    @SerializedName("pv_pw_h") val pvPwH: Double?,
    @SerializedName("fault9_realtime_year") val fault9RealtimeYear: String?,
    @SerializedName("fault9_realtime_day") val fault9RealtimeDay: String?,
    @SerializedName("instl_rgn") val instlRgn: String?,
    @SerializedName("smtr_tr_cnter") val smtrTrCnter: Double?,
    @SerializedName("dn_enable") val dnEnable: String?,
    @SerializedName("load_sub_pw") val loadSubPw: Double?,
    @SerializedName("grid_tr_pw_h") val gridTrPwH: Double?,
    @SerializedName("bt_dchrg_pw_co2") val btDchrgPwCo2: Double?,
    dcEnd: String?,
    basicmodeCD: String?,
    pvMax: Double?,
    fault9Datahigh: String?,
    fault8RealtimeYear: String?,
    consPw: Double?,
    pvPwCo2: Double?,
    fault6RealtimeMinute: String?,
    m2MCommErrRate: Double?,
    smtrPulseCnt: Double?,
    inverterI: Double?,
    outletPwCo2: Double?,
    btStusCDNm: String?,
    emsUpdateDt: Double?,
    gridObPwCo2: Double?,
    pcsOpmode1Nm: String?,
    emsVer: String?,
    pcsFlag0: String?,
    cellMinV: Double?,
    pvCnt: Double?,
    pcsFlag2: String?,
    pcsFlag1: String?,
    inverterV: Double?,
    meterFreq: Double?,
    errorDtMap: ErrorDtMap?,
    cellMinT: Double?,
    gridPw: Double?,
    outletPw: Double?,
    mmtrSlvAddr: Double?,
    fault6RealtimeMonth: String?,
    feedInLimit: String?,
    pvPw: Double?,
    emsOpmode: String?,
    pcsCommErrRate: Double?,
    fault6Datalow: String?,
    smtrModlCD: String?,
    fault9RealtimeHour: String?,
    btPw: Double?,
    batCap: Double?,
    fault5Minute: String?,
    instlDt: Double?,
    loadMainPwH: Double?,
    btI: Double?,
    fault9RealtimeMinute: String?,
    fault5Datahigh: String?,
    pvPw2: Double?,
    btDchrgStCD: String?,
    pvPw1: Double?,
    cntryNm: String?,
    pvI1: Double?,
    colecDt: Double?,
    productModelNm: String?,
    maxInverterPwCD: String?,
    pvI2: Double?,
    wrtyDt: Double?,
    bmsFlag0: String?,
    pcsOpmode2: String?,
    bmsVer1: String?,
    smtrCommErrRate: Double?,
    pemMode: Double?,
    fault6Datahigh: String?,
    gridTrPwCo2: Double?,
    btChrgStCD: String?,
    pconBatTargetpower: String?,
    meterV: Double?,
    smtrObCnter: Double?,
    fault8RealtimeSecond: String?,
    fault6RealtimeYear: String?,
    fault6RealtimeDay: String?,
    dcLinkV: Double?,
    gridCode1: String?,
    fault9RealtimeMonth: String?,
    gridCode0: String?,
    isDisconData: String?,
    deviceTypeCD: String?,
    fault7RealtimeMinute: String?,
    gridCode3: String?,
    gridCode2: String?,
    fault7Datalow: String?,
    meterI: Double?,
    pvMaxPwr2: Double?,
    btChrgPwH: Double?,
    pvMaxPwr1: Double?,
    fault6RealtimeSecond: String?,
    emsOpmodeNm: String?,
    fault6RealtimeHour: String?,
    rfshPrd: Double?,
    fault5Datalow: String?,
    pvStCD: String?,
    consPwH: Double?,
    btSoc: Double?,
    outletPwH: Double?,
    backupSoc: Double?,
    pvCap: Double?,
    btSoh: Double?,
    pcsOpmode1CD: String?,
    pcsPchPwH: Double?,
    fault5RealtimeYear: String?,
    fault7RealtimeMonth: String?,
    cntryCD: String?,
    batPchrgRlyCnt: Double?,
    bmsDiag0: String?,
    batRlyCnt: Double?,
    pcsTgtPw: Double?,
    btV: Double?,
    pvStusCD: String?,
    fault7RealtimeHour: String?,
    wrtyDtUTC: Double?,
    cellMaxT: Double?,
    operStusCD: String?,
    cellMaxV: Double?,
    pcsVer: String?,
    fault5Second: String?,
    btChrgPwCo2: Double?,
    fault5Day: String?,
    inverterFreq: Double?,
    fault9RealtimeSecond: String?,
    deviceTypeCDNm: String?,
    pcsOpmodeCmd2: String?,
    consPwCo2: Double?,
    pcsOpmodeCmd1: String?,
    fault5RealtimeMonth: String?,
    btDchrgPwH: Double?
) {
    // Only the parameters declared without val land here. Each is copied into the property of the
    // same name declared in the other parts of this class, so every such property holds exactly
    // what the caller passed. Nothing is defaulted or checked: a null argument stays null, and
    // empty strings or zero values pass through unchanged. Many neighbouring parameters share the
    // type String? or Double?, so a positional call that swaps two of them still compiles and
    // silently stores each value under the other's name. Named arguments avoid this.
    init {
        // Inside init, a parameter shadows the property with the same name, so the this. prefix is
        // required. Without it, the line would try to reassign a constructor parameter, which
        // Kotlin rejects because parameters are read-only. Every assignment below follows the same
        // rule.
        this.dcEnd = dcEnd
        this.basicmodeCD = basicmodeCD
        this.pvMax = pvMax
        this.fault9Datahigh = fault9Datahigh
        this.fault8RealtimeYear = fault8RealtimeYear
        this.consPw = consPw
        this.pvPwCo2 = pvPwCo2
        this.fault6RealtimeMinute = fault6RealtimeMinute
        this.m2MCommErrRate = m2MCommErrRate
        this.smtrPulseCnt = smtrPulseCnt
        this.inverterI = inverterI
        this.outletPwCo2 = outletPwCo2
        this.btStusCDNm = btStusCDNm
        this.emsUpdateDt = emsUpdateDt
        this.gridObPwCo2 = gridObPwCo2
        this.pcsOpmode1Nm = pcsOpmode1Nm
        this.emsVer = emsVer
        this.pcsFlag0 = pcsFlag0
        this.cellMinV = cellMinV
        this.pvCnt = pvCnt
        this.pcsFlag2 = pcsFlag2
        this.pcsFlag1 = pcsFlag1
        this.inverterV = inverterV
        this.meterFreq = meterFreq
        // This is the only assignment here whose type is not String? or Double?. The property
        // declared elsewhere must have the type ErrorDtMap?, or this line will not compile.
        this.errorDtMap = errorDtMap
        this.cellMinT = cellMinT
        this.gridPw = gridPw
        this.outletPw = outletPw
        this.mmtrSlvAddr = mmtrSlvAddr
        this.fault6RealtimeMonth = fault6RealtimeMonth
        this.feedInLimit = feedInLimit
        this.pvPw = pvPw
        this.emsOpmode = emsOpmode
        this.pcsCommErrRate = pcsCommErrRate
        this.fault6Datalow = fault6Datalow
        this.smtrModlCD = smtrModlCD
        this.fault9RealtimeHour = fault9RealtimeHour
        this.btPw = btPw
        this.batCap = batCap
        this.fault5Minute = fault5Minute
        this.instlDt = instlDt
        this.loadMainPwH = loadMainPwH
        this.btI = btI
        this.fault9RealtimeMinute = fault9RealtimeMinute
        this.fault5Datahigh = fault5Datahigh
        this.pvPw2 = pvPw2
        this.btDchrgStCD = btDchrgStCD
        this.pvPw1 = pvPw1
        this.cntryNm = cntryNm
        this.pvI1 = pvI1
        this.colecDt = colecDt
        this.productModelNm = productModelNm
        this.maxInverterPwCD = maxInverterPwCD
        this.pvI2 = pvI2
        this.wrtyDt = wrtyDt
        this.bmsFlag0 = bmsFlag0
        this.pcsOpmode2 = pcsOpmode2
        this.bmsVer1 = bmsVer1
        this.smtrCommErrRate = smtrCommErrRate
        this.pemMode = pemMode
        this.fault6Datahigh = fault6Datahigh
        this.gridTrPwCo2 = gridTrPwCo2
        this.btChrgStCD = btChrgStCD
        this.pconBatTargetpower = pconBatTargetpower
        this.meterV = meterV
        this.smtrObCnter = smtrObCnter
        this.fault8RealtimeSecond = fault8RealtimeSecond
        this.fault6RealtimeYear = fault6RealtimeYear
        this.fault6RealtimeDay = fault6RealtimeDay
        this.dcLinkV = dcLinkV
        this.gridCode1 = gridCode1
        this.fault9RealtimeMonth = fault9RealtimeMonth
        this.gridCode0 = gridCode0
        // isDisconData is a String?, not a Boolean. Code that reads it has to compare its text and
        // handle null, because no conversion happens here.
        this.isDisconData = isDisconData
        this.deviceTypeCD = deviceTypeCD
        this.fault7RealtimeMinute = fault7RealtimeMinute
        this.gridCode3 = gridCode3
        this.gridCode2 = gridCode2
        this.fault7Datalow = fault7Datalow
        this.meterI = meterI
        this.pvMaxPwr2 = pvMaxPwr2
        this.btChrgPwH = btChrgPwH
        this.pvMaxPwr1 = pvMaxPwr1
        this.fault6RealtimeSecond = fault6RealtimeSecond
        this.emsOpmodeNm = emsOpmodeNm
        this.fault6RealtimeHour = fault6RealtimeHour
        this.rfshPrd = rfshPrd
        this.fault5Datalow = fault5Datalow
        this.pvStCD = pvStCD
        this.consPwH = consPwH
        this.btSoc = btSoc
        this.outletPwH = outletPwH
        this.backupSoc = backupSoc
        this.pvCap = pvCap
        this.btSoh = btSoh
        this.pcsOpmode1CD = pcsOpmode1CD
        this.pcsPchPwH = pcsPchPwH
        this.fault5RealtimeYear = fault5RealtimeYear
        this.fault7RealtimeMonth = fault7RealtimeMonth
        this.cntryCD = cntryCD
        this.batPchrgRlyCnt = batPchrgRlyCnt
        this.bmsDiag0 = bmsDiag0
        this.batRlyCnt = batRlyCnt
        this.pcsTgtPw = pcsTgtPw
        this.btV = btV
        this.pvStusCD = pvStusCD
        this.fault7RealtimeHour = fault7RealtimeHour
        this.wrtyDtUTC = wrtyDtUTC
        this.cellMaxT = cellMaxT
        this.operStusCD = operStusCD
        this.cellMaxV = cellMaxV
        this.pcsVer = pcsVer
        this.fault5Second = fault5Second
        this.btChrgPwCo2 = btChrgPwCo2
        this.fault5Day = fault5Day
        this.inverterFreq = inverterFreq
        this.fault9RealtimeSecond = fault9RealtimeSecond
        this.deviceTypeCDNm = deviceTypeCDNm
        this.pcsOpmodeCmd2 = pcsOpmodeCmd2
        this.consPwCo2 = consPwCo2
        this.pcsOpmodeCmd1 = pcsOpmodeCmd1
        this.fault5RealtimeMonth = fault5RealtimeMonth
        // No assignment reads a property that another line sets, so the order of these lines does
        // not matter. Adding a new plain parameter takes three matching steps: the parameter
        // itself, a property of the same type in another part of the class, and one more line
        // here. If a property is a val and its line here is missing, it has no value and the class
        // fails to compile. If a var is missing its line, it quietly keeps whatever initial value
        // it was declared with.
        this.btDchrgPwH = btDchrgPwH
    }
}
