/*
 * Draws a snack bar whose icon and colors depend on whether its SnackBarType is Fail, and shows a
 * message on a SnackbarHostState. The message replaces any snack bar already on screen, and the
 * type's name is sent as the action label.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.component.QcSnackBar
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qError
import com.welnelor.designlibrary.theme.qPrimary

@Composable
fun TouSnackBar(
    data: SnackbarData,
    snackBarType: SnackBarType,
    offsetBottom: Dp = 80.dp,
) {
    // Fail gets the error icon, and every other SnackBarType gets the check icon.
    val res: QcImageRes = if (snackBarType == SnackBarType.Fail) {
        QcImages.Error
    } else {
        QcImages.Check
    }

    val actionColor = if (snackBarType == SnackBarType.Fail) {
        MaterialTheme.colorScheme.qError
    } else {
        MaterialTheme.colorScheme.qPrimary
    }

    // The text and the icon share qError only for Fail; otherwise the text is gray71 and the icon
    // is qPrimary.
    val contentColor = if (snackBarType == SnackBarType.Fail) {
        MaterialTheme.colorScheme.qError
    } else {
        MaterialTheme.colorScheme.gray71
    }

    QcSnackBar(
        data = data,
        image = res,
        offsetBottom = offsetBottom,
        textColor = contentColor,
        imageColor = actionColor,
    )
}

suspend fun SnackbarHostState.showTouSnackBarDirect(
    message: String,
    snackBarType: SnackBarType = SnackBarType.Fail,
    duration: SnackbarDuration = SnackbarDuration.Short,
) {
    // Dismissing first lets the new message replace the visible one instead of waiting behind it
    // in the host's queue.
    currentSnackbarData?.dismiss()
    // The snack bar type is passed along as the action label.
    showSnackbar(
        message = message,
        actionLabel = snackBarType.name,
        duration = duration,
    )
}
