/*
 * Wraps the given cancel callback in a Function0 that forwards each invocation.
 */
package com.welnelor.common_feature.advanced_tou.component

internal class CancelClickLambda(
    private val onClickCancel: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClickCancel()
    }
}
