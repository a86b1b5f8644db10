/*
 * Wraps a selection callback in a lambda that forwards the operation type unchanged.
 */
package com.welnelor.common_feature.advanced_tou.component

internal fun ForwardOperationType(
    onSelectOperationType: (Int) -> Unit
): (operationType: Int) -> Unit = { operationType ->
    onSelectOperationType(operationType)
}
