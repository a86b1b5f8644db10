// Stand-in server (not app code): the small HTTP plumbing of StandInServer – request/response
// types, a path router with {name} placeholders, the request log and the mailbox records.
// Built on the JDK's com.sun.net.httpserver; nothing here is shipped with the app.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import java.io.OutputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** One request as the handlers see it. Header lookup ignores case. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Headers,
    val body: String,
    val params: Map<String, String> = emptyMap(),
) {
    fun header(name: String): String? = headers.getFirst(name)
    fun headerMap(): Map<String, String> = headers.entries.associate { it.key to it.value.joinToString(",") }
    fun param(name: String): String = params[name] ?: ""

    /** The body as a JSON object, or null when it is empty or not an object. */
    fun json(): JsonObject? = try {
        val e = JsonParser.parseString(body)
        if (e.isJsonObject) e.asJsonObject else null
    } catch (e: Exception) {
        null
    }

    /** application/x-www-form-urlencoded body fields. */
    fun form(): Map<String, String> = parseQuery(body)

    /** Bearer token of the Authorization header (the word "Bearer" is optional). */
    fun bearer(): String? = header("Authorization")?.trim()?.removePrefix("Bearer")?.removePrefix("bearer")?.trim()?.takeIf { it.isNotEmpty() }

    fun withParams(p: Map<String, String>) = Req(method, path, query, headers, body, p)
}

/** A finished answer; [stream] is set for server-sent events instead of [body]. */
class Res(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
    val stream: ((OutputStream) -> Unit)? = null,
) {
    companion object {
        fun json(status: Int, e: JsonElement, headers: Map<String, String> = emptyMap()) =
            Res(status, e.toString().toByteArray(StandardCharsets.UTF_8), headers = headers)

        fun html(status: Int, text: String) =
            Res(status, text.toByteArray(StandardCharsets.UTF_8), "text/html; charset=utf-8")

        fun redirect(location: String) = Res(302, headers = mapOf("Location" to location), contentType = "text/plain")
    }
}

/** Thrown by handlers to answer with an HTTP error; turned into the error envelope. */
class HttpError(val status: Int, override val message: String) : RuntimeException(message)

/** One entry of the request log. */
data class LoggedRequest(
    val time: Long,
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val status: Int,
) {
    /** The body parsed as JSON (null when it is not JSON). */
    fun json(): JsonElement? = try { JsonParser.parseString(body) } catch (e: Exception) { null }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("time", time)
        addProperty("method", method)
        addProperty("path", path)
        add("query", JsonObject().apply { query.forEach { (k, v) -> addProperty(k, v) } })
        add("headers", JsonObject().apply { headers.forEach { (k, v) -> addProperty(k, v) } })
        addProperty("body", body)
        addProperty("status", status)
    }
}

/** A mail the stand-in "sent" (password reset, annual report). */
data class Mail(val time: Long, val to: String, val subject: String, val body: String) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("time", time); addProperty("to", to); addProperty("subject", subject); addProperty("body", body)
    }
}

/** Routes "METHOD /path/{name}/…" to handlers; the first route that matches wins. */
class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Req) -> Res)

    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, handler: (Req) -> Res) {
        val names = mutableListOf<String>()
        val regex = Regex(
            "^" + Regex("\\{([A-Za-z0-9_]+)}|[^{}]+").findAll(pattern).joinToString("") { m ->
                if (m.groupValues[1].isNotEmpty()) {
                    names += m.groupValues[1]; "([^/]+)"
                } else Regex.escape(m.value)
            } + "/?$"
        )
        routes += Route(method, regex, names, handler)
    }

    fun get(p: String, h: (Req) -> Res) = add("GET", p, h)
    fun post(p: String, h: (Req) -> Res) = add("POST", p, h)
    fun put(p: String, h: (Req) -> Res) = add("PUT", p, h)
    fun patch(p: String, h: (Req) -> Res) = add("PATCH", p, h)
    fun delete(p: String, h: (Req) -> Res) = add("DELETE", p, h)

    /** The handler and path parameters for a request, or null (404/405 is decided by the caller). */
    fun find(method: String, path: String): Pair<(Req) -> Res, Map<String, String>>? {
        for (r in routes) {
            if (r.method != method) continue
            val m = r.regex.find(path) ?: continue
            val p = r.names.mapIndexed { i, n -> n to urlDecode(m.groupValues[i + 1]) }.toMap()
            return r.handler to p
        }
        return null
    }

    fun pathKnown(path: String) = routes.any { it.regex.matches(path) }
}

fun urlDecode(s: String): String = URLDecoder.decode(s, StandardCharsets.UTF_8)

fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) urlDecode(it) to "" else urlDecode(it.substring(0, i)) to urlDecode(it.substring(i + 1))
    }
