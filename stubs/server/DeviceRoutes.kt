// Stand-in server (not app code): the device side of StandInServer – the realtime DAQ host
// (token apis/v1/auth, server-sent events apis/realtime/{siteId}) and the device's embedded API
// (version, auth/token with the auth_secret check, Wi-Fi scan/connect/status/disconnect,
// internet status). Embedded answers use the device's envelope {meta:{datetime}, payload}.
package stubs.server

import com.google.gson.JsonObject
import java.io.IOException
import java.io.OutputStream
import java.time.Instant

class DeviceRoutes(private val s: StandInState, private val running: () -> Boolean) {

    // ---------------------------------------------------------------- realtime (DAQ)

    private fun sseStream(site: JsonObject): (OutputStream) -> Unit = { out ->
        var tick = 0L
        s.openEventStreams.incrementAndGet()
        try {
            out.write(": connected\n\n".toByteArray()); out.flush()
            while (running()) {
                val payload = synchronized(s.lock) {
                    if (site.bool("online") == false) null
                    else obj("device_id" to s.realtimeDeviceId(site), "monitoring_data" to s.monitoring(site, tick)).toString()
                }
                out.write((if (payload == null) ": device offline\n\n" else "id: $tick\ndata: $payload\n\n").toByteArray())
                out.flush()
                tick++
                Thread.sleep(s.sseIntervalMs)
            }
        } catch (e: IOException) {
            // the client went away
        } catch (e: InterruptedException) {
            // the server stops
        } finally {
            s.openEventStreams.decrementAndGet()
        }
    }

    // ---------------------------------------------------------------- embedded API

    private fun emb(payload: Any?) = Res.json(200, obj("meta" to obj("datetime" to Instant.now().toString()), "payload" to payload))

    private val embSeed get() = s.seed.o("embedded") ?: JsonObject()

    private fun embAuth(req: Req): String {
        val token = req.header("Authorization")?.trim()?.removePrefix("Bearer ")
        return s.embTokens[token] ?: throw HttpError(401, "invalid embedded token")
    }

    private fun allDeviceIds(): List<String> = s.sites.values.flatMap { it.objs("profiles") }.mapNotNull { it.str("device_id") }

    private fun ap(ssid: String?): JsonObject? = embSeed.objs("accessPoints").firstOrNull { it.str("ssid") == ssid }

    /** Wall-clock milliseconds for the connect delay (java.time, not shadowed under Robolectric). */
    private fun realMillis() = Instant.now().toEpochMilli()

    private fun connecting() = s.wifiLastAttemptSsid != null && realMillis() < s.wifiConnectedAt

    /** Wi-Fi status codes: 0 connected, 1 connecting, 2 disconnected. */
    private fun wifiStatus(): Int = when {
        connecting() -> 1
        s.wifiSsid != null -> 0
        else -> 2
    }

    private fun wifiUp() = wifiStatus() == 0

    private fun ethernetUp() = embSeed.o("ethernet")?.bool("attached") == true

    private fun lteUp() = embSeed.o("lte")?.bool("installed") == true

    private fun wifiIp() = if (wifiUp()) "192.168.1.57" else ""

