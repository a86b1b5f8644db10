/*
 * Draws a full-width tinted panel with rounded corners, holding an icon followed by message text,
 * for info, error or warning notices. TextPanel shows one string and TextsPanel shows a vertical
 * stack of strings. Each maps TextPanelType to both a background color and an icon through its own
 * exhaustive `when`, so the two mappings must be kept in step if a type is added or changed. The
 * preview shows every type in one column.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 백그라운드가 글자 길이에 따라 변화하는 TextPanel
 */
@Composable
fun TextPanel(
    type: TextPanelType,
    text: String,
    modifier: Modifier = Modifier
) {
    // Each TextPanelType branch picks a translucent tint from the theme's color scheme. The `when`
    // is exhaustive with no else branch, so a new enum entry fails to compile until it is mapped
    // here.
    val color = when(type){
        TextPanelType.Info -> MaterialTheme.colorScheme.gray44Trans
        TextPanelType.Error -> MaterialTheme.colorScheme.redTrans
        TextPanelType.Warning -> MaterialTheme.colorScheme.tangerineTrans
    }

    // The caller's modifier comes first, then width is forced to full. Background is applied
    // before padding, so the tint and the 8dp corners also cover the 16dp by 14dp inset around the
    // content. Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier = modifier.fillMaxWidth()
            .background(
                color = color,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // The icon follows the same type choice as the color above, so info and warning panels
        // differ in icon as well as tint.
        val icon = when(type){
            TextPanelType.Info -> QIcons.InfoSerif
            TextPanelType.Error -> QIcons.Error
            TextPanelType.Warning -> QIcons.InfoSerifWarning
        }
        QIcon(
            icon = icon,
            size = IconSize.SIZE_18
        )
        // Fixed 8dp gap between the 18-size icon and the text.
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        QTextView(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
    }
}
/**
 * Builds the same frame as TextPanel but renders each list entry as its own text view. An empty
 * list leaves only the icon inside the padded background.
 */
@Composable
fun TextsPanel(
    type: TextPanelType,
    texts: List<String>,
    modifier: Modifier = Modifier
) {
    val color = when(type){
        TextPanelType.Info -> MaterialTheme.colorScheme.gray44Trans
        TextPanelType.Error -> MaterialTheme.colorScheme.redTrans
        TextPanelType.Warning -> MaterialTheme.colorScheme.tangerineTrans
    }

    Row(
        modifier = modifier.fillMaxWidth()
            .background(
                color = color,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        val icon = when(type){
            TextPanelType.Info -> QIcons.InfoSerif
            TextPanelType.Error -> QIcons.Error
            TextPanelType.Warning -> QIcons.InfoSerifWarning
        }
        QIcon(
            icon = icon,
            size = IconSize.SIZE_18
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        // spacedBy adds 8dp only between entries, so three strings give two gaps, or 16dp of extra
        // height.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ){
            // Entries are drawn in list order, with no separator or trimming.
            texts.forEach { text ->
                QTextView(
                    text = text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
/**
 * The fixed 602 by 500 dp canvas makes the long sample strings wrap, so multi-line layout can be
 * checked.
 */
@Preview(
    widthDp = 602,
    heightDp = 500
)
@Composable
fun TextPanelPreview(){
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        TextPanel(
            type = TextPanelType.Info,
            text = "When Storm Cover is enabled and severe weather alert is issued, this mode will automatically prioritize charging the battery to maximum capacity to provide backup protection during potential grid outages. ",
        )
        TextPanel(
            type = TextPanelType.Error,
            text = "Hurricane Warning\nAug 1, 2024 (13:00) - Aug 1, 2024 (15:00) ",
        )
        // The warning sample splits one sentence across three entries, which shows the gaps that
        // the Column puts between them.
        TextsPanel(
            type = TextPanelType.Warning,
            texts = listOf(
                "When Storm Cover is enabled and severe weather alert is issued, ",
                "this mode will automatically prioritize charging the battery to maximum capacity",
                " to provide backup protection during potential grid outages. "
            )
        )
    }
}
