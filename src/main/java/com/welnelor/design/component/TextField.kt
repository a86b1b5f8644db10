/*
 * Compose input components built around QTextField, which wraps BasicTextField with an optional
 * label, a rounded bordered box, an optional leading icon, a hint shown under the input, one
 * trailing slot and an error line. The caller owns the text: the field shows only the `text`
 * argument, so onTextChanged must feed edits back into it. Two saveable state values drive the
 * visuals. `focus` sets the border in the Normal state, the focused-only trailing icon and the
 * hint slot. `textVisible` sets the password masking and which toggle icon is shown. The smaller
 * composables draw the parts, and the previews render the flag combinations.
 */
package com.welnelor.design.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.theme.Theme
import com.welnelor.design.util.noRippleClickable
import com.welnelor.design.validation.ValidationState
import com.welnelor.design.validation.ValidationState.Fail
import com.welnelor.design.validation.ValidationState.Normal
import com.welnelor.design.validation.ValidationState.Success

/**
 * The caller supplies both the `text` value and the onTextChanged callback; if the callback does
 * not update `text`, typing appears to do nothing.
 */
@Composable
fun QTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    text: String,
    hint: String = "",
    unit: String = "",
    textAlign: TextAlign = TextAlign.Start,
    onTextChanged: (String) -> Unit,
    enable: Boolean = true,
    useDisableTheme: Boolean = false,
    validationState: ValidationState = Normal,
    keyboardOptions: KeyboardOptions? = null,
    onKeyboardDoneClick: () -> Unit = {},
    useValidation: Boolean = true,
    isPassword: Boolean = false,
    errorMessage: String? = null,
    singleLine: Boolean = true,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    showTrailingIconOnlyWhenFocused: Boolean = true,
    onTrailingIconClick: (() -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    // Written only by onFocusChanged on the field modifier, and saved across configuration changes
    // so the focus-dependent visuals survive a rotation.
    var focus by rememberSaveable { mutableStateOf(false) }
    // Starts as !isPassword, so non-password fields begin unmasked; because rememberSaveable keeps
    // the first value, a later change of isPassword does not reset it.
    var textVisible by rememberSaveable { mutableStateOf(!isPassword) }

    val style = MaterialTheme.colorScheme
    // A disabled field always gets a plain gray25 border, whatever its validation state. In
    // Normal, the default useValidation = true keeps the faded gray even while focused; only
    // useValidation = false with focus gives qPrimary. Example: enabled, Normal, useValidation
    // false, focused gives qPrimary; unfocused gives gray25 at 0.5 alpha.
    val borderColor = if (enable) {
        when (validationState) {
            Normal -> {
                if (useValidation || !focus) {
                    style.gray25.copy(alpha = 0.5f)
                } else style.qPrimary
            }

            Success -> {
                style.qPrimary
            }

            Fail -> {
                style.qError
            }
        }
    } else style.gray25

    // The dimmed gray33 text needs both a disabled field and useDisableTheme; a disabled field
    // without the theme keeps the normal gray71 text.
    val textColor = if (!enable && useDisableTheme) style.gray33 else style.gray71
    // When disabled this is null, so the clickable trailing icon draws nothing; when enabled, a
    // missing trailingIcon falls back to ic_cancel.
    val cancelIcon = if (enable) trailingIcon ?: R.drawable.ic_cancel else null

    // Toggle icon for revealing or masking the text; outside Normal it is always shown
    val passwordIcon = when (validationState) {
        // The icon shows the action that a tap performs: while the text is visible it offers
        // ic_hide, and while masked it offers ic_show.
        Normal -> when (isPassword) {
            true -> if (textVisible) R.drawable.ic_hide else R.drawable.ic_show
            false -> null
        }

        Success, Fail -> {
            if (textVisible) R.drawable.ic_hide else R.drawable.ic_show
        }
    }

    Column(modifier = modifier) {
        // A blank or whitespace-only label omits the Label, so no 8dp gap is left above the box.
        if (label.isNotBlank()) {
            Label(text = label)
        }

        // Modifier order matters here: the gray fill comes before the border, and the padding
        // comes after it, so the 16/14dp padding sits inside the border. The caller's `modifier`
        // goes to the Column, not to this box.
        val fieldModifier = Modifier
            .run {
                if (!enable && useDisableTheme) {
                    background(style.gray25, RoundedCornerShape(12.dp))
                } else {
                    this
                }
            }
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .onFocusChanged { focus = it.isFocused }

        // Disabled fields are both not enabled and read-only. With singleLine the caller's
        // keyboardOptions apply, or ImeAction.Next if none are given; multi-line fields ignore
        // them and use ImeAction.None. onDone clears focus before calling onKeyboardDoneClick, and
        // it fires only when the IME action is Done.
        BasicTextField(
            modifier = fieldModifier,
            value = text,
            onValueChange = onTextChanged,
            enabled = enable,
            readOnly = enable.not(),
            textStyle = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 0.2.sp,
                textAlign = textAlign,
                lineHeight = if (singleLine) 16.sp else 22.sp,
            ),
            keyboardOptions = if (singleLine) keyboardOptions ?: KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
            else KeyboardOptions.Default.copy(imeAction = ImeAction.None),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onKeyboardDoneClick()
            }),
            singleLine = singleLine,
            visualTransformation = maskingVisualTransformation(textVisible),
            cursorBrush = SolidColor(AppColors.primary)
        ) { innerTextField ->

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top
            ) {
                // Draws nothing when leadingIcon is null, so the Row spacing starts at the text
                // area.
                TextFieldLeadingIcon(leadingIcon)

                // Weight 1f gives the text area all the width left after the icons; only
                // TextAlign.Center centres the content, and every other alignment sits at the
                // start.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = if (textAlign == TextAlign.Center) Alignment.Center else Alignment.CenterStart
                ) {
                    // The hint and the real input share this Box, so the hint lies underneath the
                    // cursor and the text.
                    TextFieldWithHint(text, hint, focus) { innerTextField() }
                }

                when {
                    // Only the first matching branch is drawn, in the order password toggle, then
                    // unit, then clickable icon. Example: isPassword with unit "W" shows only the
                    // toggle. Tapping the toggle flips textVisible, which swaps both the masking
                    // and the icon.
                    isPassword -> TextFieldTrailingIcon(passwordIcon) { textVisible = textVisible.not() }
                    unit.isNotBlank() -> TextFieldUnit(unit)
                    onTrailingIconClick != null -> {
                        // With the default showTrailingIconOnlyWhenFocused = true, the icon
                        // appears only while the field has focus. A disabled field still draws
                        // nothing, because cancelIcon is null.
                        if (!showTrailingIconOnlyWhenFocused || focus) {
                            TextFieldTrailingIcon(cancelIcon, onTrailingIconClick = onTrailingIconClick)
                        }
                    }
                }
            }
        }

        // The text appears only when the message is non-blank and, inside ErrorMessage, the state
        // is Fail. Example: the password preview with a message but Normal state shows no error
        // line.
        if (!errorMessage.isNullOrBlank()) {
            ErrorMessage(errorMessage, validationState)
        }
    }
}

