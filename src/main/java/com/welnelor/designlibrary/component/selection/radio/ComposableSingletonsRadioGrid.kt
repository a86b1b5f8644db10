package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.runtime.Composable

import com.welnelor.designlibrary.component.image.QcImages

/**
 * Each preview body is stored once in this object, so repeated uses share one lambda instance.
 */
object `ComposableSingletons$RadioGridKt` {
    /**
     * Covers selected and unselected states, an explicit hasError = false, and the icon variant of
     * the start-aligned grid.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        RadioStartGrid(
            title = "Radio Start Grid",
            isSelected = true
        )
        RadioStartGrid(
            title = "Radio Start Grid",
            isSelected = false
        )
        RadioStartGrid(
            title = "Radio Start Grid",
            isSelected = true,
            hasError = false
        )
        RadioStartGrid(
            title = "Radio Start Grid",
            isSelected = false,
            hasError = false
        )
        RadioStartGrid(
            title = "Radio Start Grid",
            isSelected = true,
            iconDrawable = QcImages.Wifi
        )
        RadioStartGrid(
            title = "Radio Start Grid",
            isSelected = false,
            iconDrawable = QcImages.Wifi
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        RadioStartGridPreview()
    }

    /**
     * Same state matrix for the end-aligned grid, without the icon variant.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        RadioEndGrid(
            title = "Radio Start Grid",
            isSelected = true
        )
        RadioEndGrid(
            title = "Radio Start Grid",
            isSelected = false
        )
        RadioEndGrid(
            title = "Radio Start Grid",
            isSelected = true,
            hasError = false
        )
        RadioEndGrid(
            title = "Radio Start Grid",
            isSelected = false,
            hasError = false
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        RadioEndGridPreview()
    }
}
