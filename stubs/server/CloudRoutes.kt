// Stand-in server (not app code): the cloud REST host (Retrofit CloudApiService) and the console
// host (Ktor CloudApi) of StandInServer. Both share paths with the same meaning, so one handler
// serves both; the envelope {code,data,path,status,timestamp} parses as the Retrofit Response
// (status is a numeric string, Gson reads it as a Number) and as the Ktor Response.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

/** The success envelope both cloud clients parse. */
fun ok(req: Req, data: Any?): Res = Res.json(
    200, obj("code" to 200, "data" to data, "path" to req.path, "status" to "200", "timestamp" to Instant.now().toString())
)

/** The error envelope (same keys, data null); the reason also travels in the X-StandIn-Error header. */
fun errorEnvelope(path: String, status: Int, message: String): Res = Res.json(
    status,
    obj("code" to status, "data" to null, "path" to path, "status" to status.toString(), "timestamp" to Instant.now().toString()),
    mapOf("X-StandIn-Error" to message.replace(Regex("[\r\n]"), " ")),
)

private const val V2 = "/manager/apis/v2"
private const val V1 = "/manager/apis/v1"

/** Day names the advanced TOU API uses (TouDay.code). */
private val DAYS = setOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
private val TIME = Regex("^([01]\\d|2[0-3]):[0-5]\\d$|^24:00$")
private val MONTH_DAY = Regex("^(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])$")

class CloudRoutes(private val s: StandInState) {

    // ---------------------------------------------------------------- auth helpers

    private fun user(req: Req): JsonObject = s.userForToken(req.bearer()) ?: throw HttpError(401, "missing or invalid bearer token")

    /** The site named in a path, which must be the signed-in user's. */
    private fun ownSite(req: Req, siteId: String): JsonObject {
        val u = user(req)
        val site = s.site(siteId) ?: throw HttpError(404, "unknown site $siteId")
        if (u.str("site_id") != siteId) throw HttpError(403, "site $siteId is not the user's")
        return site
    }

    /** The site of a device named in a path (the device must belong to the user's site). */
    private fun ownDevice(req: Req, deviceId: String): JsonObject {
        val site = s.siteOfDevice(deviceId) ?: throw HttpError(404, "unknown device $deviceId")
        return ownSite(req, site.str("siteId")!!)
    }

    private fun body(req: Req): JsonObject = req.json() ?: throw HttpError(400, "JSON object body expected")

    // ---------------------------------------------------------------- users

    private fun profile(u: JsonObject): JsonObject = obj(
        "user_id" to u.str("user_id"), "user_nm" to u.str("user_nm"), "email" to u.str("email"),
        "site_id" to u.str("site_id")?.toDoubleOrNull(), "issuer" to u.str("issuer").orEmpty(),
        "alarm_mail_recv_flag" to (u.str("alarm_mail_recv_flag") ?: "N"), "auth_type_cd" to (u.str("auth_type_cd") ?: "10"),
        "mpn_no" to u.str("mpn_no").orEmpty(), "local_mpn_no" to u.str("local_mpn_no").orEmpty(),
        "usage_report" to (u.bool("usage_report") ?: false), "direct_marketing" to (u.bool("direct_marketing") ?: false),
        "terms_ver" to u.str("terms_ver").orEmpty(), "bld_area_val" to u.num("bld_area_val"),
        "user_pwd" to (u.str("password")?.let { s.sha256(it) } ?: ""), "is_arcstream" to "N", "lock_flag" to "N",
        "join_dt" to u.num("join_dt"), "create_dt" to u.num("join_dt"), "user_id_seq" to u.num("seq"),
        "otp_option" to "N", "noti_email_recv_flag" to (u.str("alarm_mail_recv_flag") == "Y"), "user_edit" to "Y",
    )

    private fun signInData(u: JsonObject): JsonObject {
        val (access, refresh) = s.issueTokens(u)
        return obj("access_token" to access, "refresh_token" to refresh, "otp_option" to "N")
    }

    private fun validation(valid: Boolean) = obj("status" to "ok", "result" to obj("is_valid" to valid))

    // ---------------------------------------------------------------- configuration sync

    /** Request keys whose stored name is not simply their snake_case form. */
    private val syncAliases = mapOf(
        "backupSoc" to "battery_backup_soc", "batteryBackupSoc" to "battery_backup_soc",
        "stormControlEnable" to "storm_cover_flag", "stormControlType" to "storm_cover_charge_type",
        "numberOfSectionWeekdays" to "tou_weekday_count", "numberOfSectionWeekends" to "tou_weekend_count",
        "category" to "msg_type",
    )

