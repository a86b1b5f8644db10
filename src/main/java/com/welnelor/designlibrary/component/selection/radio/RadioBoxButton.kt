/*
 * Draws box-shaped radio buttons and two vertical groups built from them, plus previews.
 * QcRadioBoxButton holds no state: the caller passes selected and enabled, and it picks its border
 * and background from those two flags. It then hands the text, description and image settings to
 * RadioStartGrid or RadioEndGrid, according to radioPosition. Both groups loop over itemList and
 * mark a row selected when its index equals selectedRadioIndex. They report clicks only through
 * onSelectedItem(index), so the caller must store that index and pass it back before the selection
 * moves.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray15
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary

/**
 * 박스 형태의 라디오 버튼
 *
 * @param radioPosition - [RadioPosition.Start] :: 라디오 버튼이 텍스트 앞에 위치
 *                      - [RadioPosition.End] :: 라디오 버튼이 텍스트 뒤에 위치
 *
 * @param imageSize - 라디오 버튼 앞 이미지의 사이즈
 *
 * @param imageColor - 라디오 버튼 앞 이미지의 색상
 *
 * @param imageSelectedColor - 라디오 버튼 앞 이미지가 선택 되었을 때, 색상
 */
@Composable
fun QcRadioBoxButton(
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    radioPosition: RadioPosition = RadioPosition.Start,
    textFontSize: TextUnit = 16.sp,
    textFontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    description: String? = null,
    enabled: Boolean = true,
    image: QcImageRes? = null,
    imageSize: ImageSize? = null,
    imageColor: Color? = null,
    imageSelectedColor: Color? = MaterialTheme.colorScheme.qPrimary,
    onRadioButtonClicked: () -> Unit,
) {
    // Clip comes first, so the click ripple and the background follow the 12dp rounded corners.
    // Clickable sits before padding, so the padded area is tappable too. Three looks are chosen:
    // selected and enabled gives a qPrimary border on primaryOp10, and enabled but unselected
    // gives a gray25 border on qBackground. Any disabled button gets only a gray15 fill, so a
    // disabled selected button looks the same as a disabled unselected one. Padding is 20dp only
    // for a description with non-blank text; null, "" or "  " all give 16dp.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled) { onRadioButtonClicked() }
            .then(
                if (selected && enabled)
                    Modifier
                        .roundBorder(MaterialTheme.colorScheme.qPrimary)
                        .background(AppColors.primaryOp10)
                else if (!selected && enabled)
                    Modifier
                        .roundBorder(MaterialTheme.colorScheme.gray25)
                        .background(MaterialTheme.colorScheme.qBackground)
                else
                    Modifier.background(MaterialTheme.colorScheme.gray15)

            )
            .padding(if (description != null && description.isNotBlank()) 20.dp else 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (radioPosition) {
            RadioPosition.Start -> {
                RadioStartGrid(
                    selected = selected,
                    text = text,
                    textFontSize = textFontSize,
                    textFontType = textFontType,
                    textColor = textColor,
                    description = description,
                    textAlign = textAlign,
                    image = image,
                    imageSize = imageSize,
                    imageColor = imageColor,
                    imageSelectedColor = imageSelectedColor
                )
            }

            // Only the Start branch receives image, imageSize, imageColor and imageSelectedColor.
            // RadioEndGrid is called without them, so image arguments given to an End button are
            // not passed on.
            RadioPosition.End -> {
                RadioEndGrid(
                    selected = selected,
                    text = text,
                    textFontSize = textFontSize,
                    textFontType = textFontType,
                    textColor = textColor,
                    description = description,
                    textAlign = textAlign
                )
            }
        }
    }
}


