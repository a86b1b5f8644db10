/*
 * Pairs each report language with a display title and a short code, and turns a stored ordinal
 * back into a language.
 */
package com.welnelor.energy.annualreport

enum class ReportLanguage(val title: String, val code: String) {
    EnglishUS("English(US)", "EN"),
    German("Deutsch", "DE"),
    French("Français", "FR"),
    Italian("Italiano", "IT"),
    EnglishEU("English(EU)", "EU"),
    Korean("한국어", "KO"),
    Portuguese("Português", "PT");

    companion object {
        fun getByOrdinal(ordinal: Int): ReportLanguage {
            val values = values()
            // Out-of-range ordinals, such as -1 or 7, fall back to German.
            return if (ordinal < 0 || ordinal > values.lastIndex) German
            else values[ordinal]
        }
    }
}
