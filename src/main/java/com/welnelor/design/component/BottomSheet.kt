package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.welnelor.design.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A reusable bottom sheet component that can be used throughout the app.
 * 
 * @param modifier The modifier to be applied to the bottom sheet
 * @param onDismissRequest Callback when the bottom sheet is dismissed
 * @param title The title text to be displayed at the top of the sheet
 * @param titleColor The color of the title text
 * @param trailingIcon The icon to be displayed at the end of the title bar (optional)
 * @param onTrailingIconClick Callback when the trailing icon is clicked (optional)
 * @param scope The coroutine scope used to hide the sheet
 * @param sheetState The state of the bottom sheet
 * @param isPicker If true, adjusts padding for picker content
 * @param showHalf If true shows half the screen
 * @param ratio Screen height ratio (0.0 to 1.0), e.g., 0.8 for 80% of screen height
 * @param content The content to be displayed inside the bottom sheet
 */
@Composable
fun QBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    title: String = "",
    titleColor: Color = MaterialTheme.colorScheme.gray71,
    trailingIcon: Int? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    scope: CoroutineScope,
    sheetState: SheetState,
    isPicker: Boolean = false,
    showHalf: Boolean = false,
    ratio: Double? = null,
    content: @Composable (() -> Unit) -> Unit
) {
    // Only the top corners are rounded, because the sheet sits against the bottom edge.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    // An empty dragHandle draws no handle, and the 48dp title bar sits at the top instead.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = MaterialTheme.colorScheme.gray06,
        scrimColor = MaterialTheme.colorScheme.modalBackground,
        dragHandle = {}
    ) {
        Column(
            modifier = when {
                // showHalf wins over ratio when both are set. Integer division rounds down, so a
                // screenHeightDp of 801 gives a height of 400dp.
                showHalf -> Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp / 2).dp)
                // ratio is not clamped, so values outside 0.0 to 1.0 go straight into the height.
                // For example, a screen height of 800dp with a ratio of 0.8 gives 640dp.
                ratio != null -> Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp.times(ratio)).dp)
                else -> Modifier.fillMaxWidth()
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title with optional trailing icon
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                // The Box keeps its 48dp height even when title is empty.
                QTextView(
                    modifier = Modifier.align(Alignment.Center),
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = titleColor
                )
                
                // trailingIcon is a drawable resource id. If onTrailingIconClick is null, the icon
                // still shows but a click does nothing.
                trailingIcon?.let { icon ->
                    IconButton(
                        onClick = { onTrailingIconClick?.invoke() },
                        modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                        )
                    }
                }
            }

            // Horizontal divider
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.gray23)
            )

            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isPicker) 0.dp else 16.dp,
                        top = 0.dp,
                        end = if (isPicker) 0.dp else 16.dp,
                        bottom = if (isPicker) 0.dp else 16.dp
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                // The hide lambda given to content launches the hide animation on scope. It calls
                // onDismissRequest only if the sheet is no longer visible when the job ends, so an
                // interrupted or cancelled hide leaves the sheet open without reporting a
                // dismissal.
                content {  // Pass the hide function to content
                    scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onDismissRequest()
                        }
                    }
                }
            }
        }
    }
}

/**
 * A reusable radio bottom sheet component that can be used throughout the app.
 *
 * @param title The title text to be displayed at the top of the sheet
 * @param itemList The list of items to be displayed in the radio group
 * @param onDismissRequest Callback when the bottom sheet is dismissed
 * @param scope The coroutine scope used to hide the sheet
 * @param sheetState The state of the bottom sheet
 * @param selectedItemIndex The index of the currently selected item
 * @param buttonText The text to display on the confirmation button
 * @param buttonStyle The style of the confirmation button
 * @param onItemSelected Callback when an item is selected. Returns the index of the selected item
 */
