/*
 * String callback bound to one schedule index that passes the index and the raw text to
 * setManualPower.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSetManualPower(
    private val viewModel: TouEditViewModel,
    private val index: Int
) : Function1<String, Unit> {
    override inline operator fun invoke(value: String) { viewModel.setManualPower(index, value) }
}
