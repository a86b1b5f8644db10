/*
 * Draws radio-choice rows in Compose: one row with a radio dot, text and an optional trailing
 * image, plus two lazy-list wrappers that stack such rows from a list of strings or of text/icon
 * pairs. The wrappers hold no selection state. They compare each row's position with the index
 * passed in and report taps by position through a callback, so the caller must store the chosen
 * index and pass it back for the highlight to move. Rows in a list are separated either by a
 * divider or by a fixed spacer.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R

/**
 * Radio box 버튼
 * - [isSelected] radio item 선택 표시
 * - [text] 표현 텍스트
 * - [colorType] 색상 타입 (Primary, Gray)
 * - [onRadioButtonClicked] 버튼 눌렀을 때 event
 */
@Composable
fun QRadioBoxButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    text: String,
    colorType : RadioBoxColorType = RadioBoxColorType.QPrimary,
    icon : Int? = null,
    iconSize : Dp = 32.dp,
    iconTint: Color? = null,
    onRadioButtonClicked: () -> Unit
) {
    // Primary style: selectable with Role.RadioButton makes the whole row the tap target and gives
    // it radio semantics. The 1dp border switches between qPrimary and gray25, and a selected row
    // is filled with qPrimary at 10% alpha.
    val qPrimaryModifier = Modifier
        .selectable(
            selected = isSelected,
            role = Role.RadioButton,
            onClick = onRadioButtonClicked
        )
        .border(
            width = 1.dp,
            color = if(isSelected) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray25,
            shape = RoundedCornerShape(12.dp)
        )
        .background(if (isSelected) MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.qBackground)

    // Gray style has no border, so selection shows only through the fill changing from qBackground
    // to gray15.
    val grayModifier = Modifier
        .selectable(
            selected = isSelected,
            role = Role.RadioButton,
            onClick = onRadioButtonClicked
        )
        .background(if (isSelected) MaterialTheme.colorScheme.gray15 else MaterialTheme.colorScheme.qBackground)

    // The clip comes before the style chain, so the background fill drawn by the chosen style
    // stays inside the 12dp rounded corners. The Row adds its 16dp padding after this, so the
    // padding sits inside the border and fill.
    val finalModifier = modifier
        .clip(shape = RoundedCornerShape(12.dp))
        .then(
            when(colorType) {
                RadioBoxColorType.QPrimary -> qPrimaryModifier
                RadioBoxColorType.Gray -> grayModifier
            }
        )

    // radio box button ui
    Row(
        modifier = finalModifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the dot takes no taps of its own and every tap goes to the row's
        // selectable. The 0.8 scale shrinks only the drawing, not the measured size.
        RadioButton(
            modifier = Modifier.scale(0.8f).padding(end = 12.dp),
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.qPrimary,
                unselectedColor = MaterialTheme.colorScheme.gray33
            )
        )

        // weight(1f) gives the text all width the dot and icon leave free, so long text wraps and
        // the icon stays at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            QTextView(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }

        // The spacer and image appear only when a drawable id is given. The tint filter is applied
        // only when iconTint is non-null; otherwise the drawable keeps its own colors.
        icon?.let {
            Spacer(modifier = Modifier.size(12.dp))
            Image(
                modifier = Modifier.padding(end = 4.dp).size(iconSize),
                painter = painterResource(id = icon),
                contentDescription = "radioIcon",
                colorFilter = iconTint?.let{ ColorFilter.tint(iconTint) },
            )
        }
    }
}

/**
 * radio button with lazy column
 * - [colorType] 색상 타입 (Primary, Gray)
 * - [isDividerExist] divider 구분선 존재 여부
 * - [selectedRadioIndex] radio item 선택 표시
 * - [itemLists] 표현 텍스트 리스트
 * - [onSelectedItem] [`선택한 아이템 Index`] 이벤트 콜백
 */
