/*
 * Models dialog requests as immutable values; the three variants differ in whether they show an
 * icon and in how much text, composable content and button wiring they carry.
 */
package com.welnelor.design.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnelor.design.R

/**
 * Being sealed lets a when over DialogState be exhaustive without an else branch.
 */
sealed class DialogState {
    data class DefaultDialog(
        val title: String = "",
        val message: String = "",
        val content: @Composable () -> Unit = {},
        val buttonText: String = "",
        val onClickButton: () -> Unit = {},
        val additionalButtonText: String = "",
        val onClickAdditionalButton: () -> Unit = {},
    ) : DialogState()

    /**
     * The icon is a drawable resource id, shown at 28.dp with centred message text unless
     * overridden.
     */
    data class IconDefaultDialog(
        val icon: Int = R.drawable.ic_test,
        val iconSize: Dp = 28.dp,
        val title: String = "",
        val message: String = "",
        val messageTextAlign: TextAlign = TextAlign.Center,
        val content: @Composable () -> Unit = {},
        val buttonText: String = "",
        val onClickButton: () -> Unit = {},
        val additionalButtonText: String = "",
        val onClickAdditionalButton: () -> Unit = {},
    ) : DialogState()

    /**
     * Neither field has a default, so both must be supplied.
     */
    data class IconOnlyDialog(
        val icon: Int,
        val title: String,
    ) : DialogState()

}
