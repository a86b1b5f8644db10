/*
 * Holds SmartThings device reports, grouped into four lists by device category.
 */
package com.welnelor.common_feature.domain.model

data class CldSmartThingsReport(
    val tv: List<SmartThingDeviceReport>,
    val smartPlug: List<SmartThingDeviceReport>,
    val airConditioner: List<SmartThingDeviceReport>,
    val heatPump: List<SmartThingDeviceReport>,
)
