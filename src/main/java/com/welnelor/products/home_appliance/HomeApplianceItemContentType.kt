package com.welnelor.products.home_appliance

class HomeApplianceItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    // Items have no content type; the element is still read so a bad index fails here.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
