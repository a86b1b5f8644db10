/*
 * Draws a themed text input on top of Compose's BasicTextField, with an optional label above it
 * and an error message below it. QcTextField keeps two pieces of saved state, focus and password
 * visibility, and every visual choice is derived from them on each recomposition: border colour,
 * hint visibility, masking and the trailing element. Inside the field's decoration box, a row
 * holds the leading icon, the weighted text area (TextFieldWithHint) and one trailing element. The
 * trailing element is a password toggle, a unit label or a clickable icon, chosen by a fixed
 * priority order. The preview functions render sample configurations, one of them under the
 * dark-mode composition local.
 */
package com.welnelor.designlibrary.component.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.ErrorMessage
import com.welnelor.designlibrary.component.text.Label
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qError
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.designlibrary.util.IconUtil
import com.welnelor.designlibrary.util.noRippleClickable

@Composable
fun QcTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = "",
    hint: String = "",
    unit: String = "",
    textAlign: TextAlign = TextAlign.Start,
    enable: Boolean = true,
    useDisableTheme: Boolean = false,
    validationState: ValidationState = ValidationState.Normal,
    keyboardOptions: KeyboardOptions? = null,
    onKeyboardDoneClick: () -> Unit = {},
    useValidation: Boolean = true,
    isPassword: Boolean = false,
    errorMessage: String? = null,
    singleLine: Boolean = true,
    leadingIcon: QcImageRes? = null,
    trailingIcon: QcImageRes? = null,
    showTrailingIconOnlyWhenFocused: Boolean = true,
    onTrailingIconClick: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    // Set only by onFocusChanged on the text field; it decides the focused border colour, whether
    // the hint is drawn and whether a focus-gated trailing icon appears.
    var focus by rememberSaveable { mutableStateOf(false) }
    // The initial value is read once from isPassword, so a password field starts masked.
    // Afterwards it changes only through the trailing toggle icon and survives recreation.
    var textVisible by rememberSaveable { mutableStateOf(!isPassword) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (label.isNotBlank()) {
            Label(label = label)
        }

        // Focus is cleared before the caller's callback runs, so the callback already sees the
        // field unfocused.
        val keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onKeyboardDoneClick()
            })

        // A caller's keyboardOptions is honoured only for single-line fields, defaulting to
        // ImeAction.Next. Multi-line fields always use ImeAction.None, whatever was passed.
        val keyboard = if (singleLine) { // 한줄인 textField 는 Next
            keyboardOptions ?: KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
        } else { // 여러줄은 엔터키 표시 불필요
            KeyboardOptions.Default.copy(imeAction = ImeAction.None)
        }

        val cursorBrush = SolidColor(AppColors.primary)

        val visualTransformation = maskingVisualTransformation(textVisible)

        // This is a Modifier, not a colour. It starts the field's modifier chain, so it is either
        // a rounded gray25 fill (disabled with useDisableTheme) or an empty Modifier.
        val backgroundColor =
            if (!enable && useDisableTheme) {
                Modifier.background(
                    color = MaterialTheme.colorScheme.gray25,
                    shape = RoundedCornerShape(12.dp)
                )
            } else {
                Modifier
            }


        // Example: enabled, Normal, useValidation=false and focused gives qPrimary, while the same
        // field with useValidation=true stays gray25 whether focused or not. A disabled field gets
        // half-alpha gray25 regardless of validationState.
        val borderColor: Color = when (enable) {
            true -> {
                when (validationState) {
                    ValidationState.Normal -> {
                        if (!useValidation) {
                            if (focus) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray25
                        } else MaterialTheme.colorScheme.gray25
                    }
                    ValidationState.Success -> MaterialTheme.colorScheme.qPrimary
                    ValidationState.Fail -> MaterialTheme.colorScheme.qError
                }
            }
            else -> { MaterialTheme.colorScheme.gray25.copy(alpha = 0.5f) }
        }

        // Modifier order matters: the background and border are applied before the padding, so the
        // 16/14 dp padding sits inside the drawn border, and the focus listener covers the whole
        // padded area.
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = backgroundColor
                .roundBorder(borderColor)
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .onFocusChanged { focus = it.isFocused },
            enabled = enable,
            readOnly = !enable,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.gray71,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 0.2.sp,
                textAlign = textAlign,
                lineHeight = if (singleLine.not()) 22.sp else 16.sp,
            ),
            keyboardOptions = keyboard,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Row(
                    verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // leading icon
                    TextFieldLeadingIcon(res = leadingIcon)

                    // textField
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 1.5.dp),
                        contentAlignment = if (textAlign == TextAlign.Center) {
                            // Only TextAlign.Center centres the content box. Start and End both
                            // use CenterStart, leaving horizontal placement of the typed text to
                            // the textAlign in textStyle.
                            Alignment.Center
                        } else {
                            Alignment.CenterStart
                        }
                    ) {
                        // The hint and the inner field are both children of this Box, so they
                        // overlap. The hint is drawn only while the text is empty and the field is
                        // unfocused.
                        TextFieldWithHint(text = text, hint = hint, focus = focus) { innerTextField() }
                    }

                    // trailing icon
                    when {
                        // 비밀번호인 경우 텍스트를 보여주거나 감추는 역할을 해야하기 때문에
                        // trailing 아이콘은 패스워드의 표시, 비 표시만을 역할을 함
                        isPassword -> {
                            // The branches are checked in order, so a password toggle takes
                            // precedence over a unit, and a unit over any custom or cancel icon.
                            // The toggle is shown even when the field is unfocused or disabled.
                            val passwordVisibleIcon = IconUtil.isPasswordVisible(textVisible)
                            TextFieldTrailingIcon(
                                passwordVisibleIcon,
                                { textVisible = !textVisible },
                            )
                        }

                        // The unit label ignores focus and showTrailingIconOnlyWhenFocused, unlike
                        // the icon branch below.
                        unit.isNotBlank() -> TextFieldUnit(unit = unit)

                        // 포커스가 되지 않았을때는 아이콘을 그리지 말아야하는 경우
                        showTrailingIconOnlyWhenFocused && !focus -> {
                            // 아무것도 그리지 않는다.
                        }

                        else -> {
                            // When enabled with no trailingIcon, the cancel image is used. When
                            // disabled, the icon is null and TextFieldTrailingIcon draws nothing.
                            // A null onTrailingIconClick leaves the icon visible but not
                            // clickable.
                            val icon = if (enable) (trailingIcon ?: QcImages.Cancel) else null
                            TextFieldTrailingIcon(
                                icon,
                                onTrailingIconClick,
                            )
                        }
                    }
                }
            }
        )

        // Both conditions are required: a message passed with validationState Normal or Success
        // stays hidden.
        if (!errorMessage.isNullOrBlank() && validationState == ValidationState.Fail) {
            ErrorMessage(message = errorMessage)
        }
    }
}