    /**
     * Applies a configurations/sync body to the site (and, for battery SOC, to the targeted
     * devices' telemetry), after checking the values.
     */
    private fun applySync(site: JsonObject, deviceId: String?, b: JsonObject): JsonObject {
        val cfg = site.o("configuration") ?: JsonObject().also { site.add("configuration", it) }
        val changes = JsonObject()
        var target: String? = null
        for ((k, v) in b.entrySet()) {
            val key = syncAliases[k] ?: snake(k)
            when (key) {
                "msg_type" -> {}
                "target" -> target = if (v.isJsonNull) null else v.asString
                "energy_policy" -> {
                    val p = v.asString
                    if (!p.matches(Regex("^\\d$"))) throw HttpError(400, "energyPolicy must be one digit: $p")
                    changes.addProperty(key, p)
                }
                "battery_backup_soc" -> {
                    val soc = v.asString.toDoubleOrNull() ?: throw HttpError(400, "backup SOC must be a number")
                    if (soc < 0 || soc > 100) throw HttpError(400, "backup SOC out of range: $soc")
                    changes.addProperty(key, soc)
                }
                "storm_cover_flag", "storm_cover_charge_type" -> {
                    val f = v.asString.toDoubleOrNull()?.toInt() ?: throw HttpError(400, "$k must be 0 or 1")
                    if (f !in 0..1) throw HttpError(400, "$k must be 0 or 1")
                    changes.addProperty(key, f)
                }
                "tou_start_date", "tou_end_date" -> {
                    val d = v.asString
                    if (!d.matches(Regex("^\\d{8}$"))) throw HttpError(400, "$k must be yyyyMMdd")
                    changes.addProperty(key, d)
                }
                "tou_weekday_section", "tou_weekend_section" -> {
                    if (!v.isJsonArray) throw HttpError(400, "$k must be a list")
                    for (sec in v.asJsonArray) {
                        val t = sec.asJsonObject.str("time") ?: throw HttpError(400, "section without time")
                        if (!TIME.matches(t)) throw HttpError(400, "bad section time $t")
                    }
                    changes.add(key, v)
                }
                else -> changes.add(key, v)
            }
        }
        if (changes.has("tou_weekday_section") && !changes.has("tou_weekday_count")) changes.addProperty("tou_weekday_count", changes.a("tou_weekday_section")!!.size())
        if (changes.has("tou_weekend_section") && !changes.has("tou_weekend_count")) changes.addProperty("tou_weekend_count", changes.a("tou_weekend_section")!!.size())
        for ((k, v) in changes.entrySet()) cfg.add(k, v)
        // Battery reserve and policy also show in the telemetry of the devices they reach.
        val infos = s.deviceInfos(site)
        val reached = when {
            deviceId != null -> infos.filter { it.str("device_id") == deviceId }
            target.equals("aces", true) -> infos.filter { it.str("device_type_cd")?.contains("AC_ESS") == true }
            target.equals("accb", true) -> infos.filter { it.str("device_type_cd")?.contains("AC_COMB") == true }
            else -> infos
        }
        changes.num("battery_backup_soc")?.let { soc ->
            reached.forEach { it.addProperty("battery_backup_soc", soc); if (it.has("backup_soc")) it.addProperty("backup_soc", soc) }
            if (deviceId != null) site.o("deviceConfigurations")?.o(deviceId)?.addProperty("battery_backup_soc", soc)
        }
        changes.str("energy_policy")?.let { p -> infos.forEach { it.addProperty("energy_policy", p); if (it.has("energy_control")) it.addProperty("energy_control", p) } }
        return obj("status" to "ok", "applied" to changes)
    }

    // ---------------------------------------------------------------- advanced TOU

    private fun checkOperation(o: JsonObject) {
        val days = o.a("daysOfWeek")?.strings() ?: throw HttpError(400, "daysOfWeek missing")
        if (days.isEmpty() || days.any { it !in DAYS }) throw HttpError(400, "bad daysOfWeek $days")
        val st = o.str("startTime").orEmpty(); val et = o.str("endTime").orEmpty()
        if (!TIME.matches(st) || !TIME.matches(et)) throw HttpError(400, "times must be HH:mm ($st-$et)")
        if (st >= et && et != "00:00") throw HttpError(400, "startTime must be before endTime")
        if (o.str("operation").isNullOrBlank()) throw HttpError(400, "operation missing")
    }

    private fun operationOut(o: JsonObject) = obj(
        "operationId" to o.str("operationId"), "daysOfWeek" to o.a("daysOfWeek"), "startTime" to o.str("startTime"),
        "endTime" to o.str("endTime"), "operation" to o.str("operation"),
    )

    private fun newOperation(o: JsonObject): JsonObject {
        checkOperation(o)
        return operationOut(o).also { if (it.str("operationId").isNullOrBlank()) it.addProperty("operationId", s.newId()) }
    }

