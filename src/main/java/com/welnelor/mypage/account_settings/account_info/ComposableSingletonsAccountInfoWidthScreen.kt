/*
 * Holds one shared, parameterless composable lambda that draws AccountInfoWidthScreen, passing
 * RootPreviewNavigation as its argument.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.compose.runtime.Composable
import com.welnelor.core.navigation.RootPreviewNavigation

internal object `ComposableSingletons$AccountInfoWidthScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        AccountInfoWidthScreen(RootPreviewNavigation)
    }
}
