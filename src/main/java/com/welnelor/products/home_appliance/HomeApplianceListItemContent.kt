/*
 * Renders one lazy list row by casting the element to HomeAppliance, then either draws it with a
 * 16 dp spacer below or, when filtering excludes it, draws nothing.
 */
package com.welnelor.products.home_appliance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class HomeApplianceListItemContent(
    private val items: List<Any>,
    private val state: HomeApplianceState,
    private val onClick: (HomeAppliance) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An element that is not a HomeAppliance throws ClassCastException here.
        val item = items[index] as HomeAppliance

        // For example, with selectLocationId 3 and selectRoomId 7, an item in location 3 and room
        // 5 emits no content, so its row has no height.
        if (state.isFiltered) {
            // Only items in the selected location and room are shown while filtering
            if (item.locationId == state.selectLocationId &&
                item.roomId == state.selectRoomId
            ) {
                // The remember call is keyed on onClick and item, so the same handler is kept
                // across recompositions until either one changes.
                HomeApplianceItem(
                    homeAppliance = item,
                    onClick = remember(onClick, item) { HomeApplianceItemClickFiltered(onClick, item) },
                )
                Spacer(Modifier.height(16.dp))
            }
        } else {
            HomeApplianceItem(
                homeAppliance = item,
                onClick = remember(onClick, item) { HomeApplianceItemClickAll(onClick, item) },
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
