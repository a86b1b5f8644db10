/*
 * Connects a WebView page with native code in both directions. The page sends JSON strings to
 * postMessage, and Gson turns each one into a WebViewAction. The action is handled on the
 * WebView's thread. It either asks onClick to open a day, month or year picker, or sends the theme
 * and language back by evaluating a call on the page's appToWebCall object.
 */
package com.welnelor.products.ac_module.util

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.welnelor.domain.constants.Language

const val appToWebBridge = "appToWebCall"
const val webToAppBridge = "webToAppCall"

class ArrayAndMapperUtil(
    val webView: WebView,
    val isDarkMode: Boolean,
    val language: Language,
    val onClick: (type: PickerType) -> Unit,
) {

    /**
     * JavaScript calls this method off the UI thread, so every WebView action is posted. An empty
     * message is dropped. Malformed JSON makes Gson throw before anything is posted. Unknown
     * actions are ignored, and callback is never read.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        if (message.isNotEmpty()) {
            val action = Gson().fromJson(message, WebViewAction::class.java)

            webView.post {
                when (action.action) {
                    "mapper_open_calendar" -> {
                        // If params is null, nothing happens; unmatched values such as "week" are
                        // also ignored.
                        action.params?.let {
                            when (it) {
                                "day" -> {
                                    onClick.invoke(
                                        PickerType.Day
                                    )
                                }

                                "month" -> {
                                    onClick.invoke(
                                        PickerType.Month
                                    )
                                }

                                "year" -> {
                                    onClick.invoke(
                                        PickerType.Year
                                    )
                                }
                            }
                        }
                    }
                    "mapper_load_appCtx" -> {
                        // When the page requests the app context, the same reply as
                        // setThemeAndLanguage is sent.
                        setThemeAndLanguage()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun setThemeAndLanguage() {
        webView.post {
            webView.evaluateJavascript(
                "$appToWebBridge.loadAppCtx({" +
                        "\"theme\":\"${if (isDarkMode) "dark" else "light"}\"," +
                        "\"langCd\":\"${language.webCode}\"" +
                        "})",
                null,
            )
        }
    }

    @JavascriptInterface
    fun test() {
        webView.post {
            webView.evaluateJavascript(
                "$appToWebBridge.setDate(20240311)",
                null,
            )
        }
    }
}
