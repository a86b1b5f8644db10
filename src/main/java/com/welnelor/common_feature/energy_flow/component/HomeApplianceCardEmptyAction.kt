/*
 * Provides a shared no-op callback; invoking it does nothing at all.
 */
package com.welnelor.common_feature.energy_flow.component

object HomeApplianceCardEmptyAction : () -> Unit {
    override fun invoke() { }
}
