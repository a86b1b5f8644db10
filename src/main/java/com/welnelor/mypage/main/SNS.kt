/*
 * Holds one external link per social service, plus the homepage, in three regional variants;
 * getSocialUrl reads the field that matches the stored region.
 */
package com.welnelor.mypage.main

/**
 * The constructor order is EU, AU, US, so each entry lists its links in that order.
 */
enum class SNS(val urlEU: String, val urlAU: String, val urlUS: String) {
    FACEBOOK("https://www.facebook.com/vendor.eu/",
        "https://www.facebook.com/vendor.worldwide/",
        "https://www.facebook.com/vendor.na/"
    ),
    LINKEDIN("https://www.linkedin.com/company/vendor-eu/",
        "https://www.linkedin.com/company/vendor-corporation/",
        "https://www.linkedin.com/company/vendor-northamerica"
    ),
    INSTAGRAM("https://www.instagram.com/vendor.eu/",
        "https://www.instagram.com/vendor/",
        "https://www.instagram.com/vendor.na/"
    ),
    HOMEPAGE("https://www.vendor-eu.example/",
        "https://vendor-au.example/",
        "https://us.vendor.example/"
    )
}