    fun register(r: Router) {
        r.get("/apis/v1/auth") { req ->
            val siteId = req.header("username").orEmpty()
            val keys = s.seed.a("daqAuthKeys")?.strings().orEmpty()
            if (s.site(siteId) == null || req.header("password") !in keys) throw HttpError(401, "bad DAQ credentials")
            val token = s.randomToken("daq")
            s.daqTokens[token] = siteId
            ok(req, token)
        }
        r.get("/apis/realtime/{siteId}") { req ->
            val siteId = req.param("siteId")
            val site = s.site(siteId) ?: throw HttpError(404, "unknown site $siteId")
            val token = req.header("X-Auth-Token")
            if (token.isNullOrBlank() || s.daqTokens[token] != siteId) throw HttpError(401, "X-Auth-Token missing or not for site $siteId")
            Res(200, contentType = "text/event-stream", headers = mapOf("Cache-Control" to "no-cache"), stream = sseStream(site))
        }

        r.get("/version/api") { _ ->
            emb(obj("document_base" to embSeed.str("document_base"), "document_released_date" to embSeed.str("document_released_date")))
        }
        r.post("/auth/token") { req ->
            val b = req.json() ?: throw HttpError(400, "JSON body expected")
            if (b.str("auth_key") != (s.seed.str("embeddedAuthKey") ?: "YOUR_CLIENT_ID")) throw HttpError(401, "unknown auth_key")
            val secret = b.str("auth_secret").orEmpty()
            val version = embSeed.str("document_base").orEmpty()
            val device = allDeviceIds().firstOrNull { s.sha256(it + version).uppercase() == secret }
                ?: throw HttpError(401, "auth_secret does not match SHA-256(deviceId + API version)")
            if (s.embDeviceId != device) {
                s.wifiSsid = null; s.wifiLastAttemptSsid = null; s.wifiError = 0
            }
            s.embDeviceId = device
            val token = s.randomToken("emb")
            s.embTokens[token] = device
            emb(obj("access_token" to token, "expired_at" to Instant.now().plusSeconds(3600).toString()))
        }
        r.get("/v1/ems/command/wifi-connect-status") { req ->
            embAuth(req)
            val st = wifiStatus()
            val ssid = if (st == 1) s.wifiLastAttemptSsid else s.wifiSsid
            val a = ap(ssid)
            emb(obj(
                "ap_info" to ssid?.let { obj("ssid" to it, "sec_type" to (a?.int("sec_type") ?: 1), "strength" to (a?.int("strength") ?: -70), "type" to (a?.int("type") ?: 1)) },
                "error_code" to if (st == 2) s.wifiError else 0, "status" to st,
            ))
        }
        r.get("/v1/ems/command/wifi-ap-list") { req ->
            embAuth(req)
            val aps = embSeed.objs("accessPoints")
            emb(obj(
                "ap_info" to obj(
                    "sec_type" to arr(aps.map { it.int("sec_type") }), "ssid" to arr(aps.map { it.str("ssid") }),
                    "strength" to arr(aps.map { it.int("strength") }), "type" to arr(aps.map { it.int("type") }),
                ),
                "ap_total" to aps.size, "error_code" to 0,
            ))
        }
        r.post("/v1/ems/command/wifi-connect") { req ->
            embAuth(req)
            val b = req.json() ?: throw HttpError(400, "JSON body expected")
            val ssid = b.str("ssid")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "ssid missing")
            val a = ap(ssid)
            val good = a != null && ((a.int("sec_type") ?: 1) == 0 || a.str("password") == b.str("password"))
            s.wifiLastAttemptSsid = ssid
            s.wifiConnectedAt = realMillis() + ((embSeed.num("connectSeconds") ?: 2.0) * 1000).toLong()
            if (good) {
                s.wifiSsid = ssid; s.wifiError = 0
            } else {
                s.wifiSsid = null; s.wifiError = if (a == null) 3 else 2
            }
            // The device answers the command when its attempt has ended (the app reads the outcome
            // right after it); meanwhile other requests see the status "connecting". The wait runs
            // outside the state lock, in the answer's writer.
            val endsAt = s.wifiConnectedAt
            val answer = emb(obj("error_code" to 0))
            Res(answer.status, contentType = answer.contentType, stream = { out ->
                Thread.sleep((endsAt - realMillis()).coerceAtLeast(0))
                out.write(answer.body); out.flush()
            })
        }
        r.post("/v1/ems/command/wifi-disconnect") { req ->
            embAuth(req)
            s.wifiSsid = null; s.wifiLastAttemptSsid = null; s.wifiError = 0; s.wifiConnectedAt = 0
            emb(obj("error_code" to 0))
        }
        r.get("/v1/ems/command/internet-connect-status") { req ->
            embAuth(req)
            val type = req.query["network_type"]?.toIntOrNull() ?: throw HttpError(400, "network_type missing")
            val up = when (type) {
                0 -> ethernetUp(); 1 -> wifiUp(); 2 -> lteUp(); else -> ethernetUp() || wifiUp() || lteUp()
            }
            val ip = when {
                !up -> ""; type == 0 -> embSeed.o("ethernet")?.str("address").orEmpty(); type == 2 -> embSeed.o("lte")?.str("address").orEmpty(); else -> wifiIp()
            }
            emb(obj("ip" to ip, "status" to if (up) 1 else 0, "type" to type, "error_code" to 0))
        }
        r.get("/v1/ems/command/cloud-connect-status") { req ->
            embAuth(req)
            val up = ethernetUp() || wifiUp() || lteUp()
            emb(obj("status" to if (up) 1 else 0, "time" to Instant.now().toString(), "type" to if (ethernetUp()) 0 else if (wifiUp()) 1 else 2, "error_code" to 0))
        }
        r.get("/v2/mobile/validation-connection-status") { req ->
            embAuth(req)
            val up = ethernetUp() || wifiUp() || lteUp()
            emb(obj(
                "cloud" to obj("cloud_url" to "stand-in", "daq_api_url" to "stand-in", "status" to if (up) 1 else 0, "type" to "MQTT"),
                "ess" to obj("status" to 1, "type" to "ESS"), "gateway" to obj("status" to 1, "type" to "GW"),
                "grid_meter" to obj("status" to 1, "type" to "GM"), "pv_meter" to obj("status" to 1, "type" to "PM"),
                "network" to obj("ip" to wifiIp(), "status" to if (up) 1 else 0, "type" to if (ethernetUp()) "ETHERNET" else if (wifiUp()) "WIFI" else "NONE"),
            ))
        }
        r.get("/v2/mobile/internet-status") { req ->
            embAuth(req)
            emb(obj(
                "ethernet" to obj("address" to embSeed.o("ethernet")?.str("address").orEmpty(), "internet_connection" to ethernetUp(), "isDevExist" to ethernetUp()),
                "lte" to obj("address" to embSeed.o("lte")?.str("address").orEmpty(), "internet_connection" to lteUp(), "isDevExist" to lteUp()),
                "wifi" to obj("address" to wifiIp(), "internet_connection" to wifiUp(), "isDevExist" to true),
            ))
        }
    }
}
