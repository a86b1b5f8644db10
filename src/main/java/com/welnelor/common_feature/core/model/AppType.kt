/*
 * Names the app variant, with NONE used until one is set.
 */
package com.welnelor.common_feature.core.model

enum class AppType {
    PRO,
    HOME,
    NONE
}
