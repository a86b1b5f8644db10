/*
 * Boolean callback bound to one schedule index that forwards the index and the new value to
 * setExpand.
 */
package com.welnelor.products.energy_management.settings

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSetExpand(
    private val viewModel: TouEditViewModel,
    private val index: Int
) : Function1<Boolean, Unit> {
    override inline operator fun invoke(value: Boolean) { viewModel.setExpand(index, value) }
}
