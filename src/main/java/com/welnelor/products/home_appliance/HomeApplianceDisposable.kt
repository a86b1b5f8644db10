/*
 * Effect result that removes the lifecycle observer when the effect leaves composition or
 * restarts, so the old observer stops receiving events.
 */
package com.welnelor.products.home_appliance

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class HomeApplianceDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
