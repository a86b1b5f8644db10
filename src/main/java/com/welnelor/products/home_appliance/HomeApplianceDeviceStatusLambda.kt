/*
 * Wraps the bottom-sheet callback as a () -> Unit object; each invocation calls it once.
 */
package com.welnelor.products.home_appliance

internal class HomeApplianceDeviceStatusLambda
    (private val showDeviceStatusBottomSheet: () -> Unit): () -> Unit {
    override fun invoke() {
        showDeviceStatusBottomSheet.invoke()
    }
}