    private fun touBody(site: JsonObject): JsonObject {
        val t = site.o("advancedTou") ?: JsonObject()
        return obj(
            "defaultOperation" to t.str("defaultOperation"), "id" to (t.str("id") ?: "tou-" + site.str("siteId")),
            "schedules" to arr(t.objs("schedules").map { sc ->
                obj("name" to sc.str("name"), "startDate" to sc.str("startDate"), "endDate" to sc.str("endDate"),
                    "operations" to arr(sc.objs("operations").map { operationOut(it) }))
            }),
        )
    }

    private fun presets(site: JsonObject): JsonArray = site.a("presets") ?: JsonArray().also { site.add("presets", it) }

    private fun preset(site: JsonObject, id: String): JsonObject =
        presets(site).map { it.asJsonObject }.firstOrNull { it.str("presetId") == id } ?: throw HttpError(404, "unknown preset $id")

    private fun presetNameTaken(site: JsonObject, name: String, except: String? = null) =
        presets(site).map { it.asJsonObject }.any { it.str("presetName").equals(name.trim(), true) && it.str("presetId") != except }

    private fun checkPresetName(name: String?) : String {
        val n = name?.trim().orEmpty()
        if (n.isEmpty() || n.length > 20) throw HttpError(400, "preset name must be 1-20 characters")
        return n
    }

    private fun wrap(body: Any?, total: Int? = null) =
        obj("body" to body, "context" to total?.let { obj("pageNumber" to 0, "pageSize" to it, "totalCount" to it) })

    // ---------------------------------------------------------------- smart things history

    private val profiles = listOf("Air Conditioner", "HeatPump", "Smart Plug", "TV")

    private fun isOn(d: JsonObject) = d.o("status")?.o("main")?.o("switch")?.o("switch")?.str("value") == "on"

    private fun applianceHistory(site: JsonObject, devices: List<JsonObject>, req: Req, only: String?): JsonObject {
        val zone = s.zoneOf(site, req.query["timezoneId"])
        val interval = req.query["interval"] ?: "hourly"
        val start = parseRangeTime(req.query["from"].orEmpty(), false) ?: throw HttpError(400, "bad from")
        val end = parseRangeTime(req.query["to"].orEmpty(), true) ?: throw HttpError(400, "bad to")
        val now = s.now(zone).toLocalDateTime()
        val out = JsonObject()
        for (p in profiles) {
            if (only != null && p != only) continue
            val ds = devices.filter { it.str("profileCd") == p }
            val list = JsonArray()
            if (ds.isNotEmpty()) for ((b0, b1) in buckets(interval, start, end)) {
                if (b0 > now) break
                val kwh = ds.sumOf { applianceKwh(it, isOn(it), b0, b1, now, site.str("siteId")!!) }
                list.add(obj("colec_dt" to bucketLabel(interval, b0), "gen" to round3(kwh)))
            }
            out.add(p, list)
        }
        return out
    }

    // ---------------------------------------------------------------- routes

