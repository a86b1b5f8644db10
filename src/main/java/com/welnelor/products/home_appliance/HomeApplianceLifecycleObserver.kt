/*
 * Lifecycle observer that reloads initial data on every resume, including the first and each
 * return to the foreground; all other events are ignored.
 */
package com.welnelor.products.home_appliance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class HomeApplianceLifecycleObserver(
    private val viewModel: HomeApplianceViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.getInitialData()
        }
    }
}
