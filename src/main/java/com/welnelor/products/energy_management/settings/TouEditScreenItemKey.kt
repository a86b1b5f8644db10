/*
 * Builds the key for a list position by looking up that item and passing the index and item to the
 * key function.
 */
package com.welnelor.products.energy_management.settings

private class TouEditScreenItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
