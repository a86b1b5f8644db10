/*
 * Merges several input-state flows into one Boolean flow that is true only while every input's
 * validationState is Success.
 */
package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * if all success than true else false
 */
class ValidationCombineFlow1(private val flows: Array<Flow<CommonSignUpInputState>>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine emits only after each source has emitted once, then recomputes on every later
        // emission.
        combine(*flows) { states ->
            states.all { state ->
                state.validationState == ValidationState.Success
            }
        }.collect(collector)
    }
}