/**
 * 박스 형태의 라디오 버튼 리스트
 *
 * @param radioPosition - [RadioPosition.Start] :: 라디오 버튼이 텍스트 앞에 위치
 *                      - [RadioPosition.End] :: 라디오 버튼이 텍스트 뒤에 위치
 *
 * @param descriptionList - list 별 설명 문구 (index 가 같은 항목의 설명)
 *
 * @param useDivider - [true] 라디오 버튼 리스트 사이의 간격이 Gray25 색상의 divider 와 vertical-spacing 을 가지는 형태
 *                  - [false] 라디오 버튼 리스트 사이의 간격이 vertical spacer 를 가지는 형태
 *
 * @param selectedRadioIndex - default :: 0번째 index 가 선택
 *
 * @param disabledIndexList - 비활성화 시키고 싶은 라디오 버튼의 index 리스트
 *
 * @param verticalSpace - 라디오 버튼 리스트 사이의 간격 크기 ([useDivider] 가 false 일 때)
 */
@Composable
fun QcRadioBoxButtonGroup(
    itemList: List<String>,
    modifier: Modifier = Modifier,
    textFontSize: TextUnit = 16.sp,
    textFontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    radioPosition: RadioPosition = RadioPosition.Start,
    descriptionList: List<String>? = null,
    useDivider: Boolean = false,
    selectedRadioIndex: Int = 0,
    disabledIndexList: List<Int>? = null,
    verticalSpace: Dp = 16.dp,
    onSelectedItem: (index: Int) -> Unit,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item yields one button. Because selected is index == selectedRadioIndex, at most
        // one row is selected, and an index outside 0 until itemList.size, such as -1, selects
        // none. Enabled is computed as contains(index) != true. With a null disabledIndexList this
        // compares null with true, so every item is enabled. With listOf(1), only index 1 is
        // disabled.
        itemList.forEachIndexed { index, text ->

            val enabled = disabledIndexList?.contains(index) != true
            // Descriptions pair with items by index. A shorter list leaves the extra items without
            // one: with 2 descriptions and 4 items, indices 2 and 3 get null because index > size
            // - 1. An empty list gives size - 1 = -1, so every item gets null.
            val description = descriptionList?.let {
                if (index > it.size - 1)
                    null
                else
                    it[index]
            }

            // The callback checks enabled again, on top of clickable(enabled), so onSelectedItem
            // never fires for an index in disabledIndexList. No image arguments are passed, so
            // they keep their defaults.
            QcRadioBoxButton(
                selected = (index == selectedRadioIndex),
                text = text,
                radioPosition = radioPosition,
                textFontSize = textFontSize,
                textFontType = textFontType,
                textColor = textColor,
                textAlign = textAlign,
                description = description,
                enabled = enabled,
                onRadioButtonClicked = { if (enabled) onSelectedItem(index) }
            )

            // A separator follows every item except the last, so n items get n - 1 separators. The
            // divider is 1dp thick with 4dp above and below, about 9dp in total, and it ignores
            // verticalSpace. Without the divider, a Spacer of verticalSpace (16dp by default)
            // separates the rows.
            if (index != itemList.size - 1) {
                if (useDivider)
                    Gray25Divider(
                        modifier = Modifier.padding(vertical = 4.dp),
                        thickness = 1.dp
                    )
                else
                    Spacer(modifier = Modifier.size(verticalSpace))
            }
        }
    }

}


/**
 * 이미지가 맨 앞에 위치한 라디오 버튼 리스트
 */
