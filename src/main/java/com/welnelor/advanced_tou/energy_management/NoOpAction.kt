package com.welnelor.advanced_tou.energy_management

/**
 * A single shared callback for actions that do nothing when invoked.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

/** The loading dialog cannot be dismissed by the user. */
internal val loadingDismissHandler: () -> Unit = NoOpAction
