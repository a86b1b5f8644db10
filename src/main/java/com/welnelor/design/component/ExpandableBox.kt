/*
 * Draws a rounded, bordered card with a header row (caller-supplied title plus a toggle button)
 * and a body that animates in and out below it. The component holds no expansion state itself: the
 * caller passes isExpanded and must change it in onExpand, as the preview does with a remembered
 * boolean, or clicking the button changes nothing.
 */
package com.welnelor.design.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.design.util.IconUtil

// 펼침/접힘 시 콘텐츠가 슬라이딩되며 보이는 기본 뼈대 UI

@Composable
fun ExpandableBox(
    modifier: Modifier = Modifier,
    titleContent: @Composable () -> Unit,
    isExpanded: Boolean = false,
    onExpand: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Clipping to this shape keeps all children, including the animating body, inside the rounded
    // corners.
    val fakeShape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .clip(fakeShape)
            .gray23Border(12.dp)
    ) {
        // The header's height is fixed at 40.dp plus 8.dp vertical padding, and SpaceBetween
        // pushes the title to the start and the button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            titleContent()
            // A click only calls onExpand; the box opens or closes when the caller recomposes it
            // with a new isExpanded.
            IconButton(
                onClick = onExpand,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(40.dp)
            ) {
                // The icon resource is picked by IconUtil.isExpanded from the current flag, so it
                // follows the state the caller passes in.
                Image(
                    painter = painterResource(IconUtil.isExpanded(isExpanded)),
                    contentDescription = ""
                )
            }
        }
        // Fade plus vertical expand or shrink animates the body's height, so layout below the box
        // moves gradually; after the exit animation the body leaves composition.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // There is no top padding because the header's 8.dp bottom padding already separates
            // the body.
            Column(
                Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp, bottom = 16.dp
                    )
                    .fillMaxWidth()
            ) {
                content()
            }
        }
    }
}

@Preview
@Composable
fun ExpandableBoxPreview() {
    // The remembered flag takes the caller's role: onExpand negates it, so each click flips
    // between collapsed and expanded.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        Modifier
            .size(400.dp)
            .background(MaterialTheme.colorScheme.qBackground)
            .padding(10.dp)
    ) {
        ExpandableBox(titleContent = {
            Text(text = "Title")
        }, isExpanded = isExpanded,
            onExpand = {
                isExpanded = !isExpanded
            }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(text = "Content")
            }
        }
    }
}
