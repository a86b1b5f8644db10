/*
 * Stores composable lambdas for the start- and end-aligned radio grids. The odd-numbered lambdas
 * call the grid composables directly with fixed text and selected values. The even-numbered ones
 * only call RadioStartGridPreview and RadioEndGridPreview. Apart from an image in two calls, no
 * other arguments are passed, so every other parameter keeps its default.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.runtime.Composable

import com.welnelor.designlibrary.component.image.QcImages

object ComposableSingletonsRadioGridKt {
    /**
     * Covers selected and unselected states, repeated once more, and the icon variant of
     * the start-aligned grid.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        RadioStartGrid(
            text = "Radio Start Grid",
            selected = true
        )
        RadioStartGrid(
            text = "Radio Start Grid",
            selected = false
        )
        RadioStartGrid(
            text = "Radio Start Grid",
            selected = true
        )
        RadioStartGrid(
            text = "Radio Start Grid",
            selected = false
        )
        RadioStartGrid(
            text = "Radio Start Grid",
            selected = true,
            image = QcImages.Wifi
        )
        RadioStartGrid(
            text = "Radio Start Grid",
            selected = false,
            image = QcImages.Wifi
        )
    }

    /**
     * Content comes only from RadioStartGridPreview.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        RadioStartGridPreview()
    }

    /**
     * Holds four RadioEndGrid samples that alternate selected between true and false; unlike
     * lambda-1, none of them has an image.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        RadioEndGrid(
            text = "Radio Start Grid",
            selected = true
        )
        RadioEndGrid(
            text = "Radio Start Grid",
            selected = false
        )
        RadioEndGrid(
            text = "Radio Start Grid",
            selected = true
        )
        RadioEndGrid(
            text = "Radio Start Grid",
            selected = false
        )
    }

    /**
     * Content comes only from RadioEndGridPreview.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        RadioEndGridPreview()
    }
}
