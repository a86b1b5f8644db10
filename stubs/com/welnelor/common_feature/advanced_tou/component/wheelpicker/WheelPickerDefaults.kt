// Stand-in for commandiron WheelPickerCompose's WheelPickerDefaults (com.commandiron:WheelPickerCompose;
// not served by Maven Central), which the in-tree copy of the picker in this package lacks. It builds
// the package's own DefaultSelectorProperties.
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object WheelPickerDefaults {
    /** The look of the selector drawn behind the middle row; enabled = false draws none. */
    @Composable
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
        border: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
    ): SelectorProperties = DefaultSelectorProperties(enabled, shape, color, border)
}
