/*
 * Singleton no-argument callback that does nothing, for places where an action is required.
 */
package com.welnelor.products.energy_management.settings

internal object TouEditScreenEmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
