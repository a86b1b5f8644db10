/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as lowercase hexadecimal text.
 */
package com.welnelor.design.util

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

fun String.sha256Checksum(): String {
    return this.toByteArray(StandardCharsets.UTF_8)
        .let { bytes ->
            MessageDigest
                .getInstance("SHA-256")
                .digest(bytes)
                .joinToString("") { "%02x".format(it) }
        }
}