    fun register(r: Router) {
        r.get("/health-check") { ok(it, true) }

        // -------- sign-in, sign-up, recovery
        r.post("/authentication/apis/v2/login") { req ->
            val b = body(req)
            val id = b.firstStr("id", "userId", "user_id", "username", "loginId", "email")
            val pw = b.firstStr("password", "pwd", "userPwd")
            val u = s.user(id)
            if (u == null || pw == null || u.str("password") == null || u.str("password") != pw) throw HttpError(401, "wrong ID or password")
            ok(req, signInData(u))
        }
        r.post("/authentication/apis/v2/login/social") { req ->
            val issuer = req.header("Issuer").orEmpty()
            if (issuer.isBlank() || req.header("Issuer_token").isNullOrBlank()) throw HttpError(401, "Issuer and Issuer_token required")
            val email = req.json()?.firstStr("username", "email")
            val u = s.user(email)
            if (u == null || !u.str("issuer").equals(issuer, true)) throw HttpError(401, "no $issuer account for $email")
            ok(req, signInData(u))
        }
        r.post("$V2/managements/users/join") { req ->
            val b = body(req)
            val ei = b.o("essentialInfo") ?: b
            val siteId = ei.str("siteId").orEmpty()
            val userId = ei.str("userId").orEmpty().trim()
            val email = ei.str("email").orEmpty().trim()
            val issuer = req.header("Issuer")?.uppercase()
            val site = s.site(siteId) ?: throw HttpError(400, "unknown Home ID $siteId")
            if (site.str("pinCode") != ei.str("pinCode")) throw HttpError(400, "wrong activation code")
            if (userId.length < 6 && issuer == null) throw HttpError(400, "user ID too short")
            if (email.isEmpty()) throw HttpError(400, "e-mail missing")
            if (issuer != null && req.header("Issuer_token").isNullOrBlank()) throw HttpError(401, "Issuer_token missing")
            val password = ei.str("password")
            if (issuer == null && password.isNullOrBlank()) throw HttpError(400, "password missing")
            val id = userId.ifEmpty { email }
            if (s.user(id) != null || s.user(email) != null) throw HttpError(409, "ID or e-mail already in use")
            val u = obj(
                "user_id" to id, "password" to password?.takeIf { it.isNotEmpty() }, "email" to email, "user_nm" to b.str("userNm"),
                "site_id" to siteId, "issuer" to (issuer ?: ""), "local_mpn_no" to b.str("localMpnNo"), "mpn_no" to b.str("mpnNo"),
                "alarm_mail_recv_flag" to "N", "usage_report" to (b.bool("usageReport") ?: false),
                "direct_marketing" to (b.bool("directMarketing") ?: false), "terms_ver" to b.str("termsVer"),
                "auth_type_cd" to (ei.str("authTypeCd") ?: "10"), "join_dt" to s.nowMillis().toDouble(),
                "seq" to s.users.size + 1,
            )
            s.users += u
            ok(req, obj("status" to "ok", "user_id" to id))
        }
        r.get("$V2/devices/profiles/validations/{siteId}/site-id") { req -> ok(req, validation(s.site(req.param("siteId")) != null)) }
        r.get("$V2/devices/profiles/validations/pin-codes") { req ->
            val site = s.site(req.query["siteId"].orEmpty())
            ok(req, validation(site != null && site.str("pinCode") == req.query["pinCode"]))
        }
        r.get("$V2/managements/users/validations/email-user-id") { req ->
            val u = s.user(req.query["emailUserId"])
            ok(req, obj("status" to "ok", "result" to if (u == null) obj("is_valid" to true) else
                obj("id" to u.str("user_id"), "is_valid" to false, "issuer" to u.str("issuer").orEmpty(), "isInstaller" to false)))
        }
        r.get("$V2/managements/users/id") { req ->
            val email = req.query["email"].orEmpty()
            val u = s.users.firstOrNull { !s.deleted(it) && it.str("email").equals(email, true) }
            if (u == null) throw HttpError(404, "no account for $email")
            ok(req, obj("status" to "ok", "result" to obj("user_id" to u.str("user_id"), "email" to u.str("email"))))
        }
        r.post("$V2/managements/users/reset/passwords") { req ->
            val b = body(req)
            val u = s.user(b.str("userId"))
            if (u == null || !u.str("email").equals(b.str("email"), true)) throw HttpError(404, "no account with this ID and e-mail")
            val temp = "Qh" + (100000 + java.util.Random().nextInt(900000)) + "!"
            u.addProperty("password", temp)
            s.mail(u.str("email")!!, "Your temporary password", "Hello ${u.str("user_nm")}, your temporary password is $temp (lang=${req.query["lang"] ?: "en"})")
            ok(req, obj("status" to "ok", "result" to obj("user_id" to u.str("user_id"), "email" to u.str("email"))))
        }
        r.get("$V2/managements/mobiles/pro-apps/terms") { req ->
            val type = req.query["termsType"] ?: "USER"
            ok(req, arr(s.seed.objs("terms").filter { it.str("terms_type").equals(type, true) }))
        }
        r.get("$V2/managements/commons/notices") { req ->
            val n = s.seed.o("notices")
            ok(req, n?.o(req.query["lang"] ?: "en") ?: n?.o("en"))
        }
        r.get("$V2/managements/commons/now") { req ->
            val zone = try { java.time.ZoneId.of(req.query["timezoneId"]) } catch (e: Exception) { throw HttpError(400, "bad timezoneId") }
            val now = s.now(zone)
            ok(req, (now.toEpochSecond() + now.offset.totalSeconds) * 1000)
        }

        // -------- the signed-in user
        r.get("$V2/managements/users/profiles") { req -> ok(req, profile(user(req))) }
        r.put("$V2/managements/users/profiles") { req ->
            val u = user(req)
            val b = body(req)
            b.str("email")?.trim()?.takeIf { it.isNotEmpty() && !it.equals(u.str("email"), true) }?.let { e ->
                if (s.user(e) != null) throw HttpError(409, "e-mail already in use")
                u.addProperty("email", e)
            }
            b.str("userNm")?.takeIf { it.isNotBlank() }?.let { u.addProperty("user_nm", it) }
            b.str("mpnNo")?.let { u.addProperty("mpn_no", it) }
            b.str("localMpnNo")?.let { u.addProperty("local_mpn_no", it) }
            b.bool("usageReport")?.let { u.addProperty("usage_report", it) }
            b.bool("directMarketing")?.let { u.addProperty("direct_marketing", it) }
            b.num("bldAreaVal")?.let { u.addProperty("bld_area_val", it) }
            b.str("password")?.takeIf { it.isNotEmpty() }?.let { pw ->
                if (pw.length !in 8..20) throw HttpError(400, "password must be 8-20 characters")
                u.addProperty("password", pw)
            }
            ok(req, obj(
                "authTypeCd" to u.str("auth_type_cd"), "bldAreaVal" to u.num("bld_area_val"), "directMarketing" to u.bool("direct_marketing"),
                "email" to u.str("email"), "localMpnNo" to u.str("local_mpn_no"), "mpnNo" to u.str("mpn_no"),
                "usageReport" to u.bool("usage_report"), "userId" to u.str("user_id"), "userNm" to u.str("user_nm"), "password" to "",
            ))
        }
        r.put("$V2/managements/users/alarm-flags") { req ->
            val u = user(req)
            val flag = body(req).str("alarmMailRecvFlag")?.uppercase()
            if (flag != "Y" && flag != "N") throw HttpError(400, "alarmMailRecvFlag must be Y or N")
            u.addProperty("alarm_mail_recv_flag", flag)
            ok(req, obj("alarmMailRecvFlag" to flag, "userId" to u.str("user_id")))
        }
        r.put("$V2/managements/users/social-login-users") { req ->
            val u = user(req)
            u.addProperty("deleted", true)
            s.revokeTokens(u.str("user_id")!!)
            ok(req, obj("userId" to u.str("user_id"), "user_id" to u.str("user_id"), "status" to "ok"))
        }
        r.get("$V2/managements/users/validations/users") { req -> ok(req, obj("is_valid_users" to (s.userForToken(req.bearer()) != null))) }
        r.get("$V2/devices/profiles/validations/validations/tokens") { req ->
            val issuer = req.header("issuer").orEmpty()
            val email = req.header("Authorization")?.let { s.decodeJwt(it.removePrefix("Bearer ").trim()) }?.firstStr("email", "preferred_username")
            val known = email == null || s.user(email)?.str("issuer").equals(issuer, true)
            ok(req, obj("result" to known, "issuer" to issuer))
        }

        // -------- devices
        r.get("$V2/devices/profiles/site-id") { req -> ok(req, user(req).str("site_id")?.takeIf { s.site(it) != null }) }
        r.get("$V2/devices/profiles/information") { req ->
            val site = s.site(user(req).str("site_id").orEmpty())
            ok(req, obj("status" to "ok", "result" to arr(site?.objs("profiles").orEmpty())))
        }
        r.get("$V2/devices/profiles/gen-types") { req ->
            user(req)
            val model = req.query["productModelNm"].orEmpty()
            ok(req, s.seed.o("modelGenTypes")?.str(model) ?: throw HttpError(404, "unknown product model $model"))
        }
        r.get("$V2/managements/mobiles/pro-apps/sites/{siteId}/primary") { req -> ok(req, s.realtimeDeviceId(ownSite(req, req.param("siteId")))) }
        r.get("$V2/managements/mobiles/pro-apps/{siteId}/steps") { req ->
            val site = ownSite(req, req.param("siteId"))
            val step = obj(
                "siteID" to site.str("siteId"), "currentMainStep" to 5, "currentSubStep" to 0, "isConnectEMStoCloud" to true,
                "isOfflineInstall" to false, "isInstallationDone" to true, "systemConfiguration" to site.o("systemConfiguration"),
            )
            ok(req, obj("siteID" to site.str("siteId"), "stepData" to step.toString()))
        }
        r.get("$V2/devices/profiles/id/{deviceId}/configurations") { req ->
            val site = ownDevice(req, req.param("deviceId"))
            ok(req, s.deviceConfiguration(site, req.param("deviceId")))
        }
        r.get("$V2/devices/profiles/ac/user/{siteId}/configurations") { req -> ok(req, s.configuration(ownSite(req, req.param("siteId")))) }
        r.get("$V2/devices/profiles/{siteId}/configurations") { req -> ok(req, s.configuration(ownSite(req, req.param("siteId")))) }
        r.get("$V2/devices/connections/{id}/status-devices") { req ->
            val id = req.param("id")
            val site = s.site(id)?.let { ownSite(req, id) } ?: ownDevice(req, id)
            ok(req, obj("deviceId" to s.realtimeDeviceId(site), "responseCd" to if (site.bool("online") != false) "0" else "1"))
        }
        r.get("$V2/devices/telemetries/{siteId}") { req -> ok(req, s.telemetry(ownSite(req, req.param("siteId")))) }
        r.get("$V2/devices/telemetries/ac/{siteId}/mi-profiles") { req ->
            val site = ownSite(req, req.param("siteId"))
            val modules = site.o("telemetry")?.objs("device_list").orEmpty().flatMap { it.objs("ac_profile_list") }
            ok(req, obj("result" to arr(modules.map { m ->
                obj("combiner_id" to m.str("combiner_id"), "create_dt" to m.num("create_dt")?.toLong(), "create_id" to "installer",
                    "device_id" to m.str("device_id"), "device_type_cd" to m.str("device_type_cd"), "site_id" to site.str("siteId")?.toInt(),
                    "update_dt" to m.num("create_dt")?.toLong(), "update_id" to "installer", "version" to m.str("version"))
            })))
        }
        r.get("/state/apis/v2/devices/telemetries/realtime/{deviceId}") { req ->
            val site = ownDevice(req, req.param("deviceId"))
            ok(req, obj("device_id" to req.param("deviceId"), "monitoring_data" to s.monitoring(site, s.nowMillis() / 1000)))
        }

        // -------- settings (configurations/sync)
        r.post("/control/apis/v2/devices/site/{siteId}/configurations/sync") { req ->
            val site = ownSite(req, req.param("siteId"))
            ok(req, applySync(site, null, body(req)))
        }
        r.post("/control/apis/v2/devices/{deviceId}/configurations/sync") { req ->
            val site = ownDevice(req, req.param("deviceId"))
            ok(req, applySync(site, req.param("deviceId"), body(req)))
        }

        // -------- storm cover
        r.get("$V2/managements/users/storm-cover/alerts/{siteId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            val now = s.nowMillis().toDouble()
            val flag = site.o("configuration")?.int("storm_cover_flag") ?: 0
            val events = s.stormEvents(site)
            ok(req, obj(
                "stormCoverEvent" to arr(events.map { e ->
                    obj("eventId" to e.str("eventId"), "eventStartDt" to e.num("eventStartDt"), "eventStartDtUtc" to e.num("eventStartDtUtc"),
                        "eventEndDt" to e.num("eventEndDt"), "eventEndDtUtc" to e.num("eventEndDtUtc"), "eventType" to e.str("eventType"),
                        "stormNotiFlag" to (e.int("stormNotiFlag") ?: 0))
                }),
                "stormCoverStatus" to flag,
                "stormCoverActivated" to (flag == 1 && events.any { (it.num("eventStartDtUtc") ?: 0.0) <= now && now < (it.num("eventEndDtUtc") ?: 0.0) }),
            ))
        }
        r.post("$V2/managements/users/storm-cover/alerts/{siteId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            s.stormEvents(site).forEach { it.addProperty("stormNotiFlag", 1) }
            ok(req, null)
        }

        // -------- history
        r.get("$V2/histories/user-reports") { req ->
            val site = ownSite(req, req.query["site_id"].orEmpty())
            val types = req.query["type"].orEmpty().split(",").map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
            val interval = req.query["interval"].orEmpty().lowercase()
            if (interval !in setOf("minute", "hourly", "daily", "monthly", "yearly")) throw HttpError(400, "bad interval $interval")
            ok(req, userReport(
                s.model(site), types, req.query["from"].orEmpty(), req.query["to"].orEmpty(), interval,
                s.now(s.zoneOf(site, req.query["timezone_id"])).toLocalDateTime(), site.o("systemConfiguration")?.bool("hasThirdParty") == true, s.installDate(site),
            ))
        }
        r.post("$V2/histories/annual-reports/{siteId}/mail") { req ->
            val site = ownSite(req, req.param("siteId"))
            val u = user(req)
            val b = body(req)
            val year = b.str("year")?.toIntOrNull() ?: throw HttpError(400, "year missing")
            if (year > s.now(s.zone(site)).year) throw HttpError(400, "year $year is in the future")
            val to = u.str("email").orEmpty()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(to)) throw HttpError(400, "invalid e-mail address $to")
            val report = userReport(s.model(site), setOf("gen", "con", "demand", "feedin"), "$year", "$year", "yearly", s.nowAt(site), false, s.installDate(site))
            val res = report.o("result")!!
            s.mail(to, "Annual report $year (${b.str("fileType")}, ${b.str("langCd")})",
                "Site ${site.str("siteId")}: produced ${res.num("gen_kwh")} kWh, consumed ${res.num("con_kwh")} kWh, bought ${res.num("demand_kwh")} kWh, sold ${res.num("feedin_kwh")} kWh.")
            ok(req, obj("status" to "ok"))
        }

