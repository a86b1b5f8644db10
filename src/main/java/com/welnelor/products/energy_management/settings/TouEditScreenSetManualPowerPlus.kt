/*
 * Boolean callback bound to one schedule index that passes the index and the flag to
 * setManualPowerPlus.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSetManualPowerPlus(
    private val viewModel: TouEditViewModel,
    private val index: Int
) : Function1<Boolean, Unit> {
    override inline operator fun invoke(value: Boolean) { viewModel.setManualPowerPlus(index, value) }
}
