/*
 * Passes chart value selection to plain callbacks and turns the picked entry's x position into an
 * Int index.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.roundToInt

class HomeApplianceChartSelectionListener internal constructor(
    private val onSelect: (Int) -> Unit,
    private val onNothingSelect: () -> Unit,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry calls nothing. An x of 2.5 rounds to 3, and 2.4 rounds to 2.
        if (e != null) onSelect(e.x.roundToInt())
    }
    override fun onNothingSelected() { onNothingSelect() }
}
