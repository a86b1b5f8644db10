/*
 * Holds a notice's title, contents and target, each as a plain string.
 */
package com.welnelor.domain.model.cloud

data class Notice(
    val title: String,
    val contents: String,
    val noticeTarget: String,
)