/**
 * Draws nothing for a null resource; otherwise the icon is a fixed 20-size image, so the row's 12
 * dp spacing applies only when it exists.
 */
@Composable
fun TextFieldLeadingIcon(res: QcImageRes?) {
    res?.let {
        QcImage(
            image = it,
            contentDescription = "leading icon",
            size = ImageSize.SIZE_20
        )
    }
}

/**
 * A null hint is drawn as an empty string. The selection colours are overridden only around
 * innerTextField, so the handle and highlight use qPrimary without affecting other text.
 */
@Composable
private fun TextFieldWithHint(text: String, hint: String?, focus: Boolean, innerTextField: @Composable () -> Unit) {

    if (text.isEmpty() && !focus) {
        QcText(
            modifier = Modifier.fillMaxWidth(),
            text = hint ?: "",
            fontSize = 16.sp,
            fontWeight = FontWeight.Light,
            color = MaterialTheme.colorScheme.gray33,
            textAlign = TextAlign.Start
        )
    }

    val textSelectionColors = TextSelectionColors(
        handleColor = MaterialTheme.colorScheme.qPrimary,
        backgroundColor = MaterialTheme.colorScheme.qPrimary,
    )

    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        innerTextField()
    }
}

/**
 * Nothing is drawn for a null resource. Otherwise the image gets a ripple-free click modifier only
 * when a callback was supplied; with no callback it is a plain, non-clickable image.
 */
@Composable
fun TextFieldTrailingIcon(
    res: QcImageRes?,
    onTrailingIconClick: (() -> Unit)? = null
) {
    res?.let {

        // 클릭 이벤트가 전달된 경우에만 아이콘을 클릭 가능하게 한다
        val modifer =  onTrailingIconClick?.let {
            Modifier
                .noRippleClickable {
                    onTrailingIconClick.invoke()
                }
        }

        QcImage(
            image = it,
            contentDescription = "trailing icon",
            modifier = modifer ?: Modifier,
            size = ImageSize.SIZE_20
        )
    }
}

/**
 * The 28 dp minimum width with end alignment keeps short units such as a single character
 * occupying a consistent trailing slot.
 */
@Composable
private fun TextFieldUnit(
    unit: String
) {
    QcText(
        modifier = Modifier.defaultMinSize(minWidth = 28.dp),
        text = unit,
        fontWeight = FontWeight.Light,
        lineHeight = 20.sp,
        fontSize = 16.sp,
        textAlign = TextAlign.End,
        color = MaterialTheme.colorScheme.gray71,
    )
}

/**
 * Returns no transformation when visible; otherwise it returns a fresh
 * PasswordVisualTransformation on each call, masking every character while the underlying value
 * stays unchanged.
 */
private fun maskingVisualTransformation(visible: Boolean) =
    if (visible) VisualTransformation.None else PasswordVisualTransformation()

/**
 * Shows an enabled, start-aligned field with text and a leading icon. No trailing icon appears
 * while it is unfocused, its initial state.
 */
@Preview
@Composable
private fun QcTextFieldWithLeadingIconPreview() {
    QcPreview {
        QcTextField(
            text = "Text",
            textAlign = TextAlign.Start,
            hint = "Text",
            leadingIcon = QcImages.Cancel,
            onValueChange = {

            }
        )
    }
}

/**
 * Disabled and end-aligned. The error text stays hidden because validationState defaults to
 * Normal, and the trailing icon stays hidden while the field is unfocused, since
 * showTrailingIconOnlyWhenFocused defaults to true.
 */
@Preview
@Composable
private fun QcTextFieldWithTrailingIconPreview() {
    QcPreview {
        QcTextField(
            text = "Text",
            enable = false,
            textAlign = TextAlign.End,
            errorMessage = "Text",
            hint = "Text",
            trailingIcon = QcImages.Cancel,
            onValueChange = {

            }
        )
    }
}

/**
 * Reuses the leading-icon preview with LocalDesignDarkMode set to true, so the same layout is
 * rendered under the dark-mode flag.
 */
@Preview
@Composable
private fun QcTextFieldPreviewDarkMode() {
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcTextFieldWithLeadingIconPreview()
    }
}
