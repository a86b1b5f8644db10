/*
 * Holds the JavaScript-side object name for the terms web bridge.
 */
@file:JvmName("TermsWebViewBridgeUtilKt")

package com.welnelor.core.util

const val termsWebViewBridgeName = "webToAppCall"
