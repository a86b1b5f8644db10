package com.welnelor.domain.model.cloud

/**
 * SmartThings device reports grouped by device type.
 *
 * @property tv TV device reports.
 * @property smartPlug SmartPlug device reports.
 * @property airConditioner AC device reports.
 * @property heatPump Heat pump device reports.
 */
data class CldSmartThingsReport(
    val tv: List<SmartThingDeviceReport>,
    val smartPlug: List<SmartThingDeviceReport>,
    val airConditioner: List<SmartThingDeviceReport>,
    val heatPump: List<SmartThingDeviceReport>,
)
