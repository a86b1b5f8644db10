/*
 * Creates a random version 4 UUID as a hyphenated string.
 */
package com.welnelor.core.util

import java.util.UUID

fun generateGUID(): String {
    return UUID.randomUUID().toString()
}
