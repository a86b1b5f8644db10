/*
 * Receives JSON messages from a terms web page and answers by calling the page's appToWebCall
 * functions. Each message is parsed into WebViewAction, and its action picks whether the theme,
 * the language or the terms type, all fixed at construction, is sent back.
 */
package com.welnelor.core.util

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson

class TermsWebViewBridgeUtil(val webView: WebView, val termsType: SignUpTerms, val isDarkMode: Boolean, val language: String) {
    @JavascriptInterface
    fun postMessage(message: String) {
        if (message.isNotEmpty()) {
            val data = Gson().fromJson<WebViewAction>(message, WebViewAction::class.java)
            // JavaScript interface calls arrive off the main thread, so the reply is posted to the
            // WebView's thread before evaluateJavascript runs. Unknown actions do nothing.
            webView.post {
                when (data.action) {
                    "load_theme" -> setWebViewDisplayTheme()
                    "change_language" -> setWebViewLanguage()
                    "load_terms_type" -> loadTypeTerms()
                }
            }
        }
    }

    @JavascriptInterface
    fun setWebViewDisplayTheme() {
        webView.evaluateJavascript("appToWebCall.loadTheme(\"${if (isDarkMode) "dark" else "light"}\")", null)
    }

    @JavascriptInterface
    fun setWebViewLanguage() {
        // web call to set language
        webView.evaluateJavascript("appToWebCall.changeLanguage(\"$language\")", null)
    }

    @JavascriptInterface
    fun loadTypeTerms() {
        // web call to load terms type
        webView.evaluateJavascript("appToWebCall.loadTermsType(\"${termsType.webTitle}\")", null)
    }
}
