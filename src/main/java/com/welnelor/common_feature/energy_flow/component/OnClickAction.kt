/*
 * Wraps a callback as a function object; calling it runs that callback.
 */
package com.welnelor.common_feature.energy_flow.component

@JvmInline
private value class OnClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
