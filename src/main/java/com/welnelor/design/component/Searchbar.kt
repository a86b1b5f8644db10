/*
 * Search bar UI built from two composables: QSearchTextField draws a rounded 32dp input with a
 * search icon, a placeholder and a clear button, and QSearchBar places it in a 52dp row. One flag
 * picks the mode. When enabled, the field is editable and the row shows a back arrow and a
 * trailing spacer. When disabled, the field is only a tap target and the row shows a favicon and a
 * notification button. Neither composable stores text: the caller owns the value and gets edits
 * through onTextChanged.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R
import com.welnelor.design.util.noRippleClickable

/**
 * Standalone search field. Note that isEnable defaults to false, so a caller that omits it gets a
 * non-editable field that only reports taps.
 */
@Composable
fun QSearchTextField(
    modifier: Modifier = Modifier,
    // 텍스트바 text 값
    text: String,
    // 텍스트바 placeholder
    placeHolder: String,
    // 텍스트바 enable, disable
    isEnable: Boolean = false,
    // 텍스트바 클릭 시
    onClick: () -> Unit = { },
    // 텍스트바 text가 변경될 때
    onTextChanged: (String) -> Unit = {},
    // 텍스트바 text 삭제 버튼 클릭 시
    onTextClear: () -> Unit = {},
    // 텍스트바 키보드 검색 동작 실행 시
    onSearchAction: () -> Unit = { },
) {
    // This can be null when no software keyboard controller is provided, which is why the search
    // action below calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // disable 일 경우에만 클릭 처리
    val defaultModifier = if (isEnable) {
        Modifier
            .height(32.dp)
            .background(MaterialTheme.colorScheme.gray16, RoundedCornerShape(8.dp))
    } else {
        // A BasicTextField with enabled set to false takes no focus or input, so this container
        // click is the only way a tap reaches onClick. For example, the collapsed QSearchBar
        // routes a tap here to onSearchTextFieldClick.
        Modifier
            .height(32.dp)
            .background(MaterialTheme.colorScheme.gray16, RoundedCornerShape(8.dp))
            .noRippleClickable(onClick = onClick)
    }

    // The caller's modifier comes first, so size constraints the caller sets, such as a weight,
    // apply ahead of the fixed 32dp height and background.
    val textFiledModifier = modifier.then(defaultModifier)

    // The typed text uses the same 14sp normal weight as the placeholder, so the text keeps the
    // same size when the placeholder gives way to input.
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = pretendardFontFamily,
        letterSpacing = 0.2.sp
    )

    // ImeAction.Search shows a search key on the keyboard, and pressing it fires the onSearch
    // handler below.
    val keyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Search,
    )

    // onValueChange goes straight to the caller and the value is read from text. If the caller
    // does not feed each change back into text, typing leaves the field unchanged.
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = textFiledModifier,
        enabled = isEnable,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                onSearchAction()
            }
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 검색 아이콘
                Image(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                )

                // Weight 1 gives this box all the width left between the search icon and the clear
                // button. The placeholder and the real field share this box so they sit in the
                // same spot.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // text가 빈 값일 경우 placeholder 추가
                    if (text.isEmpty()) {
                        // The placeholder is drawn before innerTextField, so the editable field
                        // and its cursor lie on top of it.
                        QTextView(
                            text = placeHolder,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            color = MaterialTheme.colorScheme.gray33
                        )
                    }
                    // BasicTextField requires its decorationBox to call innerTextField exactly
                    // once. Without this call no editable text is shown.
                    innerTextField()
                }

                // enable 일 경우 삭제버튼
                if (isEnable) {
                    // text 취소 아이콘
                    Image(
                        painter = painterResource(R.drawable.ic_search_cancel),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .noRippleClickable(onClick = onTextClear),
                    )
                }
            }
        },
    )
}

/**
 * Full-width search row whose isSearchTextFieldEnable flag switches between an expanded mode (back
 * arrow, editable field) and a collapsed mode (favicon, tap-only field, notification button).
 */
@Composable
fun QSearchBar(
    modifier: Modifier = Modifier,
    // 텍스트바 text 값
    text: String,
    // 텍스트바 placeholder
    placeHolder: String,
    // 텍스트바 enable, disable
    isSearchTextFieldEnable: Boolean,
    // 텍스트바 클릭 시
    onSearchTextFieldClick: () -> Unit = { },
    // 검색바가 확장됐을 때 나오는 되돌아가기 버튼 클릭 시
    onBackButtonAction: () -> Unit = { },
    // 텍스트바 text가 변경될 때
    onTextChanged: (String) -> Unit = { },
    // 텍스트바 text 삭제 버튼 클릭 시
    onTextClear: () -> Unit = {},
    // 텍스트바 키보드 검색 동작 실행 시
    onSearchAction: () -> Unit = { },
    // 검색바가 축소될 때 나오는 알림 버튼 클릭 시
    onNotificationClick: () -> Unit = { },
) {
    // The background is set before the height, so the 52dp row is painted in the theme background
    // colour.
    val searchBarModifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)
        .height(52.dp)

    Row(
        modifier = searchBarModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The back arrow appears only in the expanded mode, and it calls onBackButtonAction.
        if (isSearchTextFieldEnable) {
            // 화살표 아이콘
            Box(modifier = Modifier.noRippleClickable(onClick = onBackButtonAction)) {
                QIcon(QIcons.ArrowLeft, IconSize.SIZE_20)
            }
        } else {
            // 알파벳 Q
            Image(
                painter = painterResource(R.drawable.ic_welnelor_favicon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .width(20.dp)
                    .height(20.dp),
            )

            // Adds a 12dp gap between the favicon and the search field in collapsed mode.
            Spacer(modifier = Modifier.width(12.dp))
        }

        // Weight 1 lets the field take the width left between the leading and trailing items. The
        // mode flag is passed on as isEnable, so in collapsed mode taps go to
        // onSearchTextFieldClick and not to text input.
        QSearchTextField(
            modifier = Modifier.weight(1f),
            text = text,
            placeHolder = placeHolder,
            isEnable = isSearchTextFieldEnable,
            onClick = onSearchTextFieldClick,
            onTextChanged = onTextChanged,
            onTextClear = onTextClear,
            onSearchAction = onSearchAction
        )

        // In expanded mode a 20dp spacer keeps a trailing gap in place of the notification button.
        if (isSearchTextFieldEnable) {
            Spacer(
                modifier = Modifier.size(20.dp)
            )
        } else {
            // 알림 아이콘
            IconButton(
                onClick = onNotificationClick,
                modifier = Modifier.padding(end = 6.dp),
                content = {},
            )
        }
    }
}

/**
 * Shows a standalone disabled field, then an expanded bar and a collapsed bar, with 10dp
 * primary-coloured strips to separate them.
 */
@Preview
@Composable
fun SearchBarPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty text and a no-op onTextChanged mean this field always shows its placeholder.
        QSearchTextField(
            text = "", placeHolder = "keyboard", onTextChanged = {}, isEnable = false
        )
        QSearchBar(
            text = "",
            placeHolder = "test",
            isSearchTextFieldEnable = true,
        )
        Spacer(
            Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.qPrimary)
        )
        QSearchBar(
            text = "",
            placeHolder = "test",
            isSearchTextFieldEnable = false,
        )
        Spacer(
            Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.qPrimary)
        )
    }
}
