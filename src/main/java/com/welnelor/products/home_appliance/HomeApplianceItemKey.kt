/*
 * Builds a lazy list key from an index and its element; an index outside items throws.
 */
package com.welnelor.products.home_appliance

class HomeApplianceItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
