// Stand-in server (not app code): small helpers over Gson's JSON tree used by StandInServer.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** Builds a JSON object; values may be String, Number, Boolean, JsonElement, List, Map or null. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, toJson(v)) } }

fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(toJson(it)) } }

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Char -> JsonPrimitive(v.toString())
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), toJson(x)) } }
    is Iterable<*> -> arr(v)
    is Array<*> -> arr(v.asList())
    else -> JsonPrimitive(v.toString())
}

fun JsonObject.str(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.num(key: String): Double? =
    get(key)?.takeIf { it.isJsonPrimitive }?.let { p -> try { p.asDouble } catch (e: Exception) { null } }

fun JsonObject.int(key: String): Int? = num(key)?.toInt()

fun JsonObject.bool(key: String): Boolean? =
    get(key)?.takeIf { it.isJsonPrimitive }?.let { p ->
        val s = p.asString
        when {
            p.asJsonPrimitive.isBoolean -> p.asBoolean
            s.equals("true", true) || s.equals("y", true) || s == "1" -> true
            s.equals("false", true) || s.equals("n", true) || s == "0" -> false
            else -> null
        }
    }

fun JsonObject.o(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.a(key: String): JsonArray? = get(key)?.takeIf { it.isJsonArray }?.asJsonArray

/** The objects of an array field (an absent field gives an empty list). */
fun JsonObject.objs(key: String): List<JsonObject> = a(key)?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

/** The first present string among several keys (request field names differ between callers). */
fun JsonObject.firstStr(vararg keys: String): String? = keys.firstNotNullOfOrNull { k -> str(k)?.takeIf { it.isNotEmpty() } }

/** camelCase → snake_case ("touWeekdaySection" → "tou_weekday_section"). */
fun snake(camel: String): String = camel.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
