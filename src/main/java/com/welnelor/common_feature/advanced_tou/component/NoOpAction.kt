/*
 * Parameterless action whose invocation does nothing and returns Unit.
 */
package com.welnelor.common_feature.advanced_tou.component

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
