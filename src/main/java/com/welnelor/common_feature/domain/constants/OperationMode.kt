package com.welnelor.common_feature.domain.constants

/**
 * OperationMode
 */

enum class OperationMode(val code: String) {
    Auto("a"),              // welnelor apj 용 자동 모드 code
    Charge("c"),            // welnelor apj 용 충전 모드 code
    /**
     * The code here is empty, but the string parser maps "d" to this constant.
     */
    Discharge(""),          // welnelor apj 용 방전 모드 code
    PowerGridOutage("k"),   // welnelor apj 용 정전 모드 code
    StandAlone("l"),        // welnelor apj 용 독립 전원 모드 code
    PvOnly("p"),            // welnelor apj 용 pv only 모드 code

    NoOperation("n"),       // 미지원

    Standby("0"),           // qfam1 용 대기 모드
    SelfConsumption("1"),   // qfam1 용 자가발전 모드
    ZeroExport("2"),        // qfam1 용 제로 수출 모드
    TimeBaseMode("3"),      // qfam1 용 시간기반 모드
    ExternalGenerationMode("4"),    // qfam1용 외부 발전 모드
    /**
     * Codes repeat across the AC and qfam1 groups, for example "0" for both Standby and ACStandby.
     * A code alone is ambiguous, so parseToCode relies on its isAC flags to pick one.
     */
    ACStandby("0"),         // (ac storage) Standby
    ACAuto("1"),            // (ac storage, case 1) 자동
    ACLimitExport("2"),     // (ac storage, case 1) (case 3,6) 0kW 수출제한
    ACSelfConsumption("1"), // (ac storage, case 3,4,5,6) 자가발전
    ACTimeOfUse("3"),       // (ac storage, case 3,4,5,6) 시간 기반
    ACExternalGenerationMode("4"),  // (ac storage, case 3,4,5,6) 외부 발전

    StormCover("9"),        // storm mode

    ;

    companion object {
        /**
         * @param value : 운전 모드 API code value
         * @param isAC : 운전모드 화면이 ac storage(frq) 용인 경우
         * @return OperationMode
         */
        fun parseToCode(value: String, isAC: Boolean = false, isACCase1: Boolean = false): OperationMode {
            // Input is lowercased, so "A" gives Auto, and "1.0" is read like "1". isACCase1 only
            // changes code 1, where it wins over isAC. With isACCase1 set and isAC unset, "2"
            // gives ZeroExport.
            return when (value.lowercase()) {
                Auto.code -> Auto
                Charge.code -> Charge
                "d" -> Discharge
                PowerGridOutage.code -> PowerGridOutage
                StandAlone.code -> StandAlone
                PvOnly.code -> PvOnly

                "0", "0.0" -> if (isAC) ACStandby else Standby
                "1", "1.0" -> if (isACCase1) ACAuto else if (isAC) ACSelfConsumption else SelfConsumption
                "2", "2.0" -> if (isAC) ACLimitExport else ZeroExport
                "3", "3.0" -> if (isAC) ACTimeOfUse else TimeBaseMode
                "4", "4.0" -> if (isAC) ACExternalGenerationMode else ExternalGenerationMode
                "9" -> StormCover
                else -> NoOperation
            }
        }

        // default : qfam1
        fun parseToCode(value: Int, isAC: Boolean = false, isACCase1: Boolean = false): OperationMode {
            // Only numeric modes are reachable here; letter-coded modes and Discharge never come
            // out.
            return when (value) {
                0 -> if (isAC) ACStandby else Standby
                1 -> if (isACCase1) ACAuto else if (isAC) ACSelfConsumption else SelfConsumption
                2 -> if (isAC) ACLimitExport else ZeroExport
                3 -> if (isAC) ACTimeOfUse else TimeBaseMode
                4 -> if (isAC) ACExternalGenerationMode else ExternalGenerationMode
                9 -> StormCover
                else -> NoOperation
            }
        }

        // 3, 4 세대 ESS 운전모드
        fun getList(systemConfig: SystemConfig): List<OperationMode> {
            // Any other config gets an empty list.
            return when (systemConfig) {
                SystemConfig.GEN3, SystemConfig.G4 -> listOf(SelfConsumption, TimeBaseMode)
                SystemConfig.AC_Case1 -> listOf(ACAuto, ACLimitExport, ACStandby)
                SystemConfig.AC_Case1_NoConsumption -> listOf(ACAuto, ACStandby)
                SystemConfig.AC_Case3, SystemConfig.AC_Case6 -> listOf(ACSelfConsumption, ACTimeOfUse, ACLimitExport, ACStandby)
                SystemConfig.AC_Case4, SystemConfig.AC_Case5 -> listOf(ACSelfConsumption, ACTimeOfUse, ACStandby)
                else -> listOf()
            }
        }

        // 3, 4 세대 ESS 설치 기사용 운전모드
        fun getListForInstallation(systemConfig: SystemConfig): List<OperationMode> {
            return when (systemConfig) {
                SystemConfig.GEN3, SystemConfig.G4 -> listOf(SelfConsumption, TimeBaseMode)
                SystemConfig.AC_Case1 -> listOf(ACAuto, ACLimitExport, ACStandby)
                SystemConfig.AC_Case1_NoConsumption -> listOf(ACAuto, ACStandby)
                // Unlike getList, cases 3 and 6 here leave out ACTimeOfUse.
                SystemConfig.AC_Case3, SystemConfig.AC_Case6 -> listOf(ACSelfConsumption, ACLimitExport, ACStandby)
                // Cases 4 and 5 also leave out ACTimeOfUse here.
                SystemConfig.AC_Case4, SystemConfig.AC_Case5 -> listOf(ACSelfConsumption, ACStandby)
                else -> listOf()
            }
        }
    }
}
