/*
 * Draws a bold-ish title above a lighter description for use as a grid cell, plus a preview that
 * fills a two-column staggered grid with such cells. The description is drawn by QCountTextView
 * when isCount is set, otherwise by QTextView, with identical size, weight and start alignment.
 * isNotLastAlone chooses the cell's ending: true gives the description 12dp bottom padding, false
 * drops that padding and draws a gray divider 12dp below instead.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun QGridText(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    isNotLastAlone: Boolean = true,
    isCount: Boolean = false
) {
    // The 16dp top padding is added on top of any padding already in the caller's modifier, and
    // spacedBy puts 4dp between title, description and divider.
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        QTextView(
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        if (isCount) {
            QCountTextView(
                modifier = Modifier.padding(bottom = if (isNotLastAlone) 12.dp else 0.dp),
                text = description,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start,
            )
        } else {
            QTextView(
                modifier = Modifier.padding(bottom = if (isNotLastAlone) 12.dp else 0.dp),
                text = description,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start,
            )
        }
        // Reached only when isNotLastAlone is false, so the divider's 12dp top padding stands in
        // for the description's missing bottom padding.
        if (!isNotLastAlone) {
            Gray25Divider(modifier = Modifier
                .padding(top = 12.dp)
                .height(1.dp)
            )
        }
    }
}

@Composable
fun QGridPreview() {
    val test: List<String> = listOf("BONG", "CDE", "FFF")

    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed(2) gives two equal-width columns, so the three list entries lay out as two cells
        // on the first row and one on the second.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2)
        ) {
            // The list entry itself is unused; every cell shows the same fixed title and long
            // description.
            items(test) {
                QGridText(title = "TEST", description = "ABCDEFGfdjkfjdkjfdkfjdkfjdkfjdkfjdkfjdkfjdkfjdfjdk")
            }
        }
    }
}
