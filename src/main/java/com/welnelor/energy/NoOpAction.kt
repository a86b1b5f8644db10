/*
 * Provides a no-argument callback that does nothing when invoked.
 */
package com.welnelor.energy

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