        // -------- appliances (cloud side)
        r.get("$V2/smart-things/charts/{deviceId}/powers") { req ->
            val (site, device) = s.smartThingsDevice(req.param("deviceId")) ?: throw HttpError(404, "unknown appliance ${req.param("deviceId")}")
            ownSite(req, site.str("siteId")!!)
            val profile = req.query["profileCode"] ?: device.str("profileCd")
            if (profile != device.str("profileCd")) throw HttpError(400, "profileCode $profile does not match the appliance")
            ok(req, applianceHistory(site, listOf(device), req, profile))
        }
        r.get("$V2/smart-things/charts/{siteId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            ok(req, applianceHistory(site, site.o("smartThings")?.objs("devices").orEmpty(), req, null))
        }
        r.get("$V2/smart-things/{siteId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            val st = site.o("smartThings")
            ok(req, arr(st?.objs("devices").orEmpty().mapIndexed { i, d ->
                obj("auth_token" to st?.str("authToken"), "refresh_token" to "st-refresh-" + d.str("deviceId"), "commands" to "",
                    "create_dt" to 1700000000000L, "create_id" to "system", "device_id" to d.str("deviceId"),
                    "installed_app_id" to "app-" + site.str("siteId"), "location_id" to d.str("locationId"), "profile_cd" to d.str("profileCd"),
                    "room_id" to d.str("roomId"), "row_number" to i + 1, "site_id" to site.str("siteId")?.toInt(),
                    "update_dt" to 1700000000000L, "update_id" to "system")
            }))
        }

