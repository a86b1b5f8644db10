/*
 * Declares a file-private constant holding the base URL text that the interceptors replace.
 */
package com.welnelor.data.module

private const val DEFAULT_URL = "https://defualturl"