@Composable
fun RadioButtonGroup(
    modifier: Modifier = Modifier,
    colorType : RadioBoxColorType = RadioBoxColorType.QPrimary,
    isDividerExist: Boolean = false,
    selectedRadioIndex : Int = 0,
    itemLists: List<String>,
    verticalSpace: Dp = 16.dp,
    onSelectedItem: (index:Int) -> Unit
) {
    // Each lazy item emits a row and its separator together, and the index sent to onSelectedItem
    // is the position in itemLists. With the default selectedRadioIndex of 0 the first row starts
    // selected; an index outside the list, such as -1, leaves every row unselected.
    LazyColumn(modifier) {
        itemsIndexed(itemLists) { index: Int, item: String ->
            QRadioBoxButton(
                isSelected = index == selectedRadioIndex,
                text = item,
                colorType = colorType,
                onRadioButtonClicked = {
                    onSelectedItem(index)
                }
            )

            // A separator is added only between items, never after the last. For three items that
            // gives two separators, either a divider or a verticalSpace spacer.
            if(index != itemLists.size - 1){
                // A divider replaces the spacer rather than adding to it, so verticalSpace is
                // ignored here. The gap becomes the 1dp line plus 4dp above and below.
                if (isDividerExist) {
                    Gray25Divider(
                        modifier = Modifier.padding(vertical = 4.dp),
                        thickness = 1.dp
                    )
                }else{
                    Spacer(modifier = Modifier.size(verticalSpace))
                }
            }
        }
    }
}

/**
 * Works like RadioButtonGroup, but each item pairs its text with an optional drawable id for the
 * trailing image. iconSize and iconTint apply to every row. A null selectedRadioIndex shows no row
 * as selected.
 */
@Composable
fun RadioBoxButtonWithIconGroup(
    modifier: Modifier = Modifier,
    colorType : RadioBoxColorType = RadioBoxColorType.QPrimary,
    isDividerExist: Boolean = false,
    selectedRadioIndex : Int? = 0,
    iconSize : Dp,
    iconTint: Color? = null,
    itemLists: List<Pair<String, Int?>>,
    verticalSpace: Dp = 16.dp,
    onSelectedItem: (index:Int) -> Unit
) {
    LazyColumn(modifier) {
        // A null second value in a pair means that row has no icon, while the other rows keep
        // theirs.
        itemsIndexed(itemLists) { index: Int, item: Pair<String, Int?> ->
            QRadioBoxButton(
                isSelected = if (selectedRadioIndex == null) false else index == selectedRadioIndex,
                text = item.first,
                colorType = colorType,
                icon = item.second,
                iconSize = iconSize,
                iconTint = iconTint,
                onRadioButtonClicked = {
                    onSelectedItem(index)
                }
            )

            // Separators follow the same between-items-only rule as RadioButtonGroup.
            if(index != itemLists.size - 1){
                if (isDividerExist) {
                    Gray25Divider(
                        modifier = Modifier.padding(vertical = 4.dp),
                        thickness = 1.dp
                    )
                }else{
                    Spacer(modifier = Modifier.size(verticalSpace))
                }
            }
        }
    }
}

/**Radio 버튼 미리보기*/
@Composable
@Preview
fun RadioBoxButtonPreview() {
    // A fixed 800dp box with 20dp gaps holds all the variants.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.qBackground)
            .padding(30.dp)
            .size(800.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The long text checks that the weighted text column wraps inside the row.
        QRadioBoxButton(
            isSelected = true,
            text = "Test Radio 에러케이스를 나타냅니다. 하이하이 방가",
            onRadioButtonClicked = {}
        )
        QRadioBoxButton(
            isSelected = true,
            text = "Test Radio",
            icon = R.drawable.ic_wifi_level2,
            iconSize = 20.dp,
            onRadioButtonClicked = {}
        )
        QRadioBoxButton(
            isSelected = false,
            text = "Test Radio",
            onRadioButtonClicked = {}
        )
        QRadioBoxButton(
            isSelected = false,
            text = "Test Radio",
            colorType = RadioBoxColorType.Gray,
            onRadioButtonClicked = {}
        )
        QRadioBoxButton(
            isSelected = true,
            text = "Test Radio",
            colorType = RadioBoxColorType.Gray,
            icon = R.drawable.ic_wifi_on,
            onRadioButtonClicked = {}
        )
        // Defaults here: the first item is selected, Primary colors are used, and rows are spaced
        // 16dp apart.
        RadioButtonGroup(
            itemLists = listOf("A","B","C"),
            onSelectedItem = {}
        )
        // Gray style with dividers, so each gap is a 1dp line with 4dp padding above and below.
        RadioButtonGroup(
            colorType = RadioBoxColorType.Gray,
            isDividerExist = true,
            itemLists = listOf("A","B","C"),
            onSelectedItem = {}
        )

    }
}
