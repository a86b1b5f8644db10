/*
 * Provides fixed tab bar slots: two that draw nothing, one of which takes the tab positions, a
 * downward arrow icon, and two identical 1dp gray dividers.
 */
package com.welnelor.design.component

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val lambda1: @Composable (List<TabPosition>) -> Unit = @Composable {
}
internal val lambda2: @Composable () -> Unit  = @Composable {
}
internal val lambda3 : @Composable () -> Unit = @Composable {
    // The description text is what accessibility services announce for this icon.
    QIcon(
        icon = QIcons.ArrowDown,
        size = IconSize.SIZE_20,
        contentDescription = "Opening BottomSheet Button"
    )
}
internal val lambda4: @Composable () -> Unit = @Composable {
    Gray25Divider(thickness = 1.dp)
}
internal val lambda5: @Composable () -> Unit = @Composable {
    Gray25Divider(thickness = 1.dp)
}