@Composable
fun RadioBottomSheet(
    title: String,
    itemList: List<String>,
    onDismissRequest: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    selectedItemIndex: Int,
    buttonText: String = stringResource(R.string.common_select),
    buttonStyle: QommandButtonStyle = QommandButtonStyle.SOLID,
    onItemSelected: (Int) -> Unit
) {
    // This is seeded from selectedItemIndex only on first composition, so later changes to that
    // parameter are ignored. The choice survives configuration changes. It reaches onItemSelected
    // only through the button, so a swipe or scrim dismissal discards it.
    var selectedItem by rememberSaveable { mutableStateOf(selectedItemIndex) }
    
    // showHalf fixes the sheet at half the screen height whatever the length of the list.
    QBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        onDismissRequest = onDismissRequest,
        title = title,
        scope = scope,
        sheetState = sheetState,
        showHalf = true
    ) { hide ->
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The weight gives the list the space left above the button in the half-screen sheet.
            QRadioGroups(
                modifier = Modifier.weight(1f),
                selectedRadioIndex = selectedItem,
                itemLists = itemList,
                onSelectedItem = { selectedItem = it }
            )

            // The selection is delivered before hide starts, so the caller receives it even if the
            // hide is interrupted.
            QButton(
                modifier = Modifier.fillMaxWidth(),
                style = buttonStyle,
                text = buttonText,
                onClick = {
                    onItemSelected(selectedItem)
                    hide()  // Call hide when button is clicked
                }
            )
        }
    }
}

/**
 * A reusable terms bottom sheet component that can be used throughout the app.
 * Displays terms or privacy policy content in a scrollable bottom sheet.
 *
 * @param title The title text to be displayed at the top of the sheet
 * @param content The HTML content to be displayed
 * @param buttonText The text to display on the confirmation button
 * @param height Currently unused; the sheet always takes 80% of the screen height
 * @param sheetState The state of the bottom sheet
 * @param scope The coroutine scope used to hide the sheet
 * @param showButton Whether to show the confirmation button
 * @param onDismissRequest Callback when the bottom sheet is dismissed
 * @param onButtonClick Callback when the confirmation button is clicked
 */
@Composable
fun TermsBottomSheet(
    title: String,
    content: String,
    buttonText: String,
    height: Dp,
    sheetState: SheetState,
    scope: CoroutineScope,
    showButton: Boolean,
    onDismissRequest: () -> Unit,
    onButtonClick: () -> Unit
) {
    // rememberScrollState is saveable, so the scroll position survives configuration changes.
    val scrollState = rememberScrollState()
    
    // The height parameter is not read. The sheet is always 80% of the screen height.
    QBottomSheet(
        onDismissRequest = onDismissRequest,
        title = title,
        scope = scope,
        sheetState = sheetState,
        ratio = 0.8
    ) { hide ->
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
                    .padding(
                        vertical = 16.dp  // vertical padding을 Surface를 통해
                    )
            ) {
                // The Html.fromHtml call in update parses the content again whenever update runs.
                AndroidView(
                    factory = { context ->
                        com.google.android.material.textview.MaterialTextView(context).apply {
                            // The mask is set in factory, before update assigns text. TextView
                            // links URLs when text is set, so the links are created on every
                            // update.
                            autoLinkMask = android.text.util.Linkify.WEB_URLS
                            linksClickable = true
                            // Anchors stay clickable when the text has no bare URL to link.
                            movementMethod = android.text.method.LinkMovementMethod.getInstance()
                        }
                    },
                    modifier = Modifier.weight(1f).background(AppColors.white),
                    update = {
                        it.textSize = 16f
                        val html = android.text.Html.fromHtml(content, android.text.Html.FROM_HTML_MODE_LEGACY)
                        // Linking the URLs removes the anchors' own links, so those are put back.
                        val anchors = html.getSpans(0, html.length, android.text.style.URLSpan::class.java).map { span -> Triple(span, html.getSpanStart(span), html.getSpanEnd(span)) }
                        it.setText(html, android.widget.TextView.BufferType.SPANNABLE)
                        anchors.forEach { (span, start, end) -> (it.text as android.text.Spannable).setSpan(span, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    }
                )
            }

            // onDismissRequest runs at once, before the hide animation finishes, and hide's
            // completion handler may call it again. Callers should tolerate more than one call.
            if (showButton){
                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 32.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    text = buttonText,
                    onClick = {
                        onButtonClick()
                        hide()
                        onDismissRequest()
                    }
                )
            }
        }
    }
}
