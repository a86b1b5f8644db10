/*
 * Forwards each selected index unchanged to the onItemSelect callback it wraps.
 */
package com.welnelor.products.home_appliance

internal class FilterItemSelectHandler(
    private val onItemSelect: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onItemSelect(index)
    }
}
