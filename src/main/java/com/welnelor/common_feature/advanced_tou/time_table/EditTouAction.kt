/*
 * Sends an edit click to onClickEdit with the touType held when it is invoked.
 */
package com.welnelor.common_feature.advanced_tou.time_table

internal class EditTouAction(
    private val uiState: TimeTableUIState
) : () -> Unit {
    override fun invoke() {
        uiState.onClickEdit(uiState.touType)
    }
}
