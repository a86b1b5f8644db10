/*
 * The JSON message from the page, as decoded by postMessage.
 */
package com.welnelor.products.ac_module.util

data class WebViewAction(
    val action: String,
    val callback: String,
    val params: String?,
)
