/*
 * Renders selectable list rows that show a radio indicator, plus two lazy lists built from those
 * rows. QcRadioListButton builds one full-width clickable rounded row and fills it with gray16
 * when selected. It hands the radio, text and optional icon layout to RadioEndGrid or
 * RadioStartGrid, depending on radioPosition. The group functions map list positions to rows: a
 * row is selected when its index equals selectedRadioIndex, a row is disabled when its index is in
 * disabledIndexList, and a click reports the index through onSelectedItem. The caller owns the
 * selection and must feed the new index back for the highlight to move.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray16
import com.welnelor.designlibrary.theme.transparent

/**라디오 버튼이 있는 리스트 버튼입니다.
 * [radioPosition]에 따라 Radio버튼의 위치를 정할수 있습니다.
 * RadioPosition.End일경우 아이템 텍스트 → 라디오버튼 📄 Text | 🔘 Radio 형태입니다.
 * RadioPosition.Start일경우
 * 라디오버튼 → 아이콘(그림파일) → 텍스트
 * 🔘 Radio | 🖼 Icon | 📄 Text 형태입니다.
 */
@Composable
fun QcRadioListButton(
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    fontType: FontWeight = FontWeight.Normal,
    radioPosition: RadioPosition = RadioPosition.End,
    imageRes: QcImageRes? = null,
    imageSize: ImageSize = ImageSize.SIZE_20, //only used if imageRes is not null
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first, so its size rules apply outermost. The 4dp padding comes
    // before clip and clickable, so the margin stays outside the touch area. Clipping before
    // clickable keeps the ripple inside the 12dp rounded corners.
    val radioButtonModifier = modifier
        .fillMaxWidth()
        .padding(4.dp)
        .defaultMinSize(minHeight = 48.dp)
        .clip(RoundedCornerShape(12.dp))
        .clickable(enabled = enabled, onClick = onClick)
    // This is chained after clip through then, so the 12dp clip also bounds this fill. Both
    // branches keep a background modifier; the transparent fill leaves an unselected row
    // uncolored.
    val background = if (selected) {
        Modifier.background(color = MaterialTheme.colorScheme.gray16, shape = RoundedCornerShape(4.dp))
    } else {
        Modifier.background(color = MaterialTheme.colorScheme.transparent)
    }
    Row(
        modifier = radioButtonModifier.then(background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both layouts get the same 16dp horizontal padding. Only the Start branch passes imageRes
        // and imageSize, so an image given together with RadioPosition.End is not drawn.
        when (radioPosition) {
            RadioPosition.End -> {
                RadioEndGrid(
                    text,
                    selected,
                    Modifier.padding(horizontal = 16.dp),
                    enabled,
                    textFontType = fontType
                )
            }
            RadioPosition.Start -> {
                RadioStartGrid(
                    text,
                    selected,
                    Modifier.padding(horizontal = 16.dp),
                    enabled,
                    textFontType = fontType,
                    image = imageRes,
                    imageSize = imageSize
                )
            }
        }
    }
}

/**
 * This is the text-only group with end-side radios. If selectedRadioIndex is outside 0 until
 * itemList.size, for example -1, no row shows as selected. A null disabledIndexList enables every
 * row.
 */
@Composable
fun QcRadioListButtonGroup(
    itemList: List<String>,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    selectedRadioIndex: Int = 0,
    disabledIndexList: List<Int>? = null,
    onSelectedItem: (Int) -> Unit
) {
    LazyColumn(modifier = modifier) {
        // No key is passed, so rows are identified by position; reordering itemList moves the
        // selection to whatever item now sits at selectedRadioIndex.
        itemsIndexed(itemList) { index, item ->
            val enabled = disabledIndexList?.contains(index) != true
            // Disabled rows ignore clicks, and onSelectedItem is only called when the row
            // is enabled.
            QcRadioListButton(
                selected = index == selectedRadioIndex,
                text = item,
                enabled = enabled,
                onClick = {
                    if(enabled) onSelectedItem(index)
                }
            )
            // A divider goes under every row except the last. For example, with four items, rows
            // 0, 1 and 2 get one and row 3 does not. An empty list draws nothing.
            if (showDivider && index != itemList.size - 1) {
                Gray25Divider(
                    Modifier.padding(horizontal = 8.dp),
                    1.dp
                )
            }
        }
    }
}

/**
 * 화면에 라벨(Text) + 아이콘 + 라디오 버튼 모두 존재해야 할 때.
 */
@Composable
fun QcRadioListImageButtonGroup(
    itemList: List<String>,
    imageList: List<QcImageRes>,
    modifier: Modifier = Modifier,
    selectedRadioIndex: Int = 0,
    disabledIndexList: List<Int>? = null,
    onSelectedItem: (Int) -> Unit
) {
    LazyColumn(modifier = modifier) {
        // Rows place the radio at the start with an icon taken from imageList at the same index.
        itemsIndexed(itemList) { index, item ->
            val enabled = disabledIndexList?.contains(index) != true
            QcRadioListButton(
                selected = index == selectedRadioIndex,
                text = item,
                radioPosition = RadioPosition.Start,
                imageRes = imageList.getOrNull(index),
                enabled = enabled,
                onClick = {
                    if(enabled) onSelectedItem(index)
                }
            )
            // Unlike QcRadioListButtonGroup, this group has no showDivider flag, so dividers
            // between rows cannot be turned off.
            if (index != itemList.size - 1) {
                Gray25Divider(
                    Modifier.padding(horizontal = 8.dp),
                    1.dp
                )
            }
        }
    }
}

@Preview
@Composable
internal fun QcRadioListButtonPreview() {
    val itemList = listOf("A", "B", "C", "D")
    val imageList = listOf(QcImages.Wifi, QcImages.Usb, QcImages.CellularOn)
    // Both preview groups read and write this one state, so choosing a row in either list moves
    // the highlight in both.
    var selectedRadioIndex by remember { mutableIntStateOf(0) }
    QcPreview {
        QcRadioListButton(selected = true, text = "Test 1", enabled = true, onClick = {})
        QcRadioListButton(selected = false, text = "Test 2", enabled = true, onClick = {})
        // Shows a row that is selected and disabled at the same time, so both visual states appear
        // together.
        QcRadioListButton(selected = true, text = "Test 3", enabled = false, onClick = {})
        QcRadioListButton(
            selected = false,
            text = "Test 4",
            fontType = FontWeight.Medium,
            enabled = false,
            onClick = {}
        )
        // The fixed 240dp height gives the LazyColumn a bounded height to lay out in.
        Column(modifier = Modifier.height(240.dp)) {
            QcRadioListButtonGroup(
                itemList = itemList,
                showDivider = false,
                selectedRadioIndex = selectedRadioIndex,
                onSelectedItem = { selectedRadioIndex = it }
            )
        }
        Column(modifier = Modifier.height(240.dp)) {
            QcRadioListImageButtonGroup(
                itemList = itemList,
                imageList = imageList,
                selectedRadioIndex = selectedRadioIndex,
                onSelectedItem = { selectedRadioIndex = it }
            )
        }

    }
}

@Preview
@Composable
private fun QcRadioListButtonPreviewDarkMode() {
    // Reuses the whole light preview, with LocalDesignDarkMode set to true for everything inside
    // it.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcRadioListButtonPreview()
    }
}
