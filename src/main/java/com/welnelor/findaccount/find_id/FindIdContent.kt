/*
 * Renders a scrollable account-ID lookup form: an intro text, an email field whose value and
 * validation state come from the caller, and, once a non-empty result string is supplied, a
 * divider and a labeled, highlighted box showing that result. Apart from scroll position it keeps
 * no state of its own. Edits go up through onEmailChanged, so the caller must pass the new email
 * back in for the field to change.
 */
package com.welnelor.findaccount.find_id

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.Label
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray15
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.design.validation.ValidationState

@Composable
fun FindIdContent(
    email: String,
    emailValidationState: ValidationState,
    onEmailChanged: (String) -> Unit,
    findIdResult: String? = null
) {
    // One focus manager is given to addFocusCleaner and also used by the keyboard Done action, so
    // both clear focus from the email field.
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll offset survives recomposition, such as a recomposition triggered by
    // each typed character.
    val scrollState = rememberScrollState()

    // Padding is applied after verticalScroll, so the 20/24 dp insets scroll with the content
    // instead of staying fixed around it.
    Column (
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .addFocusCleaner(focusManager)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        QTextView(
            text = stringResource(R.string.common_account_find_txt_1),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )

        QTextField(
            label = stringResource(R.string.common_account_email) + "*",
            hint = stringResource(R.string.common_account_email_txt),
            text = email,
            onTextChanged = onEmailChanged,
            validationState = emailValidationState,
            keyboardOptions = KeyboardOptions.Default,
            onKeyboardDoneClick = { focusManager.clearFocus() },
            singleLine = true
        )

        // Both null and an empty string hide the result section, so with the default argument only
        // the form is shown.
        if (!findIdResult.isNullOrEmpty()) {
            Column (
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Gray25Divider(thickness = 1.dp)
                // The inner column uses Arrangement.Top without spacing, so the outer 24 dp
                // spacedBy does not reach here and this Spacer supplies the gap.
                Spacer(Modifier.height(24.dp))
                Label(text = stringResource(R.string.find_id_label))
                // The background is applied before the padding, so the gray rounded box also
                // covers the 18 dp vertical padding around the text.
                QTextView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.gray15, RoundedCornerShape(12.dp))
                        .padding(vertical = 18.dp),
                    text = findIdResult,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
