package com.welnelor.design.theme

import android.graphics.BlurMaskFilter
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.welnelor.design.component.gray07

@Composable
fun Theme(content: @Composable () -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Runs on every recomposition. gray07 reads the enclosing MaterialTheme here, not the
    // scheme built below.
    systemUiController.setNavigationBarColor(color = MaterialTheme.colorScheme.gray07)
    systemUiController.setStatusBarColor(color = MaterialTheme.colorScheme.gray07)

    // Both schemes take their background from the outer theme's colors, so only the remaining
    // defaults differ.
    val LightColors =
        lightColorScheme(
            background = MaterialTheme.colorScheme.gray07,
        )

    val DarkColors =
        darkColorScheme(
            background = MaterialTheme.colorScheme.gray07,
        )

    // Light or dark follows LocalDarkMode, not the system setting.
    val colors = if (isInDarkMode()) DarkColors else LightColors

    MaterialTheme(
        colorScheme = colors,
        content = content
    )
}

/**
 * Draws a rounded, optionally blurred shadow behind the composable.
 *
 * @param color color of the shadow.
 * @param borderRadius corner radius of the shadow.
 * @param blurRadius blur radius of the shadow; no blur when 0.dp.
 * @param offsetY shadow y-axis offset.
 * @param offsetX shadow x-axis offset.
 * @param spread how far the shadow extends beyond the bounds.
 * @param modifier Modifier to be applied to the layout corresponding to the shadowed composable.
 */
fun Modifier.shadow(
    color: Color = Color.White,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier,
) = this.then(
    modifier.drawBehind {
        this.drawContext.canvas.apply {
            // At density 2 with spread 4.dp and offsetX 2.dp, left is -8 + 4 = -4px and right is
            // width + 8px.
            this.drawRoundRect(
                (0f - spread.toPx()) + offsetX.toPx(),
                (0f - spread.toPx()) + offsetY.toPx(),
                size.width + spread.toPx(),
                size.height + spread.toPx(),
                borderRadius.toPx(),
                borderRadius.toPx(),
                Paint().apply {
                        asFrameworkPaint().apply {
                            // At 0.dp no mask filter is set, so the shadow has hard edges.
                            if (blurRadius != 0.dp) {
                                maskFilter =
                                    (BlurMaskFilter(
                                        blurRadius.toPx(),
                                        BlurMaskFilter.Blur.NORMAL,
                                    ))
                            }
                            // This resolves to the shadow color parameter, which takes precedence
                            // over the Paint's own color property.
                            this.color = color.toArgb()
                        }
                    },
            )
        }
    },
)
