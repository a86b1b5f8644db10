// Stand-in server (not app code): the web pages the app opens, served by StandInServer – the
// AC-module portal (/user/mobile/smartmodule[/demo], reads the access_token cookie, JS bridge
// webToAppCall/appToWebCall) and Apple sign-in (an /auth/authorize page that form-posts an id_token
// to the redirect URI, and the server callback /apis/v2/callbacks/signin/apple, which redirects to
// /app.example/signin/apple/complete?id_token=…).
package stubs.server

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Serves the pages the app opens in a web view. The AC-module portal picks a site from the
 * access_token cookie or bearer token, or takes the first AC site in demo mode. It splits that
 * site's modelled PV energy up to the site's current time over its modules in proportion to each
 * module's pv_power. Apple sign-in consists of an authorize page and a callback that redirects to
 * a landing URL carrying the id_token.
 */
class PortalRoutes(private val s: StandInState) {

    private fun esc(t: String?) = t.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun enc(t: String) = URLEncoder.encode(t, StandardCharsets.UTF_8)

    private fun cookie(req: Req, name: String): String? =
        req.header("Cookie")?.split(";")?.map { it.trim() }?.firstOrNull { it.startsWith("$name=") }?.substringAfter("=")

    /** The AC site the portal shows: the signed-in user's (cookie access_token), or the first AC site in demo. */
    private fun portalSite(req: Req, demo: Boolean): JsonObject? =
        if (demo) s.sites.values.firstOrNull { s.isAc(it) }
        else s.userForToken(cookie(req, "access_token") ?: req.bearer())?.let { s.site(it.str("site_id").orEmpty()) }

    /** Energy per module for a day: the site's PV energy shared by the modules' rated power. */
    private fun moduleDay(site: JsonObject, date: LocalDate): JsonObject {
        val modules = site.o("telemetry")?.objs("device_list").orEmpty().flatMap { it.objs("ac_profile_list") }
        val gen = s.model(site).day(date).filter { it.start <= s.nowAt(site) }.sumOf { it.gen }
        val total = modules.sumOf { it.num("pv_power") ?: 0.0 }.takeIf { it > 0 } ?: 1.0
        return obj(
            "date" to date.format(DateTimeFormatter.BASIC_ISO_DATE), "siteId" to site.str("siteId"), "totalKwh" to round3(gen),
            "modules" to arr(modules.map { m ->
                obj("moduleId" to m.str("module_id"), "deviceId" to m.str("device_id"), "kwh" to round3(gen * (m.num("pv_power") ?: 0.0) / total))
            }),
        )
    }

    private fun portalPage(site: JsonObject, demo: Boolean): String {
        val first = moduleDay(site, s.nowAt(site).toLocalDate())
        return """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>AC modules</title><style>body{font-family:sans-serif;margin:12px}.dark{background:#111;color:#eee}td{padding:2px 8px}</style></head>
<body><h3 id="title">AC modules – site ${esc(site.str("siteId"))}${if (demo) " (demo)" else ""}</h3>
<button id="cal" onclick="post('mapper_open_calendar')">Pick date</button>
<p>Date <span id="date"></span> – total <span id="total"></span> kWh</p><table id="modules"></table>
<script>
var demo = $demo;
function post(action){ try { window.webToAppCall && webToAppCall.postMessage(JSON.stringify({action: action})); } catch(e){} }
function render(d){ document.getElementById('date').textContent = d.date; document.getElementById('total').textContent = d.totalKwh;
  var t = document.getElementById('modules'); t.innerHTML = '';
  d.modules.forEach(function(m){ var r = t.insertRow(); r.insertCell().textContent = 'Module ' + m.moduleId; r.insertCell().textContent = m.deviceId; r.insertCell().textContent = m.kwh + ' kWh'; }); }
window.appToWebCall = {
  loadAppCtx: function(ctx){ var c = typeof ctx === 'string' ? JSON.parse(ctx) : ctx; if (c && c.theme === 'dark') document.body.className = 'dark'; if (c && c.langCd) document.documentElement.lang = c.langCd; },
  setDate: function(yyyyMMdd){ fetch('/user/mobile/smartmodule/data?date=' + encodeURIComponent(yyyyMMdd) + (demo ? '&demo=true' : ''), {credentials: 'include'}).then(function(r){ return r.json(); }).then(render); }
};
render(${first});
post('mapper_load_appCtx');
</script></body></html>"""
    }

    fun register(r: Router) {
        for (demo in listOf(false, true)) {
            r.get("/user/mobile/smartmodule" + if (demo) "/demo" else "") { req ->
                val site = portalSite(req, demo) ?: return@get Res.html(401, "<html><body><p>Please sign in (access_token cookie missing or invalid).</p></body></html>")
                Res.html(200, portalPage(site, demo))
            }
        }
        r.get("/user/mobile/smartmodule/data") { req ->
            val site = portalSite(req, req.query["demo"] == "true") ?: throw HttpError(401, "access_token cookie missing or invalid")
            val date = try { LocalDate.parse(req.query["date"].orEmpty(), DateTimeFormatter.BASIC_ISO_DATE) } catch (e: Exception) { throw HttpError(400, "date must be yyyyMMdd") }
            Res.json(200, moduleDay(site, date))
        }

        // Apple sign-in: the authorize page lists the accounts registered with Apple.
        r.get("/auth/authorize") { req ->
            val redirect = req.query["redirect_uri"] ?: throw HttpError(400, "redirect_uri missing")
            val state = req.query["state"].orEmpty()
            val forms = s.users.filter { !s.deleted(it) && it.str("issuer") == "APPLE" }.joinToString("") { u ->
                val token = s.jwt(obj("iss" to "https://appleid.apple.com", "aud" to req.query["client_id"], "sub" to u.str("user_id"), "email" to u.str("email"),
                    "email_verified" to "true", "iat" to s.nowMillis() / 1000, "exp" to s.nowMillis() / 1000 + 600))
                """<form method="post" action="${esc(redirect)}"><input type="hidden" name="id_token" value="$token"><input type="hidden" name="state" value="${esc(state)}">""" +
                    """<input type="hidden" name="code" value="${s.randomToken("code")}"><button type="submit">Continue as ${esc(u.str("email"))}</button></form>"""
            }
            Res.html(200, "<!DOCTYPE html><html><body><h3>Sign in with Apple (stand-in)</h3>$forms</body></html>")
        }
        val callback: (Req) -> Res = { req ->
            val idToken = req.form()["id_token"] ?: req.query["id_token"] ?: throw HttpError(400, "id_token missing")
            val claims = s.decodeJwt(idToken) ?: throw HttpError(400, "id_token is not a JWT")
            if (claims.str("email").isNullOrBlank()) throw HttpError(400, "id_token without email")
            // The app's web view watches for a URL that contains its marker "app.example" and ends
            // with id_token=<token>; the stand-in's landing page carries the marker in its path.
            Res.redirect("/app.example/signin/apple/complete?id_token=" + enc(idToken))
        }
        r.post("/apis/v2/callbacks/signin/apple", callback)
        r.get("/apis/v2/callbacks/signin/apple", callback)
        r.get("/app.example/signin/apple/complete") { _ -> Res.html(200, "<html><body><p>Signed in with Apple.</p></body></html>") }
    }
}
