/*
 * Holds one parsed bridge message: an action name and a callback string.
 */
package com.welnelor.core.util

data class WebViewAction(val action: String, val callback: String)
