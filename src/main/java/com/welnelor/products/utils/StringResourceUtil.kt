/*
 * Gives each CldTouMode a localized display title by resolving a design-module string resource.
 */
package com.welnelor.products.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnelor.design.R
import com.welnelor.domain.constants.CldTouMode

@Composable
fun CldTouMode.getTitle(): String {
    // The when has no else branch, so adding a CldTouMode value breaks compilation until it gets a
    // title here.
    return when (this) {
        CldTouMode.NoOperation -> stringResource(id = R.string.inverter_energy_mode_no_operation)
        CldTouMode.SelfConsumption -> stringResource(id = R.string.inverter_energy_mode_self_consumption)
        CldTouMode.Manual -> stringResource(id = R.string.ess_inverter_txt_13)
        CldTouMode.StopChargingFromGrid -> stringResource(id = R.string.inverter_energy_mode_stop_charging_from_grid)
        CldTouMode.StopDischarging -> stringResource(id = R.string.inverter_energy_mode_stop_discharging)
        CldTouMode.Select -> stringResource(id = R.string.common_select)
        CldTouMode.ChargeFromSolar -> stringResource(id = R.string.tou_action_mode_charge_from_solar)
        CldTouMode.ChargeFromSolarAndGrid -> stringResource(id = R.string.tou_action_mode_charge_from_solar_grid)
        CldTouMode.MaximizeExport -> stringResource(id = R.string.tou_action_mode_maximize_export)
        CldTouMode.MaximizeSelfConsumption -> stringResource(id = R.string.tou_action_mode_maximize_self_consumption)
        CldTouMode.ZeroExport -> stringResource(id = R.string.inverter_energy_mode_zero_export_mode)
    }
}
