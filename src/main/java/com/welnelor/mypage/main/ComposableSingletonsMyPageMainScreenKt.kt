/*
 * Holds a single composable lambda that draws a toolbar titled from a string resource, with its
 * back button hidden.
 */
package com.welnelor.mypage.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.design.R
import com.welnelor.design.component.QToolBar

internal object ComposableSingletonsMyPageMainScreenKt {
    internal val lambda1: @Composable () -> Unit = {
        QToolBar(title = stringResource(R.string.menu_name_4), showBackButton = false)
    }
}
