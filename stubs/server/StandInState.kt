// Stand-in server (not app code): the mutable state of StandInServer – users, sites, tokens,
// presets, appliance states, the device's Wi-Fi, the request log and the mailbox. Loaded from
// seed.json on start; everything the app posts is written here so later calls see it.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class StandInState(val seed: JsonObject) {
    val lock = Any()
    val users: MutableList<JsonObject> = seed.objs("users").map { it.deepCopy() }.toMutableList()
    val sites: Map<String, JsonObject> = seed.objs("sites").associate { it.str("siteId")!! to it.deepCopy() }
    val accessTokens = HashMap<String, String>() // access token → user_id
    val refreshTokens = HashMap<String, String>() // refresh token → user_id
    val daqTokens = HashMap<String, String>() // DAQ token → siteId
    val embTokens = HashMap<String, String>() // embedded token → deviceId
    val requestLog = mutableListOf<LoggedRequest>()
    val mailbox = mutableListOf<Mail>()
    /** Pinned SSE/realtime values per site (set by tests); null = computed from the energy model. */
    val monitoringOverride = HashMap<String, JsonObject>()
    /** Server-sent event streams currently open (realtime). */
    val openEventStreams = java.util.concurrent.atomic.AtomicInteger()
    @Volatile var sseIntervalMs: Long = (seed.num("sseIntervalMs") ?: 1500.0).toLong()

    /**
     * The server's notion of "now" (reports, live values, storm events, token expiry). Real time
     * by default; tests may set a fixed or offset clock to match the app's. Read through
     * java.time, so Robolectric's System.currentTimeMillis shadow does not touch it.
     */
    @Volatile var clock: Clock = Clock.systemUTC()
        set(v) { field = v; stormAnchor = null }

    fun nowMillis(): Long = clock.millis()

    fun now(zone: ZoneId): ZonedDateTime = ZonedDateTime.now(clock.withZone(zone))

    /** Storm-cover events are seeded relative to this instant (the first read after start or a clock change). */
    private var stormAnchor: Long? = null

    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val random = SecureRandom()

    // The device's Wi-Fi as seen through its embedded API (one device answers at a time: the one
    // whose auth_secret was presented last).
    var embDeviceId: String? = null
    var wifiSsid: String? = null
    var wifiConnectedAt: Long = 0
    var wifiError: Int = 0
    var wifiLastAttemptSsid: String? = null

    init {
        for (site in sites.values) {
            // Device configurations start from the site's.
            val configs = JsonObject()
            for (p in site.objs("profiles")) configs.add(p.str("device_id")!!, JsonObject())
            site.add("deviceConfigurations", configs)
        }
    }

    /** A site's storm-cover events with their times (seeded as hours from the anchor). */
    fun stormEvents(site: JsonObject): List<JsonObject> {
        val anchor = stormAnchor ?: nowMillis().also { stormAnchor = it }
        val events = site.o("stormCover")?.objs("events").orEmpty()
        for (e in events) {
            val start = anchor + ((e.num("startInHours") ?: 0.0) * 3_600_000).toLong()
            val end = start + ((e.num("durationHours") ?: 24.0) * 3_600_000).toLong()
            e.addProperty("eventStartDtUtc", start.toDouble())
            e.addProperty("eventEndDtUtc", end.toDouble())
            val offset = zone(site).rules.getOffset(Instant.ofEpochMilli(start)).totalSeconds * 1000L
            e.addProperty("eventStartDt", (start + offset).toDouble())
            e.addProperty("eventEndDt", (end + offset).toDouble())
        }
        return events
    }

    // ---------------------------------------------------------------- users and tokens

    fun user(idOrEmail: String?): JsonObject? = idOrEmail?.takeIf { it.isNotBlank() }?.let { k ->
        users.firstOrNull { !deleted(it) && (it.str("user_id").equals(k, true) || it.str("email").equals(k, true)) }
    }

    fun deleted(u: JsonObject) = u.bool("deleted") == true

    fun newId(): String = UUID.randomUUID().toString()

    fun randomToken(prefix: String): String = prefix + "-" + ByteArray(18).also { random.nextBytes(it) }.let { b64(it) }

    fun b64(b: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(b)

    /** A signed JWT (HS256 with this run's secret). */
    fun jwt(claims: JsonObject): String {
        val head = b64(obj("alg" to "HS256", "typ" to "JWT").toString().toByteArray())
        val body = b64(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return "$head.$body." + b64(mac.doFinal("$head.$body".toByteArray()))
    }

    fun decodeJwt(token: String): JsonObject? = try {
        val part = token.split(".")[1]
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(part.trimEnd('=')))).asJsonObject
    } catch (e: Exception) {
        null
    }

    /** Issues an access token (JWT) and a refresh token for a user; both are remembered. */
    fun issueTokens(u: JsonObject): Pair<String, String> {
        val now = nowMillis() / 1000
        val access = jwt(
            obj(
                "iss" to "qonnect-stand-in", "sub" to u.str("user_id"), "user_id" to u.str("user_id"),
                "email" to u.str("email"), "site_id" to u.str("site_id"), "auth_type_cd" to (u.str("auth_type_cd") ?: "10"),
                "issuer" to u.str("issuer").orEmpty(), "jti" to newId(), "iat" to now, "exp" to now + 24 * 3600,
            )
        )
        val refresh = randomToken("rt")
        accessTokens[access] = u.str("user_id")!!
        refreshTokens[refresh] = u.str("user_id")!!
        return access to refresh
    }

    /**
     * A token in the style of the US sign-in (Microsoft Entra): the claims the app reads
     * (preferred_username, given_name, family_name, telephone, site_id, auth_type_cd, exp). The stand-in accepts
     * it as a Bearer token for the user with that e-mail.
     */
    fun msToken(email: String): String {
        val u = user(email) ?: throw HttpError(404, "no user $email")
        val now = nowMillis() / 1000
        return jwt(
            obj(
                "iss" to "qonnect-stand-in-ms", "sub" to u.str("user_id"), "preferred_username" to u.str("email"),
                "given_name" to (u.str("given_name") ?: u.str("user_nm")?.substringBefore(' ')),
                "family_name" to (u.str("family_name") ?: u.str("user_nm")?.substringAfter(' ', "")),
                "telephone" to ("+" + u.str("local_mpn_no").orEmpty() + u.str("mpn_no").orEmpty()),
                "site_id" to u.str("site_id"), "auth_type_cd" to (u.str("auth_type_cd") ?: "10"), "iat" to now, "exp" to now + 24 * 3600,
            )
        )
    }

    /**
     * The user a Bearer token stands for: a token this server issued, or (US sign-in) a JWT whose
     * preferred_username/email names a user and that has not expired.
     */
    fun userForToken(token: String?): JsonObject? {
        if (token.isNullOrBlank()) return null
        accessTokens[token]?.let { id -> return users.firstOrNull { it.str("user_id") == id && !deleted(it) } }
        val claims = decodeJwt(token) ?: return null
        if (claims.str("iss") == "qonnect-stand-in") return null // ours but revoked
        val exp = claims.num("exp")
        if (exp != null && exp < nowMillis() / 1000) return null
        val email = claims.firstStr("preferred_username", "email", "upn")
            ?: claims.a("emails")?.firstOrNull()?.asString
        return user(email)
    }

    fun revokeTokens(userId: String) {
        accessTokens.values.removeIf { it == userId }
        refreshTokens.values.removeIf { it == userId }
    }

    fun sha256(s: String): String =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    // ---------------------------------------------------------------- sites and devices

    fun site(siteId: String): JsonObject? = sites[siteId]

    fun zone(site: JsonObject): ZoneId = try { ZoneId.of(site.str("timezone")) } catch (e: Exception) { ZoneId.of("UTC") }

    fun zoneOf(site: JsonObject, requested: String?): ZoneId =
        requested?.takeIf { it.isNotBlank() }?.let { try { ZoneId.of(it) } catch (e: Exception) { null } } ?: zone(site)

    fun siteOfDevice(deviceId: String): JsonObject? =
        sites.values.firstOrNull { s -> s.objs("profiles").any { it.str("device_id") == deviceId } }

    /** The device realtime data and status-devices speak for: the Primary EMS, else StandAlone, else the first. */
    fun realtimeDeviceId(site: JsonObject): String {
        val p = site.objs("profiles")
        return (p.firstOrNull { it.str("ems_type_cd") == "1" } ?: p.firstOrNull { it.str("ems_type_cd") == "0" } ?: p.firstOrNull())
            ?.str("device_id").orEmpty()
    }

    fun deviceInfos(site: JsonObject): List<JsonObject> =
        site.o("telemetry")?.objs("device_list").orEmpty().mapNotNull { it.o("device_info") }

    fun isAc(site: JsonObject) = site.o("systemConfiguration")?.bool("hasACSystem") == true

    fun backupSoc(site: JsonObject): Double =
        site.o("configuration")?.num("battery_backup_soc")
            ?: deviceInfos(site).firstOrNull { it.str("device_id") == realtimeDeviceId(site) }?.num("battery_backup_soc")
            ?: 20.0

    fun model(site: JsonObject) = EnergyModel(site.str("siteId")!!, site.o("energy") ?: JsonObject(), backupSoc(site))

    fun installDate(site: JsonObject): LocalDate? = try { LocalDate.parse(site.str("installDate")) } catch (e: Exception) { null }

    fun nowAt(site: JsonObject) = now(zone(site)).toLocalDateTime()

    /** The values the device reports right now (W; battery > 0 discharging, grid > 0 importing). */
    fun monitoring(site: JsonObject, tick: Long): JsonObject {
        val siteId = site.str("siteId")!!
        val live = model(site).live(nowAt(site), 0.03 * kotlin.math.sin(tick / 3.0))
        val policy = site.o("configuration")?.str("energy_policy") ?: "1"
        val m = obj(
            "pv_pw" to if (isAc(site) && site.o("systemConfiguration")?.bool("hasThirdParty") == true) 0.0 else live.pv,
            "ext_pv_pw" to if (site.o("systemConfiguration")?.bool("hasThirdParty") == true) live.pv else 0.0,
            "bt_pw" to live.battery, "bt_soc" to live.soc, "grid_pw" to live.grid, "cons_pw" to live.load,
            "load_main_pw" to live.load, "load_sub_pw" to 0.0, "generator_pw" to 0.0,
            "network_type" to (site.num("networkType") ?: 0.0), "ems_opmode" to "OP_%02d".format(policy.toIntOrNull() ?: 1),
            "grid_status" to true, "grid_fault" to false, "pv_fault" to false, "storage_fault" to false,
            "time" to nowAt(site).withNano(0).toString().replace('T', ' '),
        )
        monitoringOverride[siteId]?.entrySet()?.forEach { (k, v) -> m.add(k, v) }
        return m
    }

    /** The telemetry payload with the live battery values and posted settings written in. */
    fun telemetry(site: JsonObject): JsonObject {
        val t = site.o("telemetry")?.deepCopy() ?: JsonObject()
        val live = monitoring(site, 0)
        val bt = live.num("bt_pw") ?: 0.0
        val devices = t.objs("device_list").mapNotNull { it.o("device_info") }
        val ess = devices.filter { !isAc(site) || it.str("device_type_cd")?.contains("AC_ESS") == true }
        for (d in ess) {
            val share = if (ess.isEmpty()) 0.0 else bt / ess.size
            d.addProperty("bt_pw", round1(share))
            d.addProperty("user_soc_avg", live.num("bt_soc"))
            d.addProperty("bt_soc", live.num("bt_soc"))
            d.addProperty("bt_stus_cd", if (share < 0) "1" else if (share > 0) "0" else "2")
        }
        if (!isAc(site)) devices.forEach { d ->
            d.addProperty("pv_pw", live.num("pv_pw")); d.addProperty("grid_pw", live.num("grid_pw")); d.addProperty("cons_pw", live.num("cons_pw"))
        }
        return t
    }

    /** Site configuration as GET …/configurations answers it. */
    fun configuration(site: JsonObject): JsonObject = site.o("configuration")?.deepCopy() ?: JsonObject()

    fun deviceConfiguration(site: JsonObject, deviceId: String): JsonObject {
        val c = configuration(site)
        site.o("deviceConfigurations")?.o(deviceId)?.entrySet()?.forEach { (k, v) -> c.add(k, v) }
        deviceInfos(site).firstOrNull { it.str("device_id") == deviceId }?.num("battery_backup_soc")?.let { c.addProperty("battery_backup_soc", it) }
        return c
    }

    fun smartThingsDevice(deviceId: String): Pair<JsonObject, JsonObject>? {
        for (s in sites.values) {
            val d = s.o("smartThings")?.objs("devices")?.firstOrNull { it.str("deviceId") == deviceId }
            if (d != null) return s to d
        }
        return null
    }

    fun log(r: LoggedRequest) = synchronized(requestLog) { requestLog += r }

    fun mail(to: String, subject: String, body: String) = synchronized(mailbox) { mailbox += Mail(nowMillis(), to, subject, body) }

    companion object {
        /**
         * Finds seed.json: the system property qonnect.standin.seed, the class-path resource
         * stubs/server/seed.json, or stubs/server/seed.json in the working directory or one of
         * its parents (the project root when run from `mvn test` or the start command).
         */
        fun loadSeed(explicit: File? = null): JsonObject {
            val text = explicit?.readText()
                ?: System.getProperty("qonnect.standin.seed")?.let { File(it).readText() }
                ?: StandInState::class.java.getResourceAsStream("/stubs/server/seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                    .map { File(it, "stubs/server/seed.json") }.firstOrNull { it.isFile }?.readText()
                ?: throw IllegalStateException("stubs/server/seed.json not found (set -Dqonnect.standin.seed=<file>)")
            return JsonParser.parseString(text).asJsonObject
        }
    }
}

fun JsonArray.strings(): List<String> = mapNotNull { if (it.isJsonPrimitive) it.asString else null }
