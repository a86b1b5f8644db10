package com.welnelor.advanced_tou.energy_management

/**
 * A single shared callback for actions that do nothing when invoked.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
