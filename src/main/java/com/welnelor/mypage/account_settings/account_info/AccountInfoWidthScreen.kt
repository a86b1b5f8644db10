/*
 * Shows a form where the user types a site width in square metres, with a back toolbar and a
 * save/cancel bottom bar. The typed text and the dialog flag live in saveable local state, so both
 * survive configuration changes. Back and cancel pop the navigation stack. Save raises a
 * confirmation dialog, which closes again when dismissed.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QToolBar
import com.welnelor.design.theme.Theme

@Composable
fun AccountInfoWidthScreen(rootNavigation: RootNavigation) {
    // Kept as raw text that starts empty and is never parsed here, so it can hold any string the
    // field accepts.
    var widthOfSite by rememberSaveable { mutableStateOf("") }
    // Set true by Save and reset by dismissing the dialog, so an open dialog reappears after
    // recreation.
    var showSavedDialog by rememberSaveable { mutableStateOf(false) }

    // The Scaffold supplies paddingValue, so the field is laid out clear of the toolbar and bottom
    // bar.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_account_txt_1),
                onBackClick = { rootNavigation.popBackStack() },
                showBackButton = true
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_btn_save),
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onAdditionalButtonClick = { rootNavigation.popBackStack() },
                onClick = { showSavedDialog = true }
            )
        }
    ) { paddingValue ->
        QTextField(
            modifier = Modifier
                .padding(paddingValue)
                .padding(horizontal = 24.dp, vertical = 28.dp),
            label = "Width of site (㎡)",
            text = widthOfSite,
            onTextChanged = { widthOfSite = it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
        )

        // The dialog is composed only while the flag is true, so removing it from composition is
        // how it closes.
        if (showSavedDialog) {
            QDefaultDialog(
                dialogState = DialogState.IconOnlyDialog(
                    icon = R.drawable.ic_re_check_glass,
                    title = stringResource(R.string.saved)
                ),
                onDismissRequest = { showSavedDialog = false }
            )
        }
    }
}

/**
 * A design-time preview that renders its content inside the app Theme.
 */
@Preview
@Composable
private fun Preview() {
    Theme(`ComposableSingletons$AccountInfoWidthScreenKt`.`lambda-1`)
}
