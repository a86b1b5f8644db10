/*
 * Provides a composable snackbar slot that forwards each SnackbarData unchanged to QSnackBar.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.welnelor.design.component.QSnackBar

internal val secondPasswordSnackbar: @Composable (snackBarData: SnackbarData) -> Unit = { data ->
    QSnackBar(data = data)

}
