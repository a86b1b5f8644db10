/*
 * Composable helpers that turn operation mode constants into localized titles read from string
 * resources, so they can only be called during composition. AC and non-AC variants of one mode
 * share one title string. OperationMode falls back to an empty string for any constant without a
 * branch, while the TouOperationMode when has no else, so it must name every constant and a new
 * constant needs a new branch.
 */
package com.welnelor.common_feature.core.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.common_feature.R
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.TouOperationMode

@Composable
fun OperationMode.getTitle(): String {
    // A mode with no branch below returns "" and shows as blank text instead of failing.
    return when (this) {
        OperationMode.SelfConsumption, OperationMode.ACSelfConsumption -> {
            stringResource(R.string.inverter_energy_mode_self_consumption)
        }

        OperationMode.TimeBaseMode -> {
            stringResource(R.string.inverter_energy_mode_time_based_mode)
        }

        // Only the AC time-of-use mode maps here; TimeBaseMode keeps its own time-based title.
        OperationMode.ACTimeOfUse -> {
            stringResource(R.string.energy_time_of_use)
        }

        OperationMode.Standby, OperationMode.ACStandby -> {
            stringResource(R.string.product_sign_standby)
        }

        OperationMode.ZeroExport -> {
            stringResource(R.string.inverter_energy_mode_zero_export_mode)
        }

        // Limit export is listed only for the AC mode, and ZeroExport has a separate title.
        OperationMode.ACLimitExport -> {
            stringResource(R.string.energy_policy_limit_export)
        }

        OperationMode.ExternalGenerationMode, OperationMode.ACExternalGenerationMode -> {
            stringResource(R.string.inverter_energy_mode_external_generation_mode)
        }

        OperationMode.ACAuto, OperationMode.Auto -> {
            stringResource(R.string.ess_inverter_txt_12)
        }

        OperationMode.StormCover -> {
            stringResource(R.string.storm_cover)
        }

        else -> {
            ""
        }
    }
}

@Composable
fun TouOperationMode.getTitle(): String {
    return when (this) {
        TouOperationMode.ChargeFromSolar -> stringResource(R.string.tou_operation_mode_charge_from_solar)
        TouOperationMode.ChargeFromSolarAndGrid -> stringResource(R.string.tou_operation_mode_charge_from_solar_and_grid)
        TouOperationMode.MaximizeExport -> stringResource(R.string.tou_operation_mode_maximize_export)
        TouOperationMode.SelfConsumption -> stringResource(R.string.tou_operation_mode_self_consumption)
        TouOperationMode.LimitExport -> stringResource(R.string.tou_operation_mode_limit_export)
    }
}
