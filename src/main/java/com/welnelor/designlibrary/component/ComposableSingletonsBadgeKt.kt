/*
 * Keeps one stored composable lambda that renders four QcBadge samples, each with its own label
 * and badge type.
 */
package com.welnelor.designlibrary.component

import androidx.compose.runtime.Composable

object ComposableSingletonsBadgeKt {
    /**
     * See [QcBadge]
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            QcBadge("New", QcBadgeType.Primary)
            QcBadge("Error", type = QcBadgeType.Red)
            QcBadge("Replaced", type = QcBadgeType.Tangerine)
            QcBadge("Registered", type = QcBadgeType.Gray)
        }
}