        // -------- weather (bare body, no envelope)
        r.get("/weather/api/v1/sites/{siteKey}/currentweatherdata") { req ->
            val siteId = req.param("siteKey").removePrefix("welnelor-")
            val site = s.site(siteId) ?: throw HttpError(404, "unknown site $siteId")
            val w = site.o("weather") ?: JsonObject()
            val now = s.now(s.zone(site))
            val hour = now.hour + now.minute / 60.0
            // base temperature ± 8 °C over the year (by the site's hemisphere) ± 5 °C over the day
            val seasonal = (s.model(site).season(now.toLocalDate()) - 0.62) / 0.38 * 8
            val temp = round1((w.num("baseTempC") ?: 18.0) + seasonal + 5 * kotlin.math.sin(kotlin.math.PI * (hour - 9) / 12))
            val day = now.toLocalDate()
            Res.json(200, obj(
                // in °F, as the app reads them
                "ambientTemperature" to round1(temp * 9 / 5 + 32), "apparentTemperature" to round1((temp - 1.2 + (w.num("humidity") ?: 50.0) / 100) * 9 / 5 + 32),
                "cloudcover" to w.str("cloudcover"), "dhi" to w.str("dhi"), "dni" to w.str("dni"), "@dto" to "CurrentWeatherData",
                "ghi" to w.str("ghi"), "humidity" to w.num("humidity"), "iconCode" to w.int("iconCode"),
                "sunriseUtc" to day.atTime(6, 30).atZone(s.zone(site)).toInstant().toEpochMilli(),
                "sunsetUtc" to day.atTime(19, 30).atZone(s.zone(site)).toInstant().toEpochMilli(),
                "timestamp" to s.nowMillis().toString(), "windspeed" to w.num("windspeed"),
            ))
        }

