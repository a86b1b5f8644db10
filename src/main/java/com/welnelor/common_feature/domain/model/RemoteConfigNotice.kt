/*
 * Holds one notice's title, description, type, info and whether to show a button.
 */
package com.welnelor.common_feature.domain.model

data class RemoteConfigNotice(
    val title: String,
    val description: String,
    val type: String,
    val info: String,
    val isShowButton: Boolean,
)
