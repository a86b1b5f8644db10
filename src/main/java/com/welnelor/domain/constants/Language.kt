/*
 * Supported languages, each with a locale code and a web code; the two differ only for ES ("es"
 * versus "mx"). The companion parses names, builds capitalised display names and picks which list
 * to offer.
 */
package com.welnelor.domain.constants

import java.util.Locale

enum class Language(
    val code: String,
    val webCode: String
) {
    English("en", "en"),
    FR("fr", "fr"),
    DE("de", "de"),
    PT("pt", "pt"),
    ES("es", "mx"),
    ;

    companion object {
        private val languageList = values().asList()
        private val usLanguageList = listOf(English, ES)
        fun parse(language: String): Language {
            // Matches the exact enum name, such as "FR", not the code "fr"; anything unmatched
            // falls back to English.
            return try { valueOf(language) }catch (e: IllegalArgumentException) { English }
        }

        fun getDisplayLanguage(language: Language): String {
            val locale = Locale(language.code)
            val languageName = locale.getDisplayLanguage(locale)
            return if (languageName.isNotEmpty()) {
                // Capitalises only the first character of the locale's own name, turning
                // "français" into "Français".
                languageName.substring(0, 1).uppercase() + languageName.substring(1)
            } else {
                ""
            }
        }

        fun getList(
            isUS: Boolean
        ): List<Language> {
            return if (isUS) {
                // US users are offered only English and ES.
                usLanguageList
            } else {
                languageList
            }
        }
    }
}
