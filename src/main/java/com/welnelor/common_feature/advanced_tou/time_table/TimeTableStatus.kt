/*
 * Lists the time table's states, with overlapped variants for adding and editing.
 */
package com.welnelor.common_feature.advanced_tou.time_table

enum class TimeTableStatus {
    Adding,
    Editing,
    Saving,
    Saved,
    None,
    AddingOverlapped,
    EditingOverlapped,
}
