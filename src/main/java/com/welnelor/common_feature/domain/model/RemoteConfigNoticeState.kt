/*
 * Groups one optional notice per language code, and each code stays null unless it is given.
 */
package com.welnelor.common_feature.domain.model

data class RemoteConfigNoticeState(
    val en: RemoteConfigNotice? = null,
    val de: RemoteConfigNotice? = null,
    val fr: RemoteConfigNotice? = null,
    val es: RemoteConfigNotice? = null,
    val pt: RemoteConfigNotice? = null,
)
