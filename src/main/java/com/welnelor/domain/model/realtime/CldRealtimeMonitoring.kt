package com.welnelor.domain.model.realtime

/**
 * One realtime reading. networkType has no description and is stored as a Double like the power
 * fields, so compare it numerically.
 */
data class CldRealtimeMonitoring(
    /**
     * PV 발전량
     */
    val pvPower: Double,

    /**
     * 계통 전력
     */
    val gridPower: Double,

    /**
     * 배터리 전력
     */
    val batteryPower: Double,

    /**
     * 부하 전력
     */
    val loadPower: Double,

    /**
     * 배터리 잔량
     */
    val batterySOC: Double,

    val networkType: Double,

    /**
     * 오프 그리드 상태
     */
    val offGrid: Boolean,

    /**
     * 계통상태
     */
    val gridFault: Boolean,

    /**
     * 운영 모드
     */
    val operationMode: String,

    /**
     * 발전기 전력
     */
    val generatorPower: Double
)