        // -------- advanced TOU (v1)
        r.get("$V1/sites/{siteId}/tou") { req -> ok(req, wrap(touBody(ownSite(req, req.param("siteId"))))) }
        r.post("$V1/sites/{siteId}/tou") { req ->
            val site = ownSite(req, req.param("siteId"))
            val b = body(req)
            val def = b.str("defaultOperation")
            if (def.isNullOrBlank()) throw HttpError(400, "defaultOperation missing")
            val schedules = (b.a("schedules") ?: b.a("scheduleList") ?: JsonArray()).map { e ->
                val sc = e.asJsonObject
                val name = sc.firstStr("name", "scheduleName")?.trim() ?: throw HttpError(400, "schedule name missing")
                if (name.length > 20) throw HttpError(400, "schedule name longer than 20")
                val sd = sc.str("startDate").orEmpty(); val ed = sc.str("endDate").orEmpty()
                if (!MONTH_DAY.matches(sd) || !MONTH_DAY.matches(ed)) throw HttpError(400, "dates must be MM-dd ($sd, $ed)")
                val ops = (sc.a("operations") ?: sc.a("operationList") ?: JsonArray()).map { newOperation(it.asJsonObject) }
                obj("name" to name, "startDate" to sd, "endDate" to ed, "operations" to arr(ops))
            }
            if (schedules.map { it.str("name")!!.lowercase() }.toSet().size != schedules.size) throw HttpError(400, "schedule names must differ")
            val tou = site.o("advancedTou") ?: JsonObject().also { site.add("advancedTou", it) }
            tou.addProperty("defaultOperation", def)
            tou.add("schedules", arr(schedules))
            ok(req, wrap(touBody(site)))
        }
        r.get("$V1/sites/{siteId}/tou/schedule/name/validate") { req ->
            val site = ownSite(req, req.param("siteId"))
            val name = req.json()?.firstStr("scheduleName", "name") ?: req.query["scheduleName"] ?: req.query["name"] ?: throw HttpError(400, "scheduleName missing")
            val taken = site.o("advancedTou")?.objs("schedules").orEmpty().any { it.str("name").equals(name.trim(), true) }
            ok(req, wrap(obj("fieldName" to "scheduleName", "validationResult" to !taken, "message" to if (taken) "DUPLICATED" else "SUCCESS")))
        }
        r.patch("$V1/sites/{siteId}/tou/schedules/{scheduleId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            val name = body(req).firstStr("scheduleName", "name")?.trim() ?: throw HttpError(400, "scheduleName missing")
            val list = site.o("advancedTou")?.objs("schedules").orEmpty()
            val sc = list.firstOrNull { it.str("name") == req.param("scheduleId") } ?: req.param("scheduleId").toIntOrNull()?.let { list.getOrNull(it) }
                ?: throw HttpError(404, "unknown schedule ${req.param("scheduleId")}")
            sc.addProperty("name", name)
            ok(req, wrap(touBody(site)))
        }
        r.post("$V1/sites/{siteId}/tou/presets/name/validate") { req ->
            val site = ownSite(req, req.param("siteId"))
            val name = body(req).firstStr("presetName", "name") ?: throw HttpError(400, "presetName missing")
            val result = when {
                name.trim().isEmpty() || name.trim().length > 20 -> "INVALID"
                presetNameTaken(site, name) -> "DUPLICATED"
                else -> "SUCCESS"
            }
            ok(req, wrap(obj("result" to result, "presetName" to name)))
        }
        r.get("$V1/sites/{siteId}/tou/presets") { req ->
            val site = ownSite(req, req.param("siteId"))
            val list = presets(site).map { it.asJsonObject }.map { obj("presetId" to it.str("presetId"), "presetName" to it.str("presetName")) }
            ok(req, wrap(arr(list), list.size))
        }
        r.post("$V1/sites/{siteId}/tou/presets") { req ->
            val site = ownSite(req, req.param("siteId"))
            val b = body(req)
            val id = b.firstStr("id", "presetId") ?: s.newId()
            val name = checkPresetName(b.firstStr("name", "presetName"))
            if (presets(site).any { it.asJsonObject.str("presetId") == id }) throw HttpError(409, "preset $id exists")
            if (presetNameTaken(site, name)) throw HttpError(409, "preset name $name exists")
            val ops = (b.a("operations") ?: b.a("touOperationList") ?: JsonArray()).map { newOperation(it.asJsonObject) }
            presets(site).add(obj("presetId" to id, "presetName" to name, "operations" to arr(ops)))
            ok(req, wrap(obj("presetId" to id, "presetName" to name)))
        }
        r.patch("$V1/sites/{siteId}/tou/presets/{presetId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            val p = preset(site, req.param("presetId"))
            val name = checkPresetName(body(req).firstStr("presetName", "name"))
            if (presetNameTaken(site, name, p.str("presetId"))) throw HttpError(409, "preset name $name exists")
            p.addProperty("presetName", name)
            ok(req, wrap(obj("presetId" to p.str("presetId"), "presetName" to name)))
        }
        r.delete("$V1/sites/{siteId}/tou/presets/{presetId}") { req ->
            val site = ownSite(req, req.param("siteId"))
            val p = preset(site, req.param("presetId"))
            presets(site).remove(p)
            ok(req, wrap(obj("presetId" to p.str("presetId"))))
        }
        r.get("$V1/sites/{siteId}/tou/presets/{presetId}/operations") { req ->
            val p = preset(ownSite(req, req.param("siteId")), req.param("presetId"))
            val ops = p.objs("operations").map { operationOut(it) }
            ok(req, wrap(arr(ops), ops.size))
        }
        r.post("$V1/sites/{siteId}/tou/presets/{presetId}/operations/delete") { req ->
            val p = preset(ownSite(req, req.param("siteId")), req.param("presetId"))
            val ids = (body(req).a("ids") ?: throw HttpError(400, "ids missing")).strings().toSet()
            val ops = p.a("operations") ?: JsonArray()
            val missing = ids - ops.map { it.asJsonObject.str("operationId") }.toSet()
            if (missing.isNotEmpty()) throw HttpError(404, "unknown operations $missing")
            p.add("operations", arr(ops.filter { it.asJsonObject.str("operationId") !in ids }))
            ok(req, wrap(obj("deleted" to ids.size)))
        }
        r.post("$V1/sites/{siteId}/tou/presets/{presetId}/operations") { req ->
            val p = preset(ownSite(req, req.param("siteId")), req.param("presetId"))
            val op = newOperation(body(req))
            val ops = p.a("operations") ?: JsonArray().also { p.add("operations", it) }
            if (ops.any { it.asJsonObject.str("operationId") == op.str("operationId") }) throw HttpError(409, "operation ${op.str("operationId")} exists")
            ops.add(op)
            ok(req, wrap(op))
        }
        r.put("$V1/sites/{siteId}/tou/presets/{presetId}/operations/{operationId}") { req ->
            val p = preset(ownSite(req, req.param("siteId")), req.param("presetId"))
            val id = req.param("operationId")
            val ops = p.a("operations") ?: JsonArray()
            val i = ops.indexOfFirst { it.asJsonObject.str("operationId") == id }
            if (i < 0) throw HttpError(404, "unknown operation $id")
            val b = body(req).deepCopy().apply { addProperty("operationId", id) }
            val op = newOperation(b)
            ops.set(i, op)
            ok(req, wrap(op))
        }
    }
}
