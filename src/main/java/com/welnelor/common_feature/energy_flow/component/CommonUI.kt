package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.component.animation.shimmerEffect
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages

/**
 * InfoRow
 *
 * This row contains a tap action and optionally shows an info icon.
 *
 * @param showInfo Whether to show an info icon and enable clicking
 * @param onClick Callback triggered when the row is clicked
 * @param content Composable content inside the row
 */
@Composable
fun InfoRow(
    showInfo: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Taps count only while showInfo is true. Without the info icon, onClick never fires.
    Row(
        modifier = Modifier.clickable(
            enabled = showInfo,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        content()
        // The icon follows the content, 4 dp after it.
        if (showInfo) {
            Spacer(modifier = Modifier.width(4.dp))
            QcImage(
                image = QcImages.Info,
                size = ImageSize.SIZE_10
            )
        }
    }
}

/**
 * BottomSheetContainer
 *
 * This container adjusts its height based on the screen height and applies padding.
 *
 * @param maxHeightRatio Height ratio relative to screen height
 * @param isScrollable Whether the container should be scrollable
 * @param content Composable content inside the container
 */
@Composable
fun BottomSheetContainer(
    maxHeightRatio: Float,
    isScrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so the scroll position survives recomposition. It is created even when
    // isScrollable is false.
    val scrollableState = rememberScrollState()
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // Fixed height as a share of the screen height in dp. For example, an 800 dp screen with ratio
    // 0.5 gives 400.dp.
    val height = (screenHeight * maxHeightRatio).dp

    // Padding comes after verticalScroll, so it sits inside the scrolled area and the bottom 16 dp
    // scrolls with the content.
    Column(
        modifier = Modifier
            .height(height)
            .then(
                if (isScrollable) Modifier.verticalScroll(scrollableState)  // Apply vertical scroll modifier
                else Modifier
            )
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * ShimmerContainer
 *
 * @param isVisible Controls the visibility of the shimmer effect
 * @param modifier Modifier applied to the shimmer overlay
 * @param content The content that will be displayed inside the container
 */
@Composable
fun ShimmerContainer(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart // 모든 요소를 상단 기준 정렬
    ) {
        content() // 기존 텍스트 및 컨텐츠 표시

        if (isVisible) {
            // Drawn after content so the shimmer paints on top of it. matchParentSize takes the
            // size of the content without growing the Box, so the overlay covers exactly what
            // content() laid out.
            Spacer(
                modifier = modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(4.dp)) // 모양 적용
                    .shimmerEffect() // 쉬머 효과 적용
            )
        }
    }
}