/**
 * The caller's modifier is chained after the fixed 8dp bottom padding. The 16dp spacer indents the
 * label to line up with the field's 16dp inner padding.
 */
@Composable
fun Label(modifier: Modifier = Modifier, text: String, labelColor: Color = MaterialTheme.colorScheme.gray71) {
    Column(modifier = Modifier
        .padding(bottom = 8.dp)
        .then(modifier)) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            QTextView(text = text, fontSize = 14.sp, color = labelColor, fontWeight = FontWeight.Medium)
        }
    }
}

@Composable
private fun ErrorMessage(
    message: String?,
    validationState: ValidationState
) {
    // Any state other than Fail renders nothing, and a null message becomes an empty string.
    if (validationState == Fail) {
        QTextView(
            text = message ?: "",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            color = AppColors.red,
        )
    }
}

@Composable
fun TextFieldLeadingIcon(
    @DrawableRes leadingIcon: Int?
) {
    // A null id draws nothing and takes no space.
    leadingIcon?.let {
        Image(
            painter = painterResource(leadingIcon),
            contentDescription = "leading icon",
            modifier = Modifier.size(20.dp)
        )
    }
}

@Composable
private fun TextFieldWithHint(
    text: String,
    hint: String?,
    focus: Boolean,
    innerTextField: @Composable () -> Unit
) {
    // The hint depends only on `text` being empty. innerTextField is drawn afterwards, so the
    // input and the cursor render above the hint.
    if (text.isEmpty()) {
        QTextView(
            modifier = Modifier.fillMaxWidth(),
            text = hint ?: "",
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray33,
            fontWeight = FontWeight.Light
        )
    }
    innerTextField()
}


@Composable
fun TextFieldTrailingIcon(@DrawableRes trailingIcon: Int?, onTrailingIconClick: (() -> Unit)? = null) {
    // A null icon draws nothing. With a click lambda the image reacts to taps without a ripple;
    // without one it is a static image.
    trailingIcon?.let {
        onTrailingIconClick?.let {
            Image(
                painter = painterResource(id = trailingIcon),
                contentDescription = "Trailing Icon",
                modifier = Modifier
                    .size(20.dp)
                    .noRippleClickable { onTrailingIconClick() }
            )
        } ?: run {
            Image(
                painter = painterResource(id = trailingIcon),
                contentDescription = "Trailing Icon",
                modifier = Modifier
                    .size(20.dp)
            )
        }
    }
}

