/*
 * Builds a single-choice list from three layered composables. QRadioGroups lays the strings out in
 * a LazyColumn and marks a row selected when its index equals selectedRadioIndex. QRadioItem draws
 * one tappable row and forwards taps, and QRadioButton draws only the indicator. No selection
 * state is held here: the caller owns the index and must pass a new one back after onSelectedItem
 * for the highlight to move.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Radio 버튼 기본컴포넌트
 * @param isSelected - Radio Button 선택여부
 * @param modifier - 크기 등을 조절하는 Modifier
 */
@Composable
fun QRadioButton(
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // The Box fixes the indicator slot at 16dp. The inner radio is scaled to 0.7, which shrinks
    // its drawing without changing its layout size, and TopStart alignment pins it to the slot's
    // corner.
    Box(
        modifier = modifier
            .size(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With onClick set to null the radio only displays state and handles no clicks itself, so
        // taps fall through to the selectable row in QRadioItem.
        RadioButton(
            modifier = Modifier.scale(0.7f),
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.qPrimary,
                unselectedColor = MaterialTheme.colorScheme.gray33
            )
        )
    }
}

/**
 * Radio으로 선택해야하는 리스트의 아이템 
 * @param item - RadioButtons에 속해있는 아이템 하나
 * @param isSelected - 해당 아이템이 선택되었는지 여부를 확인
 * @param onSelectedItem - 해당 아이템이 선택되었을 때의 콜백
 * @param modifier - 사이즈 및 배경색 등의 Modifier
 */
@Composable
fun QRadioItem(
    item: String,
    isSelected: Boolean,
    onSelectedItem: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selected rows get a gray fill at 10% alpha, using the same 4dp rounding as the row clip.
    val selectedBackGround = Modifier
        .background(
            MaterialTheme.colorScheme.gray33.copy(alpha = 0.1f),
            shape = RoundedCornerShape(4.dp)
        )
    val unselectedBackGround = Modifier
        .background(MaterialTheme.colorScheme.transparent)
    // Modifier order matters here. Padding comes before height, so each row takes 56dp with the
    // 4dp gaps left unfilled. Clip comes before the background, so the fill gets rounded corners.
    // The selectable modifier gives the whole row click handling and radio-button accessibility
    // semantics.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(4.dp))
            .then(if (!isSelected) unselectedBackGround else selectedBackGround)
            .selectable(
                selected = isSelected,
                onClick = { onSelectedItem() },
                role = Role.RadioButton
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier.width(16.dp)
        )
        // Weight 1f lets the text take all remaining width, which pushes the indicator to the
        // right edge between the two 16dp spacers.
        QTextView(
            modifier = Modifier.weight(1f),
            text = item,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71
        )
        QRadioButton(isSelected = isSelected)
        Spacer(
            modifier = Modifier.width(16.dp)
        )
    }
}

/**
 *  한개이상의 옵션리스트
 *  @param modifier - 사이즈 및 배경 색등의 Modifier
 *  @param selectedRadioIndex - Radio로 선택한 아이템의 index
 *  @param itemLists - RadioButtons에 속하는 아이템 리스트들
 *  @param onSelectedItem - 해당 아이템이 선택되었을 때의 콜백
 */
@Composable
fun QRadioGroups(
    modifier: Modifier = Modifier,
    selectedRadioIndex: Int = 0,
    itemLists: List<String>,
    onSelectedItem: (Int) -> Unit
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Selection is decided by index alone, so with the default of 0 the first item starts
        // selected. An index outside 0..lastIndex, such as -1, highlights no row. The callback
        // reports the index rather than the string, so duplicate strings stay distinguishable.
        itemsIndexed(itemLists) { index, item ->
            QRadioItem(
                item = item,
                isSelected = index == selectedRadioIndex,
                onSelectedItem = {
                    onSelectedItem(index)
                }
            )
            // Dividers go only between rows: with three items they follow index 0 and 1, but not
            // the last item at index 2.
            if (itemLists.lastIndex != index) {
                Gray25Divider(thickness = 1.dp)
            }
        }
    }
}

@Preview
@Composable
fun QRadioPreview() {
    var state by remember {
        mutableStateOf("A")
    }
    val list = listOf("A", "B", "C")
    Column(modifier = Modifier.background(Color.White)) {
        // No selectedRadioIndex is passed, so the preview shows "A" selected through the default
        // index 0.
        QRadioGroups(
            itemLists = list,
            onSelectedItem = {}
        )
    }
}
