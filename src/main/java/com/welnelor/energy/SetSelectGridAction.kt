/*
 * Passes the grid selection flag unchanged to the view model's setSelectGrid setter.
 */
package com.welnelor.energy

internal class SetSelectGridAction(
    private val viewModel: EnergyViewModel,
) : (Boolean) -> Unit {
    override fun invoke(selectGrid: Boolean) {
        viewModel.setSelectGrid(selectGrid)
    }
}
