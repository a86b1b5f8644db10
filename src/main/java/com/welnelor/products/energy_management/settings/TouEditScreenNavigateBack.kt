/*
 * No-argument callback that pops the root navigation back stack each time it is invoked.
 */
package com.welnelor.products.energy_management.settings

import com.welnelor.core.navigation.RootNavigation

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenNavigateBack(
    private val rootNavigation: RootNavigation
) : Function0<Unit> {
    override inline operator fun invoke() {
        rootNavigation.popBackStack()
    }
}
