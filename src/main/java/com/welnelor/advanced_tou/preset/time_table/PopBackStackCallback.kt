/*
 * Zero-argument callback that asks root navigation to pop its back stack.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.core.navigation.RootNavigation

internal class PopBackStackCallback(
    private val qNavigation: RootNavigation
) : () -> Unit {
    override fun invoke() {
        qNavigation.popBackStack()
    }
}
