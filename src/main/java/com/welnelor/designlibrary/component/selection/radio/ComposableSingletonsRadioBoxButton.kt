package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.theme.AppColors

/**
 * Every preview body is a val of this object, so each composable lambda is created once, on first
 * access, and the same instance is reused wherever it is passed.
 */
object `ComposableSingletons$RadioBoxButtonKt` {
    // Preview content: plain, end-aligned and icon variants of the radio box button
    internal val `lambda-1`: @Composable () -> Unit = {
        QcRadioBoxButton(selected = true, title = "Test 1", isEnabled = true, onClick = {})
        QcRadioBoxButton(selected = false, title = "Test 2", isEnabled = true, onClick = {})
        QcRadioBoxButton(selected = true, title = "Test 3", isEnabled = false, onClick = {})
        QcRadioBoxButton(selected = false, title = "Test 4", isEnabled = false, onClick = {})
        QcRadioBoxButton(selected = true, title = "Test 1", radioPosition = RadioPosition.End, isEnabled = true, onClick = {})
        QcRadioBoxButton(selected = false, title = "Test 2", radioPosition = RadioPosition.End, isEnabled = true, onClick = {})
        QcRadioBoxButton(selected = true, title = "Test 1", radioPosition = RadioPosition.End, description = "This is Radio Button description. This is Radio Button description.", isEnabled = true, onClick = {})
        QcRadioBoxButton(selected = false, title = "Test 2", radioPosition = RadioPosition.End, isEnabled = true, onClick = {})
        Spacer(modifier = Modifier.height(20.dp))
        QcRadioBoxButton(selected = true, title = "Icon Test 1", isEnabled = true, iconDrawable = QcImages.Wifi, onClick = {})
        QcRadioBoxButton(selected = false, title = "Icon Test 2", isEnabled = true, iconDrawable = QcImages.Wifi, onClick = {})
        QcRadioBoxButton(selected = true, title = "Icon Test 3", isEnabled = true, iconDrawable = QcImages.Wifi, selectedBackgroundColor = AppColors.red, selectedForegroundColor = AppColors.tangerine, onClick = {})
        QcRadioBoxButton(selected = false, title = "Icon Test 4", isEnabled = true, iconDrawable = QcImages.Wifi, selectedBackgroundColor = AppColors.red, selectedForegroundColor = AppColors.tangerine, onClick = {})
    }

    /**
     * Delegates to QcRadioBoxButtonPreview. The body captures no state, so one shared instance can
     * serve every caller.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        QcRadioBoxButtonPreview()
    }

    /**
     * Same pattern for the list preview: one stored lambda, not a new one on each use.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        QcRadioBoxButtonListPreview()
    }
}
