// Stand-in server (not app code): one in-process HTTP server on 127.0.0.1 that stands for every
// outside host the app talks to – the cloud REST host, the console host, the realtime DAQ host
// (with server-sent events), the appliance platform, the device's embedded API and the web pages
// (AC-module portal, Apple sign-in). Paths do not collide between those hosts, so all are served
// from the root of one base URL. Seed data: stubs/server/seed.json. Used by tests and the start
// command; the app is pointed at it with the system property qonnect.standin.url.
//
//   val server = StandInServer.start()          // free port
//   System.setProperty(StandInServer.URL_PROPERTY, server.url)
//   …
//   server.requests("POST", "/configurations/sync")   // what the app posted
//   server.stop()
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StandInServer private constructor(val state: StandInState, port: Int) {
    @Volatile private var running = true
    private val router = Router()
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-http").apply { isDaemon = true } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64)

    /** The port the server listens on. */
    val port: Int get() = http.address.port

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:41234 */
    val url: String get() = "http://127.0.0.1:$port"

    init {
        CloudRoutes(state).register(router)
        DeviceRoutes(state) { running }.register(router)
        ApplianceRoutes(state).register(router)
        PortalRoutes(state).register(router)
        adminRoutes(router)
        http.executor = pool
        http.createContext("/") { ex -> handle(ex) }
        http.start()
    }

    // ---------------------------------------------------------------- API for tests

    /** Every request received so far, oldest first. */
    fun requests(): List<LoggedRequest> = synchronized(state.requestLog) { state.requestLog.toList() }

    /** Requests with this method (null = any) whose path contains [pathPart]. */
    fun requests(method: String?, pathPart: String): List<LoggedRequest> =
        requests().filter { (method == null || it.method.equals(method, true)) && it.path.contains(pathPart) }

    fun lastRequest(method: String?, pathPart: String): LoggedRequest? = requests(method, pathPart).lastOrNull()

    fun clearRequests() = synchronized(state.requestLog) { state.requestLog.clear() }

    /** Mails the server "sent" (temporary passwords, annual reports). */
    fun mailbox(): List<Mail> = synchronized(state.mailbox) { state.mailbox.toList() }

    /** A US-style (Microsoft sign-in) access token for the seeded user with this e-mail. */
    fun msToken(email: String): String = synchronized(state.lock) { state.msToken(email) }

    /** Takes a site's device on- or offline (status-devices responseCd, SSE events). */
    fun setOnline(siteId: String, online: Boolean) = synchronized(state.lock) {
        (state.site(siteId) ?: error("unknown site $siteId")).addProperty("online", online)
    }

    /** Pins realtime values of a site (e.g. mapOf("pv_pw" to 3200.0)); null unpins. */
    fun pinMonitoring(siteId: String, values: Map<String, Any?>?) = synchronized(state.lock) {
        if (values == null) state.monitoringOverride.remove(siteId) else state.monitoringOverride[siteId] = toJson(values).asJsonObject
    }

    /** The server's clock (default: real time); set e.g. Clock.fixed(…) to match a test's clock. */
    var clock: java.time.Clock
        get() = state.clock
        set(v) = synchronized(state.lock) { state.clock = v }

    /** Realtime event streams (apis/realtime/{siteId}) open right now. */
    val openEventStreams: Int get() = state.openEventStreams.get()

    /** Milliseconds between server-sent events. */
    var sseIntervalMs: Long
        get() = state.sseIntervalMs
        set(v) { state.sseIntervalMs = v }

    /** Sets the system property the app reads (qonnect.standin.url) to this server's URL. */
    fun exportUrl(): StandInServer = apply { System.setProperty(URL_PROPERTY, url) }

    fun stop() {
        running = false
        http.stop(0)
        pool.shutdownNow()
        pool.awaitTermination(2, TimeUnit.SECONDS)
    }

    // ---------------------------------------------------------------- dispatch

    private fun adminRoutes(r: Router) {
        r.get("/standin/requests") { _ -> Res.json(200, JsonArray().apply { requests().forEach { add(it.toJson()) } }) }
        r.get("/standin/mailbox") { _ -> Res.json(200, JsonArray().apply { mailbox().forEach { add(it.toJson()) } }) }
        r.get("/standin/ms-token") { req -> Res.json(200, obj("access_token" to state.msToken(req.query["email"].orEmpty()))) }
    }

    private fun errorFor(path: String, status: Int, message: String): Res = when {
        path.startsWith("/v1/ems") || path.startsWith("/v2/mobile") || path == "/auth/token" || path == "/version/api" ->
            Res.json(status, obj("meta" to obj("datetime" to java.time.Instant.now().toString()), "payload" to obj("error_code" to status, "message" to message)))
        path.startsWith("/v1/devices") || path.startsWith("/v1/locations") ->
            Res.json(status, obj("requestId" to state.newId(), "error" to obj("code" to if (status == 422) "ConstraintViolationError" else "Error$status", "message" to message)))
        else -> errorEnvelope(path, status, message)
    }

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod.uppercase()
        val path = ex.requestURI.rawPath.let { urlDecode(it) }
        val body = try { ex.requestBody.readBytes().toString(StandardCharsets.UTF_8) } catch (e: Exception) { "" }
        val query = parseQuery(ex.requestURI.rawQuery)
        val base = Req(method, path, query, ex.requestHeaders, body)
        val res: Res = try {
            val found = router.find(method, path)
            if (found == null) {
                if (router.pathKnown(path)) throw HttpError(405, "$method not allowed on $path") else throw HttpError(404, "no stand-in route for $method $path")
            }
            val req = base.withParams(found.second)
            // Handlers run under the state lock; an event stream is written later, outside it.
            synchronized(state.lock) { found.first(req) }
        } catch (e: HttpError) {
            errorFor(path, e.status, e.message)
        } catch (e: Exception) {
            val bad = e is IllegalStateException || e is ClassCastException || e is NumberFormatException ||
                e is UnsupportedOperationException || e is JsonParseException || e is IndexOutOfBoundsException
            errorFor(path, if (bad) 400 else 500, "${e.javaClass.simpleName}: ${e.message}")
        }
        state.log(LoggedRequest(java.time.Instant.now().toEpochMilli(), method, path, query, base.headerMap(), body, res.status))
        try {
            res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.add("Content-Type", res.contentType)
            val stream = res.stream
            if (stream != null) {
                ex.sendResponseHeaders(res.status, 0)
                ex.responseBody.use { stream(it) }
            } else {
                val noBody = method == "HEAD" || res.status == 204 || res.status == 304
                ex.sendResponseHeaders(res.status, if (noBody) -1 else if (res.body.isEmpty()) -1 else res.body.size.toLong())
                if (!noBody && res.body.isNotEmpty()) ex.responseBody.use { it.write(res.body) }
            }
        } catch (e: Exception) {
            // client closed the connection
        } finally {
            ex.close()
        }
    }

    companion object {
        /** The system property the app's host-picking code reads. */
        const val URL_PROPERTY = "qonnect.standin.url"

        /** Starts a server on 127.0.0.1 ([port] 0 = a free port) with the seed data (see StandInState.loadSeed). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seed: File? = null): StandInServer = StandInServer(StandInState(StandInState.loadSeed(seed)), port)

        /** The start command: runs the server until the process ends. Args: [port] (default 0 = free). */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("qonnect.standin.port")?.toIntOrNull() ?: 0
            val server = start(port)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stand-in server listening on ${server.url}  (set -D$URL_PROPERTY=${server.url})")
            Thread.currentThread().join()
        }
    }
}
