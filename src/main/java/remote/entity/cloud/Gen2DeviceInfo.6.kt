package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen2DeviceInfo(
    @SerializedName("meter_active_pw")    private val meterActivePw: Double?,
    @SerializedName("pcs_pw")             private val pcsPw: Double?,
    @SerializedName("rack_v")             private val rackV: Double?,
    @SerializedName("nc_end")             private val ncEnd: String?,
    @SerializedName("fault8_datalow")     private val fault8Datalow: String?,
    @SerializedName("bat_cnt")            private val batCnt: Double?,
    @SerializedName("dc_start")           private val dcStart: String?,
    @SerializedName("ems_update_dt_utc")  private val emsUpdateDtUTC: Double?,
    @SerializedName("fault7_realtime_year") private val fault7RealtimeYear: String?,
    @SerializedName("tray_cnt")           private val trayCnt: Double?,
    @SerializedName("rack_i")             private val rackI: Double?,
    @SerializedName("fault8_realtime_hour") private val fault8RealtimeHour: String?,
    @SerializedName("smtr_st_cd")         private val smtrStCD: String?,
    @SerializedName("fault8_realtime_minute") private val fault8RealtimeMinute: String?,
    @SerializedName("update_dt")          private val updateDt: Double?,
    @SerializedName("fault8_datahigh")    private val fault8Datahigh: String?,
    @SerializedName("grid_ob_pw_h")       private val gridObPwH: Double?,
    @SerializedName("cell_avg_t")         private val cellAvgT: Double?,
    @SerializedName("grid_to_grid_rly_cnt") private val gridToGridRlyCnt: Double?,
    @SerializedName("cell_avg_v")         private val cellAvgV: Double?,
    @SerializedName("fault7_realtime_second") private val fault7RealtimeSecond: String?,
    @SerializedName("meter_pwfactor")     private val meterPwfactor: Double?,
    @SerializedName("load_sub_pw_h")      private val loadSubPwH: Double?,
    @SerializedName("pcs_fd_pw_h")        private val pcsFdPwH: Double?,
    @SerializedName("bdc_module_code0")   private val bdcModuleCode0: String?,
    @SerializedName("grly_cnt")           private val grlyCnt: Double?,
    @SerializedName("bdc_module_code1")   private val bdcModuleCode1: String?,
    @SerializedName("device_id")          private val deviceID: String?,
    @SerializedName("colec_dt_utc")       private val colecDtUTC: Double?,
    @SerializedName("grid_stus_cd")       private val gridStusCD: String?,
    @SerializedName("nc_start")           private val ncStart: String?,
    @SerializedName("instl_dt_utc")       private val instlDtUTC: Double?,
    @SerializedName("fault8_realtime_month") private val fault8RealtimeMonth: String?,
    @SerializedName("fault8_realtime_day") private val fault8RealtimeDay: String?,
    @SerializedName("grid_st_cd")         private val gridStCD: String?,
    @SerializedName("fault7_realtime_day") private val fault7RealtimeDay: String?,
    @SerializedName("sys_st_cd")          private val sysStCD: String?,
    @SerializedName("bms_flag0_form")     private val bmsFlag0Form: BmsFlag0Form?,
    @SerializedName("pv_v2")              private val pvV2: Double?,
    @SerializedName("fault7_datahigh")    private val fault7Datahigh: String?,
    @SerializedName("pv_v1")              private val pvV1: Double?,
    @SerializedName("load_main_pw")       private val loadMainPw: Double?,
    @SerializedName("grid_st_cd_nm")      private val gridStCDNm: String?,
    @SerializedName("site_id")            private val siteID: Double?,
    @SerializedName("timezone_id")        private val timezoneID: String?,
    @SerializedName("fault5_hour")        private val fault5Hour: String?,
    @SerializedName("inverter_pw")        private val inverterPw: Double?,
    @SerializedName("pwr_range_cd_pv_ess") private val pwrRangeCDPVEss: String?,
    @SerializedName("bdc_module_code2")   private val bdcModuleCode2: String?,
    @SerializedName("bdc_module_code3")   private val bdcModuleCode3: String?,
    @SerializedName("smtr_tp_cd")         private val smtrTpCD: String?,
    @SerializedName("bt_stus_cd")         private val btStusCD: String?,
    @SerializedName("meter_reactive_pw")  private val meterReactivePw: Double?,
    @SerializedName("bt_real_soc")        private val btRealSoc: Double?,
    @SerializedName("fault9_datalow")     private val fault9Datalow: String?,
    @SerializedName("pv_pw_h")            private val pvPwH: Double?,
    @SerializedName("fault9_realtime_year") private val fault9RealtimeYear: String?,
    @SerializedName("fault9_realtime_day") private val fault9RealtimeDay: String?,
    @SerializedName("instl_rgn")          private val instlRgn: String?,
    @SerializedName("smtr_tr_cnter")      private val smtrTrCnter: Double?,
    @SerializedName("dn_enable")          private val dnEnable: String?,
    @SerializedName("load_sub_pw")        private val loadSubPw: Double?,
    @SerializedName("grid_tr_pw_h")       private val gridTrPwH: Double?,
    @SerializedName("bt_dchrg_pw_co2")    private val btDchrgPwCo2: Double?,
) {
    // Hand-written equality replaces the one a data class would generate. Kotlin still generates
    // hashCode, toString and copy, and those use only the primary constructor properties. This
    // equals checks every constructor property and more, so two equal objects always agree on
    // every hashed property, and equal objects keep equal hash codes. A new constructor property
    // must get its own comparison here, or two objects differing only in it would compare equal
    // while hashing differently.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut keeps x.equals(x) true even when a Double field holds NaN. Kotlin
        // compares Double? operands by IEEE 754 rules, under which NaN != NaN, so the field checks
        // alone would reject an object compared with itself.
        if (this === other) return true
        // A data class cannot be subclassed, so this is-check admits only Gen2DeviceInfo
        // instances. It also returns false for null.
        if (other !is Gen2DeviceInfo) return false

        // Each check returns at the first mismatch, so the order of the checks changes only the
        // cost, never the result. The cheap scalar checks come before the nested object
        // comparison.
        if (meterActivePw != other.meterActivePw) return false
        if (pcsPw != other.pcsPw) return false
        if (rackV != other.rackV) return false
        if (ncEnd != other.ncEnd) return false
        if (fault8Datalow != other.fault8Datalow) return false
        if (batCnt != other.batCnt) return false
        if (dcStart != other.dcStart) return false
        // Timestamps are compared as exact Double values, so two readings that differ by any
        // fraction count as different records.
        if (emsUpdateDtUTC != other.emsUpdateDtUTC) return false
        if (fault7RealtimeYear != other.fault7RealtimeYear) return false
        if (trayCnt != other.trayCnt) return false
        if (rackI != other.rackI) return false
        if (fault8RealtimeHour != other.fault8RealtimeHour) return false
        if (smtrStCD != other.smtrStCD) return false
        if (fault8RealtimeMinute != other.fault8RealtimeMinute) return false
        if (updateDt != other.updateDt) return false
        if (fault8Datahigh != other.fault8Datahigh) return false
        if (gridObPwH != other.gridObPwH) return false
        if (cellAvgT != other.cellAvgT) return false
        if (gridToGridRlyCnt != other.gridToGridRlyCnt) return false
        if (cellAvgV != other.cellAvgV) return false
        if (fault7RealtimeSecond != other.fault7RealtimeSecond) return false
        if (meterPwfactor != other.meterPwfactor) return false
        if (loadSubPwH != other.loadSubPwH) return false
        if (pcsFdPwH != other.pcsFdPwH) return false
        if (bdcModuleCode0 != other.bdcModuleCode0) return false
        if (grlyCnt != other.grlyCnt) return false
        if (bdcModuleCode1 != other.bdcModuleCode1) return false
        // Two records with the same deviceID are still unequal if any measurement differs. This
        // equality is over the whole snapshot, not the device identity.
        if (deviceID != other.deviceID) return false
        if (colecDtUTC != other.colecDtUTC) return false
        if (gridStusCD != other.gridStusCD) return false
        if (ncStart != other.ncStart) return false
        if (instlDtUTC != other.instlDtUTC) return false
        if (fault8RealtimeMonth != other.fault8RealtimeMonth) return false
        if (fault8RealtimeDay != other.fault8RealtimeDay) return false
        if (gridStCD != other.gridStCD) return false
        if (fault7RealtimeDay != other.fault7RealtimeDay) return false
        if (sysStCD != other.sysStCD) return false
        // This delegates to BmsFlag0Form's own equals. If that type compares by reference, two
        // separately parsed but identical payloads will never be equal here.
        if (bmsFlag0Form != other.bmsFlag0Form) return false
        if (pvV2 != other.pvV2) return false
        if (fault7Datahigh != other.fault7Datahigh) return false
        if (pvV1 != other.pvV1) return false
        if (loadMainPw != other.loadMainPw) return false
        if (gridStCDNm != other.gridStCDNm) return false
        if (siteID != other.siteID) return false
        if (timezoneID != other.timezoneID) return false
        if (fault5Hour != other.fault5Hour) return false
        if (inverterPw != other.inverterPw) return false
        if (pwrRangeCDPVEss != other.pwrRangeCDPVEss) return false
        if (bdcModuleCode2 != other.bdcModuleCode2) return false
        if (bdcModuleCode3 != other.bdcModuleCode3) return false
        if (smtrTpCD != other.smtrTpCD) return false
        if (btStusCD != other.btStusCD) return false
        if (meterReactivePw != other.meterReactivePw) return false
        if (btRealSoc != other.btRealSoc) return false
        if (fault9Datalow != other.fault9Datalow) return false
        if (pvPwH != other.pvPwH) return false
        if (fault9RealtimeYear != other.fault9RealtimeYear) return false
        if (fault9RealtimeDay != other.fault9RealtimeDay) return false
        if (instlRgn != other.instlRgn) return false
        if (smtrTrCnter != other.smtrTrCnter) return false
        if (dnEnable != other.dnEnable) return false
        if (loadSubPw != other.loadSubPw) return false
        if (gridTrPwH != other.gridTrPwH) return false
        if (btDchrgPwCo2 != other.btDchrgPwCo2) return false
        // From here on the comparisons use properties declared outside the primary constructor.
        // copy() cannot set them, and the generated hashCode and toString leave them out. Two
        // objects that differ only here hash alike but compare unequal, which hashing allows.
        if (dcEnd != other.dcEnd) return false
        if (basicmodeCD != other.basicmodeCD) return false
        if (pvMax != other.pvMax) return false
        if (fault9Datahigh != other.fault9Datahigh) return false
        if (fault8RealtimeYear != other.fault8RealtimeYear) return false
        if (consPw != other.consPw) return false
        if (pvPwCo2 != other.pvPwCo2) return false
        if (fault6RealtimeMinute != other.fault6RealtimeMinute) return false
        if (m2MCommErrRate != other.m2MCommErrRate) return false
        if (smtrPulseCnt != other.smtrPulseCnt) return false
        if (inverterI != other.inverterI) return false
        if (outletPwCo2 != other.outletPwCo2) return false
        if (btStusCDNm != other.btStusCDNm) return false
        if (emsUpdateDt != other.emsUpdateDt) return false
        if (gridObPwCo2 != other.gridObPwCo2) return false
        if (pcsOpmode1Nm != other.pcsOpmode1Nm) return false
        if (emsVer != other.emsVer) return false
        if (pcsFlag0 != other.pcsFlag0) return false
        if (cellMinV != other.cellMinV) return false
        if (pvCnt != other.pvCnt) return false
        if (pcsFlag2 != other.pcsFlag2) return false
        if (pcsFlag1 != other.pcsFlag1) return false
        if (inverterV != other.inverterV) return false
        if (meterFreq != other.meterFreq) return false
        // errorDtMap is compared by value through its own equals, so the result depends on the
        // element type's equality, not on reference identity.
        if (errorDtMap != other.errorDtMap) return false
        if (cellMinT != other.cellMinT) return false
        if (gridPw != other.gridPw) return false
        if (outletPw != other.outletPw) return false
        if (mmtrSlvAddr != other.mmtrSlvAddr) return false
        if (fault6RealtimeMonth != other.fault6RealtimeMonth) return false
        if (feedInLimit != other.feedInLimit) return false
        if (pvPw != other.pvPw) return false
        if (emsOpmode != other.emsOpmode) return false
        if (pcsCommErrRate != other.pcsCommErrRate) return false
        if (fault6Datalow != other.fault6Datalow) return false
        if (smtrModlCD != other.smtrModlCD) return false
        if (fault9RealtimeHour != other.fault9RealtimeHour) return false
        if (btPw != other.btPw) return false
        if (batCap != other.batCap) return false
        if (fault5Minute != other.fault5Minute) return false
        if (instlDt != other.instlDt) return false
        if (loadMainPwH != other.loadMainPwH) return false
        if (btI != other.btI) return false
        if (fault9RealtimeMinute != other.fault9RealtimeMinute) return false
        if (fault5Datahigh != other.fault5Datahigh) return false
        if (pvPw2 != other.pvPw2) return false
        if (btDchrgStCD != other.btDchrgStCD) return false
        if (pvPw1 != other.pvPw1) return false
        if (cntryNm != other.cntryNm) return false
        if (pvI1 != other.pvI1) return false
        if (colecDt != other.colecDt) return false
        if (productModelNm != other.productModelNm) return false
        if (maxInverterPwCD != other.maxInverterPwCD) return false
        if (pvI2 != other.pvI2) return false
        if (wrtyDt != other.wrtyDt) return false
        if (bmsFlag0 != other.bmsFlag0) return false
        if (pcsOpmode2 != other.pcsOpmode2) return false
        if (bmsVer1 != other.bmsVer1) return false
        if (smtrCommErrRate != other.smtrCommErrRate) return false
        if (pemMode != other.pemMode) return false
        if (fault6Datahigh != other.fault6Datahigh) return false
        if (gridTrPwCo2 != other.gridTrPwCo2) return false
        if (btChrgStCD != other.btChrgStCD) return false
        if (pconBatTargetpower != other.pconBatTargetpower) return false
        if (meterV != other.meterV) return false
        if (smtrObCnter != other.smtrObCnter) return false
        if (fault8RealtimeSecond != other.fault8RealtimeSecond) return false
        if (fault6RealtimeYear != other.fault6RealtimeYear) return false
        if (fault6RealtimeDay != other.fault6RealtimeDay) return false
        if (dcLinkV != other.dcLinkV) return false
        if (gridCode1 != other.gridCode1) return false
        if (fault9RealtimeMonth != other.fault9RealtimeMonth) return false
        if (gridCode0 != other.gridCode0) return false
        // isDisconData takes part in equality like any measurement, so a snapshot flagged as
        // disconnected never equals an otherwise identical connected one.
        if (isDisconData != other.isDisconData) return false
        if (deviceTypeCD != other.deviceTypeCD) return false
        if (fault7RealtimeMinute != other.fault7RealtimeMinute) return false
        if (gridCode3 != other.gridCode3) return false
        if (gridCode2 != other.gridCode2) return false
        if (fault7Datalow != other.fault7Datalow) return false
        if (meterI != other.meterI) return false
        if (pvMaxPwr2 != other.pvMaxPwr2) return false
        if (btChrgPwH != other.btChrgPwH) return false
        if (pvMaxPwr1 != other.pvMaxPwr1) return false
        if (fault6RealtimeSecond != other.fault6RealtimeSecond) return false
        if (emsOpmodeNm != other.emsOpmodeNm) return false
        if (fault6RealtimeHour != other.fault6RealtimeHour) return false
        if (rfshPrd != other.rfshPrd) return false
        if (fault5Datalow != other.fault5Datalow) return false
        if (pvStCD != other.pvStCD) return false
        if (consPwH != other.consPwH) return false
        if (btSoc != other.btSoc) return false
        if (outletPwH != other.outletPwH) return false
        if (backupSoc != other.backupSoc) return false
        if (pvCap != other.pvCap) return false
        if (btSoh != other.btSoh) return false
        if (pcsOpmode1CD != other.pcsOpmode1CD) return false
        if (pcsPchPwH != other.pcsPchPwH) return false
        if (fault5RealtimeYear != other.fault5RealtimeYear) return false
        if (fault7RealtimeMonth != other.fault7RealtimeMonth) return false
        if (cntryCD != other.cntryCD) return false
        if (batPchrgRlyCnt != other.batPchrgRlyCnt) return false
        if (bmsDiag0 != other.bmsDiag0) return false
        if (batRlyCnt != other.batRlyCnt) return false
        if (pcsTgtPw != other.pcsTgtPw) return false
        if (btV != other.btV) return false
        if (pvStusCD != other.pvStusCD) return false
        if (fault7RealtimeHour != other.fault7RealtimeHour) return false
        if (wrtyDtUTC != other.wrtyDtUTC) return false
        if (cellMaxT != other.cellMaxT) return false
        if (operStusCD != other.operStusCD) return false
        if (cellMaxV != other.cellMaxV) return false
        if (pcsVer != other.pcsVer) return false
        if (fault5Second != other.fault5Second) return false
        if (btChrgPwCo2 != other.btChrgPwCo2) return false
        if (fault5Day != other.fault5Day) return false
        if (inverterFreq != other.inverterFreq) return false
        if (fault9RealtimeSecond != other.fault9RealtimeSecond) return false
        if (deviceTypeCDNm != other.deviceTypeCDNm) return false
        if (pcsOpmodeCmd2 != other.pcsOpmodeCmd2) return false
        if (consPwCo2 != other.consPwCo2) return false
        if (pcsOpmodeCmd1 != other.pcsOpmodeCmd1) return false
        if (fault5RealtimeMonth != other.fault5RealtimeMonth) return false
        if (btDchrgPwH != other.btDchrgPwH) return false
        // This is reached only when every compared property matched. Null on both sides counts as
        // a match, and null on one side only counts as a mismatch.
        return true
    }

}
