/*
 * Wraps the given save callback in a Function0 that forwards each invocation.
 */
package com.welnelor.common_feature.advanced_tou.component

internal class SaveClickLambda(
    private val onClickSave: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClickSave()
    }
}
