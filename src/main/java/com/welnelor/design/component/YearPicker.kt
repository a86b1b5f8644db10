/*
 * Shows a three-column grid of year cells and reports the tapped year through onSelect. YearPicker
 * builds a fixed list of years and passes each year to YearItem. For each cell it works out two
 * flags: whether the cell is selected, and whether it lies outside startYear..lastYear. YearItem
 * draws a filled circle for the selected year. It disables clicks and dims the text for
 * out-of-range years.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun YearPicker(
    selectedYear: Int,
    startYear: Int,
    lastYear: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list always holds the twelve years 2020 through 2031, which fill four rows of three.
    // remember keeps it across recompositions, and startYear and lastYear only decide which cells
    // are enabled, not which appear.
    val years = remember { (2020..2031).toList() }
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(
            count = years.size,
            contentType = {
                null
            }
        ) {
            val year = years[it]
            // With startYear 2022 and lastYear 2029, the 2021 cell is disabled and the 2025 cell
            // is tappable.
            YearItem(
                text = year.toString(),
                isSelected = selectedYear == year,
                isNotSelectable = year < startYear || year > lastYear,
                onYearItemSelect = {
                    onSelect(year)
                }
            )
        }
    }
}

@Composable
fun YearItem(
    text: String,
    isSelected: Boolean,
    isNotSelectable: Boolean,
    onYearItemSelect: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(CircleShape)
            .then(
                if (isSelected) {
                    // Because clip comes before background, the fill takes the circle shape;
                    // unselected cells get no fill at all.
                    Modifier.background(MaterialTheme.colorScheme.qPrimary)
                } else {
                    Modifier
                }
            )
            .clickable(
                enabled = !isNotSelectable,
                onClick = onYearItemSelect
            ),
        contentAlignment = Alignment.Center
    ) {
        QTextView(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = when {
                // Selection is checked first, so a selected year outside the range keeps the
                // selected text color rather than the dimmed one.
                isSelected -> MaterialTheme.colorScheme.gray17
                isNotSelectable -> MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f)
                else -> MaterialTheme.colorScheme.gray71
            }
        )
    }
}