@Composable
private fun TextFieldUnit(unit: String) {
    // The 28dp minimum width with end alignment keeps a short unit such as "W" from shrinking to
    // its glyph width next to the text.
    QTextView(
        modifier = Modifier.defaultMinSize(minWidth = 28.dp),
        text = unit,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        textAlign = TextAlign.End,
        color = MaterialTheme.colorScheme.gray71,
        fontWeight = FontWeight.Light,
    )
}

/**
 * A new PasswordVisualTransformation masks every character for display only, while the value
 * passed to onTextChanged stays unmasked.
 */
private fun maskingVisualTransformation(visible: Boolean) =
    if (visible) VisualTransformation.None else PasswordVisualTransformation()

@Composable
fun ValidationText(modifier: Modifier = Modifier, isValid: Boolean, text: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(if (isValid) R.drawable.ic_check_primary else R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        QText(text = text, style = QTextStyle.BODY7, color = MaterialTheme.colorScheme.gray33)
    }
}

@Preview
@Composable
fun PreviewValidationText() {
    // Sample rule checklist with one rule met and two unmet.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ValidationText(isValid = true, text = "8-20 characters")
        ValidationText(isValid = false, text = "At least one number and letter")
        ValidationText(isValid = false, text = "At least one special character")
    }
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewLeadingField(
) {
    // The first three fields cover the enable/useDisableTheme combinations. Enabled fields ignore
    // useDisableTheme. Disabled without it keeps a transparent background and gray71 text.
    // Disabled with it adds the gray25 fill and gray33 text.
    Column(modifier = Modifier.background(Color.White)) {
        QTextField(
            label = "ID",
            text = "enable true / useDisableTheme true",
            onTextChanged = {},
            enable = true,
            useDisableTheme = true,
            leadingIcon = R.drawable.ic_test
        )
        QTextField(
            label = "ID",
            text = "enable false / useDisable false",
            onTextChanged = {},
            enable = false,
            useDisableTheme = false,
            leadingIcon = R.drawable.ic_test,
        )
        QTextField(
            label = "ID",
            text = "Select Location",
            onTextChanged = {},
            enable = false,
            useDisableTheme = true,
            leadingIcon = R.drawable.ic_test,
        )
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            useDisableTheme = false,
            leadingIcon = R.drawable.ic_test,
        )
        // The unit field has no isPassword, so the "W" unit takes the trailing slot.
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            unit = "W",
            onTextChanged = {},
            useDisableTheme = false,
            leadingIcon = R.drawable.ic_test,
        )
        // Success and Fail differ here only in border colour, because neither field passes an
        // errorMessage.
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            validationState = Success,
            leadingIcon = R.drawable.ic_test,
        )
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            validationState = Fail,
            leadingIcon = R.drawable.ic_test,
        )
    }
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewTrailingField() {
    Column(modifier = Modifier
        .background(Color.White)
        .padding(horizontal = 20.dp, vertical = 0.dp)) {
        // A disabled multi-line field, top-aligned, with two lines of text.
        QTextField(
            label = "ID",
            text = "hi!sampletext\ndasdfsadfsad",
            onTextChanged = {},
            enable = false,
            singleLine = false,
        )
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            isPassword = true,
        )
        // Fail with a message shows the red error line below the box.
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            validationState = Fail,
            errorMessage = "error message will be shown here",
            singleLine = true,
        )
        // Fail without a message gives a red border only.
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            validationState = Fail,
            singleLine = false,
        )
        QTextField(
            label = "ID",
            text = "hi!sampletext\nsdfqwefasdfqegwegasdfasdf",
            onTextChanged = {},
            isPassword = true,
            errorMessage = "error message will be shown here",
        )
        // Centre alignment applies to both the text style and the Box content alignment.
        QTextField(
            label = "ID",
            text = "hi!sampletext",
            onTextChanged = {},
            textAlign = TextAlign.Center,
            validationState = Fail,
            singleLine = false
        )
    }
}

@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewBothField() {
    // The row is a fixed 500dp wide with 10dp padding, and the two children split the rest evenly
    // through weight 0.5f each.
    Row(
        modifier = Modifier
            .width(500.dp)
            .background(Color.White)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        QTextField(
            modifier = Modifier.weight(0.5f),
            label = "",
            text = "hi!sampletext",
            onTextChanged = {},
            enable = true,
            useDisableTheme = true,
            leadingIcon = R.drawable.ic_hide,
        )

        // QTextFieldButton sits beside QTextField to compare the heights and icon spacing of the
        // two.
        QTextFieldButton(
            modifier = Modifier.weight(0.5f),
            text = "Australia",
            leadingIcon = R.drawable.ic_location,
            enable = true,
            onClick = {}
        )
    }
}


@Preview(backgroundColor = 0xFF1D1D1D)
@Composable
fun PreviewDarkBothField() = Theme() { PreviewBothField() }