@Composable
fun QcRadioBoxImageButtonGroup(
    itemList: List<String>,
    imageList: List<QcImageRes>,
    modifier: Modifier = Modifier,
    selectedRadioIndex: Int = 0,
    textFontSize: TextUnit = 16.sp,
    textFontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    useDivider: Boolean = false,
    disabledIndexList: List<Int>? = null,
    verticalSpace: Dp = 16.dp,
    onSelectedItem: (index: Int) -> Unit,
) {

    // Runs the same loop as QcRadioBoxButtonGroup, with images in place of descriptions. Because
    // radioPosition is not passed, every row uses RadioPosition.Start, which is the branch that
    // forwards the image.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        itemList.forEachIndexed { index, text ->

            val enabled = disabledIndexList?.contains(index) != true

            // An imageList shorter than itemList leaves the trailing rows without an image. In the
            // list preview, four items meet three images, so item D at index 3 (3 > 3 - 1) gets
            // null.
            val image = if (index > imageList.size - 1)
                null
            else
                imageList[index]

            // No description is passed, so it stays null and every row in this group uses the 16dp
            // padding.
            QcRadioBoxButton(
                selected = (index == selectedRadioIndex),
                text = text,
                textFontSize = textFontSize,
                textFontType = textFontType,
                textColor = textColor,
                textAlign = textAlign,
                image = image,
                enabled = enabled,
                onRadioButtonClicked = { if (enabled) onSelectedItem(index) }
            )

            // The separator rules match QcRadioBoxButtonGroup, with none after the last row.
            if (index != itemList.size - 1) {
                if (useDivider)
                    Gray25Divider(
                        modifier = Modifier.padding(vertical = 4.dp),
                        thickness = 1.dp
                    )
                else
                    Spacer(modifier = Modifier.size(verticalSpace))
            }
        }
    }

}


// ************************************* PREVIEW *************************************
@Composable
@Preview(
    name = "Preview",
    device = "spec:width=360dp,height=800dp",
    showBackground = true,
    showSystemUi = true
)
/**
 * Shows one selected button with the Wifi image and 12sp SemiBold text inside QcPreview. imageSize
 * is passed as null, which matches the parameter default.
 */
internal fun QcRadioBoxButtonPreview() {
    QcPreview(
        content = {
            QcRadioBoxButton(
                selected = true,
                text = "Label",
                textFontSize = 12.sp,
                textFontType = FontWeight.SemiBold,
                textColor = MaterialTheme.colorScheme.gray71,
                image = QcImages.Wifi,
                imageSize = null,
                imageSelectedColor = MaterialTheme.colorScheme.qPrimary,
                onRadioButtonClicked = {}
            )
        }
    )
}

@Composable
@Preview(
    name = "Preview",
    device = "spec:width=360dp,height=800dp",
    showBackground = true,
    showSystemUi = true
)
private fun QcRadioBoxButtonPreviewDarkMode() {
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
    }
}

@Composable
@Preview(
    name = "Preview_List",
    device = "spec:width=1512px,height=2688px,dpi=560",
    showBackground = true,
    showSystemUi = true
)
/**
 * Stacks the image group above the End-position text group, 20dp apart, both built from the same
 * four labels.
 */
internal fun QcRadioBoxButtonListPreview() {

    val testItemList: List<String> =
        listOf("A", "B", "C", "D")

    val testImageList: List<QcImageRes> =
        listOf(QcImages.Wifi, QcImages.Usb, QcImages.CellularOn)

    // Both groups read and write this one selectedIndex, so tapping a row in either group moves
    // the selection in both. Remember keeps the value across recompositions of the preview.
    var selectedIndex by remember { mutableIntStateOf(0) }

    QcPreview(content = {

        QcRadioBoxImageButtonGroup(
            itemList = testItemList,
            imageList = testImageList,
            selectedRadioIndex = selectedIndex,
            onSelectedItem = { selectedIndex = it }
        )

        Spacer(modifier = Modifier.height(20.dp))

        QcRadioBoxButtonGroup(
            itemList = testItemList,
            radioPosition = RadioPosition.End,
            selectedRadioIndex = selectedIndex,
            onSelectedItem = { selectedIndex = it }
        )


    })
}

@Composable
@Preview(
    name = "Preview_List",
    device = "spec:width=1512px,height=2688px,dpi=560",
    showBackground = true,
    showSystemUi = true
)
private fun QcRadioBoxButtonListPreviewDarkMode() {

    CompositionLocalProvider(LocalDesignDarkMode provides true) {
    }

}
