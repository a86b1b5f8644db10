/*
 * Draws a centered placeholder: a size-24 empty icon, an 8dp gap, then a small light gray label
 * read from string resources. The caller's modifier sizes the outer Box, which centers the column
 * within that area, and the column fills the width so both items sit on the horizontal center.
 */
package com.welnelor.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R

@Composable
fun EmptyTableResult(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Takes a fresh Modifier rather than the caller's, so any size or padding passed in
        // applies once, on the Box only.
        Column (
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            QIcon(
                icon = QIcons.Empty,
                size = IconSize.SIZE_24
            )

            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            QTextView(
                text = stringResource(R.string.empty),
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray33
            )
        }
    }

}
