/*
 * Shows the find-password form: an instruction text, then an ID field and an email field, stacked
 * in a padded column that scrolls vertically. The composable holds no form data: the caller passes
 * in the current ID, email and their validation states, and each edit goes back through
 * onIdChanged or onEmailChanged. One focus manager is shared by the column's addFocusCleaner
 * modifier and the email field's done handler.
 */
package com.welnelor.findaccount.find_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextView
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.design.validation.ValidationState

/**
 * The fields show id and email exactly as passed in, so typed text appears only once the caller
 * feeds the new value back.
 */
@Composable
fun FindPasswordContent(
    id: String,
    idValidationState: ValidationState,
    email: String,
    emailValidationState: ValidationState,
    onIdChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
) {
    // Read once here so that the column modifier and the email field's done callback act on the
    // same focus manager.
    val focusManager = LocalFocusManager.current
    // rememberScrollState keeps the scroll offset across recompositions, so redrawing on every
    // keystroke does not jump the form back to the top.
    val scrollState = rememberScrollState()

    // Because padding comes after verticalScroll, the 20dp and 24dp insets sit inside the
    // scrolling content and scroll along with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .addFocusCleaner(focusManager = focusManager)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        QTextView(
            text = stringResource(R.string.find_account_password_1),
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.Normal,
        )
        // ImeAction.Next gives the ID field's keyboard a Next action, which moves on from this
        // field rather than finishing input.
        QTextField(
            label = stringResource(R.string.login_id) + "*",
            text = id,
            onTextChanged = onIdChanged,
            hint = stringResource(R.string.enter_id),
            validationState = idValidationState,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        )
        // The email field is last, so its done handler clears focus and ends editing instead of
        // moving to another field.
        QTextField(
            label = stringResource(R.string.common_account_email) + "*",
            text = email,
            onTextChanged = onEmailChanged,
            hint = stringResource(R.string.common_account_email_txt),
            validationState = emailValidationState,
            keyboardOptions = KeyboardOptions.Default,
            onKeyboardDoneClick = {
                focusManager.clearFocus()
            },
        )
    }
}
