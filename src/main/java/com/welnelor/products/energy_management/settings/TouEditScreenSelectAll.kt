/*
 * Boolean callback that passes the value it receives to the view model's setSelectAll unchanged.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSelectAll(
    private val viewModel: TouEditViewModel
) : Function1<Boolean, Unit> {
    override inline operator fun invoke(value: Boolean) { viewModel.setSelectAll(value) }
}
