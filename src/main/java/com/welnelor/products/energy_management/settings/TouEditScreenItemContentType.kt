package com.welnelor.products.energy_management.settings

internal class TouEditScreenItemContentType(
    private val items: List<Any>
) : Function1<Int, Any?> {
    // Items have no content type; the element is still read by index
    override fun invoke(index: Int): Any? {
        // This read still throws on an out-of-range index, as TouEditScreenItemKey does.
        items[index]
        return null
    }
}
