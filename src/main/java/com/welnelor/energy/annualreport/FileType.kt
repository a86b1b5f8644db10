/*
 * File formats; any ordinal outside 0..1, such as 5, maps to PDF.
 */
package com.welnelor.energy.annualreport

enum class FileType {
    PDF,
    Excel;

    companion object {
        fun getByOrdinal(ordinal: Int): FileType = if (ordinal in 0..values().lastIndex) values()[ordinal] else PDF
    }
}
