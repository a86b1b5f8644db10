/*
 * Decodes the middle segment of a dot-separated token from URL-safe Base64 into UTF-8 text, then
 * parses it as a JSON object.
 */
package com.welnelor.signin.util

import android.util.Base64
import java.nio.charset.Charset
import org.json.JSONObject

class JwtDecodingUtil {
    companion object {
        fun decodeStringToJson(stringToken: String): JSONObject {
            val parts: List<String?> = stringToken.split(".")
            val charset: Charset = Charsets.UTF_8
            // Index 1 is the second segment, so a token without a dot throws an index exception.
            val newValue: String = String(Base64.decode(parts[1], Base64.URL_SAFE), charset)
            return JSONObject(newValue)
        }
    }
}
