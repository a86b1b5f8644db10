package com.welnelor.core.util

import java.util.Locale

object CountryCodeNumUtil {
    /**
     * mapOf keeps insertion order, so list positions match what getCountryRegionCodeList returns.
     */
    private val allCountries = mapOf(
        "AU" to 61, // Australia
        "AT" to 43, // Austria
        "BR" to 55, // Brazil
        "CA" to 1,  // Canada
        "CL" to 56, // Chile
        "CN" to 86, // China
        "FR" to 33, // France
        "DE" to 49, // Germany
        "GR" to 30, // Greece
        "HU" to 36, // Hungary
        "IT" to 39, // Italy
        "JP" to 81, // Japan
        "KR" to 82, // Korea
        "MY" to 60, // Malaysia
        "NL" to 31, // Netherlands
        "PH" to 63, // Philippines
        "PL" to 48, // Poland
        "PT" to 351, // Portugal
        "ES" to 34, // Spain
        "CH" to 41, // Switzerland
        "TR" to 90, // Turkey
        "GB" to 44, // United Kingdom
        "US" to 1,  // United States
        "VN" to 84, // Vietnam
        "NZ" to 64, // New Zealand
        "IE" to 353 // Ireland
    )

    /**
     * Same entries as allCountries, but with US moved to the front.
     */
    private val countriesForUS = mapOf(
        "US" to 1,  // United States
        "AU" to 61, // Australia
        "AT" to 43, // Austria
        "BR" to 55, // Brazil
        "CA" to 1,  // Canada
        "CL" to 56, // Chile
        "CN" to 86, // China
        "FR" to 33, // France
        "DE" to 49, // Germany
        "GR" to 30, // Greece
        "HU" to 36, // Hungary
        "IT" to 39, // Italy
        "JP" to 81, // Japan
        "KR" to 82, // Korea
        "MY" to 60, // Malaysia
        "NL" to 31, // Netherlands
        "PH" to 63, // Philippines
        "PL" to 48, // Poland
        "PT" to 351, // Portugal
        "ES" to 34, // Spain
        "CH" to 41, // Switzerland
        "TR" to 90, // Turkey
        "GB" to 44, // United Kingdom
        "VN" to 84, // Vietnam
        "NZ" to 64, // New Zealand
        "IE" to 353 // Ireland
    )

    fun getCountryRegionCodeList(
        isUS: Boolean,
        language: String
    ): List<String> {
        val countries = if (isUS) countriesForUS else allCountries
        // The region code also serves as the language, though only the country name is shown. For
        // example, "US" with language "en" gives "United States +1".
        return countries.map { (regionCode, countryCode) ->
            val countryName = Locale(regionCode, regionCode).getDisplayCountry(Locale(language))
            "$countryName +$countryCode"
        }
    }

    fun getCountryRegionCode(
        isUS: Boolean,
        selectedRegionIndex: Int
    ): String {
        val countries = if (isUS) countriesForUS else allCountries
        // The index must come from the list built with the same isUS, and an out-of-range index
        // throws IndexOutOfBoundsException. CA and US both yield "1".
        return countries.toList()[selectedRegionIndex].second.toString()
    }

    fun getCountryName(countryCode: String, locale: Locale = Locale("en")) : String {
        // An empty language means only the country is resolved. Locale falls back to the code
        // itself when it has no display name.
        val countryName = Locale("", countryCode).getDisplayCountry(locale)

        return countryName
    }
}
