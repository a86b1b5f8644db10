/*
 * Keeps the radio box button's sample content as composable lambdas stored in an object. The first
 * lambda lays out twelve QcRadioBoxButton calls with fixed selected and enabled values and empty
 * click handlers, so tapping one changes nothing. A 20 dp spacer separates the text-only rows from
 * the four Wifi icon rows. The other two lambdas only call QcRadioBoxButtonPreview and
 * QcRadioBoxButtonListPreview, so their content lives in those functions.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.theme.AppColors

/**
 * Each val is built once when the object is first accessed, so every caller reuses the same lambda
 * instance, and internal keeps them visible only inside this module.
 */
object ComposableSingletonsRadioBoxButtonKt {
    // Preview content: plain, end-aligned and icon variants of the radio box button
    internal val `lambda-1`: @Composable () -> Unit = {
        QcRadioBoxButton(selected = true, text = "Test 1", enabled = true, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = false, text = "Test 2", enabled = true, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = true, text = "Test 3", enabled = false, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = false, text = "Test 4", enabled = false, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = true, text = "Test 1", radioPosition = RadioPosition.End, enabled = true, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = false, text = "Test 2", radioPosition = RadioPosition.End, enabled = true, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = true, text = "Test 1", radioPosition = RadioPosition.End, description = "This is Radio Button description. This is Radio Button description.", enabled = true, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = false, text = "Test 2", radioPosition = RadioPosition.End, enabled = true, onRadioButtonClicked = {})
        Spacer(modifier = Modifier.height(20.dp))
        QcRadioBoxButton(selected = true, text = "Icon Test 1", enabled = true, image = QcImages.Wifi, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = false, text = "Icon Test 2", enabled = true, image = QcImages.Wifi, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = true, text = "Icon Test 3", enabled = true, image = QcImages.Wifi, imageSelectedColor = AppColors.tangerine, onRadioButtonClicked = {})
        QcRadioBoxButton(selected = false, text = "Icon Test 4", enabled = true, image = QcImages.Wifi, imageSelectedColor = AppColors.tangerine, onRadioButtonClicked = {})
    }

    /**
     * Adds no content of its own; whatever QcRadioBoxButtonPreview draws appears here.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        QcRadioBoxButtonPreview()
    }

    /**
     * Follows the same pattern for QcRadioBoxButtonListPreview, so this preview changes only
     * through that function.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        QcRadioBoxButtonListPreview()
    }
}
