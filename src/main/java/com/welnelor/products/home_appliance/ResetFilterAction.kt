/*
 * Sends an intent whose reducer sets isFiltered to true and itemIndex to -1, taking every other
 * field from the Compose state value read when the reducer runs.
 */
package com.welnelor.products.home_appliance

import androidx.compose.runtime.State
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ResetFilterAction(
    private val viewModel: HomeApplianceViewModel,
    private val state: State<HomeApplianceState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.intent {
            reduce {
                // The label selects this class's state field rather than the reduce context's own
                // state.
                this@ResetFilterAction.state.value.copy(
                    isFiltered = true,
                    itemIndex = -1,
                )
            }
        }
    }
}
