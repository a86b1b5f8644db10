/*
 * A function object that returns a fresh null-filled array, with one slot per given flow.
 */
package com.welnelor.signup.input

import kotlinx.coroutines.flow.Flow

internal class SignUpInputCombineArray(
    private val flowArray: Array<Flow<CommonSignUpInputState?>>,
) :
    () -> Array<CommonSignUpInputState?> {
    override fun invoke(): Array<CommonSignUpInputState?> {
        return arrayOfNulls(flowArray.size)
    }
}
