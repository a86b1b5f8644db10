package com.welnelor.products.home_appliance

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Copies from the current state of the reduce context.
 */
internal class SelectItemReducer(
    private val itemIndex: Int,
    private val index: Int,
) : (SimpleContext<HomeApplianceState>) -> HomeApplianceState {
    /**
     * Selecting an item turns filtering off and stores itemIndex as the room index and index as
     * the location index.
     */
    override fun invoke(reduce: SimpleContext<HomeApplianceState>): HomeApplianceState =
        reduce.state.copy(
            isFiltered = false,
            selectRoomIndex = itemIndex,
            selectLocationIndex = index,
        )
}
