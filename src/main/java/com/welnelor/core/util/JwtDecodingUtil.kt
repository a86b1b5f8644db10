/*
 * Reads a JWT-shaped token's payload: the second dot-separated segment is decoded as URL-safe
 * Base64 and parsed as UTF-8 JSON.
 */
package com.welnelor.core.util

import android.util.Base64
import org.json.JSONObject

class JwtDecodingUtil {
    companion object {
        fun decodeStringToJson(stringToken: String): JSONObject {
            val split = stringToken.split(".")
            return JSONObject(Base64.decode(split[1], Base64.URL_SAFE).toString(Charsets.UTF_8))
        }
    }
}
