/*
 * Binds one carousel page index to a click callback.
 */
package com.welnelor.common_feature.energy_flow.component

import com.welnelor.common_feature.energy_flow.model.HomeProductCardType

internal class HomeProductCarouselItemClick(private val onItemClicked: (HomeProductCardType) -> Unit, private val list: List<HomeProductCardType>, private val page: Int) {
    /**
     * list[page] is read only when invoked, so an out-of-range page throws then.
     */
    operator fun invoke() = onItemClicked((list[page]))
}
