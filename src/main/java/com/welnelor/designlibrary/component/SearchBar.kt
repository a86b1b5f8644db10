/*
 * Draws a Compose search bar. QcSearchBar lays out a leading icon, a QSearchTextField that takes
 * the remaining width, and a trailing gap, and passes its text and callbacks down to the field.
 * The text is hoisted: the field only shows the text it is given and reports edits, including the
 * clear button's empty string, through onTextChanged, so the caller must store each new value for
 * it to appear. The editable flag picks the leading icon and also decides whether the field
 * accepts input and taps. Two previews render the bar in light and dark mode.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.R
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray16
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.pretendardFontFamily
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * 서치 바
 *
 * [editable] 이 true 인 경우 뒤로가기 버튼을, false 인 경우 파비콘을 QSearchTextField 앞에 보여줍니다.
 */
@Composable
fun QcSearchBar(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    editable: Boolean,
    onSearchAction: () -> Unit = {},
    onBackClicked: () -> Unit = {},
    onSearchClicked: () -> Unit = {},
    onTextChanged: (String) -> Unit = {},
) {
    // The row has a fixed height of 52dp. SpaceBetween changes little here because the field's
    // weight(1f) takes up all the free width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.qBackground)
            .height(52.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // noRippleClickable comes before padding, so the 8dp padding counts as part of the back
        // arrow's tap area. A 16dp icon therefore gets a 32dp touch target.
        if (editable) {
            Spacer(modifier = Modifier.width(12.dp))
            QcImage(
                image = QcImages.ArrowLeft,
                modifier = Modifier
                    .noRippleClickable { onBackClicked() }
                    .padding(8.dp),
                size = ImageSize.SIZE_16,
            )
        } else {
            // In read-only mode the field starts 20 + 20 + 12 = 52dp from the edge. In editable
            // mode it starts 12 + 8 + 16 + 8 = 44dp from the edge.
            QcImage(
                image = QcImages.WelnelorFavIcon,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(20.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        // The callbacks cross over at this call: the keyboard's Search key triggers
        // onSearchClicked, and a tap on the field triggers onSearchAction.
        QSearchTextField(
            text = text,
            hint = hint,
            modifier = Modifier.weight(1f),
            enabled = editable,
            onSearchAction = onSearchClicked,
            onTextChanged = onTextChanged,
            onClick = onSearchAction,
        )
        // This gap keeps the field 20dp from the trailing edge. No trailing icon is drawn in
        // either mode.
        Spacer(modifier = Modifier.width(20.dp))
    }
}

@Composable
fun QSearchTextField(
    text: String,
    hint: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    onSearchAction: () -> Unit = {},
) {
    // The keyboard controller can be null, so the Search action hides the keyboard with ?. and
    // then runs onSearchAction either way.
    val focusManager = LocalSoftwareKeyboardController.current
    // The caller's modifier comes first, so a weight set by the parent row is kept, and then the
    // 32dp height and the rounded gray background are added.
    var modifierBase = modifier
        .height(32.dp)
        .background(
            color = MaterialTheme.colorScheme.gray16,
            shape = RoundedCornerShape(8.dp)
        )

    // A tap handler is added only when the field is enabled. A disabled field reacts to no taps.
    if (enabled) {
        modifierBase = modifierBase.noRippleClickable { onClick() }
    }

    // The IME action is set to Search and singleLine is true, so pressing Enter runs the onSearch
    // handler below rather than inserting a line break.
    BasicTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifierBase,
        enabled = enabled,
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = pretendardFontFamily,
            letterSpacing = 0.2.sp,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                focusManager?.hide()
                onSearchAction()
            },
        ),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .size(16.dp),
                )

                // Inside the weighted Box the hint and the input are stacked on top of each other.
                // The hint is shown only while text is empty.
                Box(modifier = Modifier.weight(1f)) {
                    if (text.isEmpty()) {
                        QcText(
                            text = hint,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            color = MaterialTheme.colorScheme.gray33,
                        )
                    }
                    innerTextField()
                }

                // The clear button needs non-whitespace text. For "  " the hint is hidden because
                // the text is not empty, and the clear button is also hidden because the text is
                // blank. The button does not change any state itself; it only sends "" to
                // onTextChanged.
                if (enabled && text.isNotBlank()) {
                    Spacer(modifier = Modifier.width(12.dp))
                    QcImage(
                        image = QcImages.SearchCancel,
                        modifier = Modifier
                            .padding(8.dp)
                            .noRippleClickable { onTextChanged("") },
                    )
                }
            }
        },
    )
}

@Composable
internal fun QcSearchBarPreview() {
    // The standalone field and the editable bar share this saved state. The standalone field is
    // disabled by default, so it only mirrors what is typed into the bar.
    var searchText by rememberSaveable { mutableStateOf("") }
    QcPreview {
        QSearchTextField(
            text = searchText,
            hint = "keyword",
            onTextChanged = { searchText = it },
        )
        // This read-only bar with empty text shows the favicon, the hint, and no clear button.
        QcSearchBar(text = "", hint = "keyword", editable = false)
        QcSearchBar(text = searchText, hint = "keyword", editable = true, onTextChanged = { searchText = it })
    }
}

@Composable
private fun QcSearchBarPreviewDarkMode() {
    // This preview reuses the light preview unchanged and sets only LocalDesignDarkMode to true.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcSearchBarPreview()
    }
}
