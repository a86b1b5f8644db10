/*
 * Picks a display status, with its label and icon, for each energy-flow component from its offline
 * flag, power sign and battery charge. getStatus chooses the status for each PowerType, and
 * callers then read stringResource and imageResource from the result.
 */
package com.welnelor.common_feature.energy_flow.model

import com.welnelor.common_feature.R
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages

enum class PowerStatusType(val stringResource: Int, val imageResource: QcImageRes) {
    Disconnected(
        stringResource = R.string.product_sign_disconnected,
        imageResource = QcImages.DisconnectedProduct
    ),
    StandBy(
        stringResource = R.string.product_sign_standby,
        imageResource = QcImages.BatteryStandby
    ),
    Producing(
        stringResource = R.string.product_sign_producing,
        imageResource = QcImages.BatteryCharging
    ),
    Consuming(
        stringResource = R.string.product_sign_consuming,
        imageResource = QcImages.Consuming
    ),
    FullCharged(
        stringResource = R.string.product_sign_fullcharge,
        imageResource = QcImages.BatteryFullCharged
    ),
    /**
     * Uses the same icon as Producing, so only the label tells the two apart.
     */
    Charging(
        stringResource = R.string.charging,
        imageResource = QcImages.BatteryCharging
    ),
    DisCharging(
        stringResource = R.string.product_sign_discharge,
        imageResource = QcImages.BatteryDisCharging
    ),
    /**
     * Import and Export carry the empty image, so grid states show only text.
     */
    Import(
        stringResource = R.string.dashboard_grid_import,
        imageResource = QcImages.Empty
    ),
    Export(
        stringResource = R.string.dashboard_grid_export,
        imageResource = QcImages.Empty
    );

    companion object {
        /**
         * soc defaults to 0.0 and only the Battery branch reads it. Power is compared for exact
         * equality, so a tiny reading such as 0.001 counts as non-zero.
         */
        fun getStatus(type: PowerType, isOffline: Boolean, power: Double, soc: Double = 0.0) =
            when (type) {
                PowerType.Module -> {
                    // Every branch tests offline first, so Disconnected wins over any power value.
                    if (isOffline) Disconnected
                    else if (power == 0.0) StandBy
                    else Producing
                }

                PowerType.Battery -> {
                    // Full charge is checked before the power sign: soc 100.0 with power -2.0
                    // gives FullCharged, while soc 80.0 with power -2.0 gives Charging.
                    if (isOffline) Disconnected
                    else if (soc == 100.0) FullCharged
                    else if (power < 0.0) Charging
                    else if (power > 0.0) DisCharging
                    else StandBy
                }

                PowerType.Load -> {
                    if (isOffline) Disconnected
                    else if (power == 0.0) StandBy
                    else Consuming
                }

                PowerType.Grid -> {
                    if (isOffline) Disconnected
                    else if (power > 0.0) Import
                    else if (power < 0.0) Export
                    else StandBy
                }
            }
    }
}
