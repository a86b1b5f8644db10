package com.welnelor.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnelor.design.R
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray25

/**
 * Product screen toolbar: a main tab, so no back button and no trailing action. Declared once at
 * top level, so every caller shares the same lambda.
 */
val toolbarLambda: @Composable () -> Unit = {
    QToolBar(
        title = stringResource(R.string.menu_name_2),
        showBackButton = false
    )
}

/**
 * The LazyItemScope receiver means this can only be passed where a lazy list item slot is
 * expected.
 */
val dividerLambda: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(color = MaterialTheme.colorScheme.gray25)
}
