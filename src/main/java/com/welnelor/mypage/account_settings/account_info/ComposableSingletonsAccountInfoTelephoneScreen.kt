/*
 * Holds one shared composable lambda that shows SnackbarData with QSnackBar.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.welnelor.design.component.QSnackBar

internal object `ComposableSingletons$AccountInfoTelephoneScreenKt` {
    /**
     * Stored once in the object, so callers reuse one instance.
     */
    internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        QSnackBar(data = data)
    }
}
