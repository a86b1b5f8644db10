/*
 * Provides two bottom sheet building blocks: a small rounded bar used as a drag handle, and a
 * layout that stacks a centred title, a divider and caller-supplied content. The two composables
 * share no state and can be used independently.
 */
package com.welnelor.designlibrary.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.Gray23Divider
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray71

/**
 * Only drag handle
 */
@Composable
fun QcBottomSheetDragHandle() {
    // Modifier order matters here: padding comes first, so the 8 dp gap sits outside the bar, and
    // clip comes before background, so the gray fill takes the rounded corners.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .size(width = 28.dp, height = 4.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(MaterialTheme.colorScheme.gray23)
    )
}

/**
 * Reusable bottom sheet component
 */
@Composable
fun QcTitleBottomSheet(
    title: String,
    titleColor: Color = MaterialTheme.colorScheme.gray71,
    titleFontWeight: FontWeight = FontWeight.Medium,
    titleFontSize: TextUnit = 16.sp,
    content: @Composable () -> Unit,
) {
    // The title strip is always 48 dp tall whatever the font size, with its text centred
    // vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed top section (title + divider)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The default colour, weight and size are read from MaterialTheme or fixed values when
            // the caller omits them.
            QcText(
                text = title,
                fontSize = titleFontSize,
                fontWeight = titleFontWeight,
                color = titleColor
            )
        }

        // The divider spans the full width of the outer column.
        Gray23Divider(thickness = 1.dp)

        // Content area
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The content column has no width modifier, so it wraps its children, and the centred
            // outer column centres any content narrower than the sheet.
            content()
        }
    }
}
