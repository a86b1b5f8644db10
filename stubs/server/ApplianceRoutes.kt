// Stand-in server (not app code): the appliance platform (SmartThings-like REST API:
// /v1/devices/{id}, …/health, …/status, …/commands, /v1/locations, /v1/locations/{id}/rooms) of
// StandInServer. Bodies are bare (no envelope). Commands change the kept appliance state
// (switch, air-conditioner mode, cooling set-point) and /status returns it.
package stubs.server

import com.google.gson.JsonObject
import java.time.Instant

class ApplianceRoutes(private val s: StandInState) {

    /** The appliance account (site) a Bearer token opens. */
    private fun account(req: Req): JsonObject {
        val token = req.bearer() ?: throw HttpError(401, "Authorization: Bearer <token> required")
        return s.sites.values.firstOrNull { it.o("smartThings")?.str("authToken") == token } ?: throw HttpError(401, "unknown token")
    }

    private fun device(req: Req): JsonObject {
        val site = account(req)
        val id = req.param("deviceId")
        val (owner, d) = s.smartThingsDevice(id) ?: throw HttpError(404, "unknown device $id")
        if (owner !== site) throw HttpError(403, "device $id is not in this account")
        return d
    }

    private fun status(d: JsonObject): JsonObject = d.o("status") ?: JsonObject().also { d.add("status", it) }

    /** The capability object of a component, or a 422 when the appliance has no such capability. */
    private fun capability(d: JsonObject, component: String, capability: String): JsonObject =
        status(d).o(component)?.o(capability) ?: throw HttpError(422, "${d.str("deviceId")} has no $component/$capability")

    private fun setAttr(cap: JsonObject, attr: String, value: Any, unit: String? = null) {
        val a = cap.o(attr) ?: JsonObject().also { cap.add(attr, it) }
        a.add("value", toJson(value))
        unit?.let { a.addProperty("unit", it) }
        a.addProperty("timestamp", Instant.now().toString())
    }

    private fun apply(d: JsonObject, c: JsonObject) {
        val component = c.str("component") ?: "main"
        val capName = c.str("capability") ?: throw HttpError(422, "capability missing")
        val command = c.str("command") ?: throw HttpError(422, "command missing")
        val args = c.a("arguments")
        val cap = capability(d, component, capName)
        // Only the switch, airConditionerMode and thermostatCoolingSetpoint capabilities take
        // commands here, and any other gives a 422. The SmartThings API also accepts commands for
        // the other capabilities a device declares.
        when (capName) {
            "switch" -> {
                if (command != "on" && command != "off") throw HttpError(422, "switch accepts on/off, not $command")
                setAttr(cap, "switch", command)
            }
            "airConditionerMode" -> {
                if (command != "setAirConditionerMode") throw HttpError(422, "unknown command $command")
                val mode = args?.firstOrNull()?.asString ?: throw HttpError(422, "mode argument missing")
                val supported = cap.o("supportedAcModes")?.a("value")?.strings().orEmpty()
                if (supported.isNotEmpty() && mode !in supported) throw HttpError(422, "mode $mode not in $supported")
                setAttr(cap, "airConditionerMode", mode)
            }
            "thermostatCoolingSetpoint" -> {
                if (command != "setCoolingSetpoint") throw HttpError(422, "unknown command $command")
                val v = args?.firstOrNull()?.asString?.toDoubleOrNull() ?: throw HttpError(422, "set-point argument missing")
                val limits = status(d).o(component)?.o("custom.thermostatSetpointControl")
                val min = limits?.o("minimumSetpoint")?.num("value")
                val max = limits?.o("maximumSetpoint")?.num("value")
                if ((min != null && v < min) || (max != null && v > max)) throw HttpError(422, "set-point $v outside $min..$max")
                setAttr(cap, "coolingSetpoint", v, cap.o("coolingSetpoint")?.str("unit") ?: "C")
            }
            else -> throw HttpError(422, "capability $capName is not supported by the stand-in")
        }
    }

    fun register(r: Router) {
        r.get("/v1/devices/{deviceId}") { req ->
            val d = device(req)
            // Every device gets type fixed at OCF and name set to its stored profileCd.
            // SmartThings reports each device's own type and name.
            Res.json(200, obj(
                "deviceId" to d.str("deviceId"), "name" to d.str("profileCd"), "label" to d.str("label"),
                "locationId" to d.str("locationId"), "roomId" to d.str("roomId"), "type" to "OCF",
                "components" to arr(status(d).keySet().map { obj("id" to it, "label" to it) }),
            ))
        }
        r.get("/v1/devices/{deviceId}/health") { req ->
            val d = device(req)
            // lastUpdatedDate is always the time of the request, and state falls back to ONLINE
            // when the stored device has no health value. SmartThings gives the time the health
            // state last changed.
            Res.json(200, obj("deviceId" to d.str("deviceId"), "state" to (d.str("health") ?: "ONLINE"), "lastUpdatedDate" to Instant.now().toString()))
        }
        r.get("/v1/devices/{deviceId}/status") { req -> Res.json(200, obj("components" to status(device(req)))) }
        r.post("/v1/devices/{deviceId}/commands") { req ->
            val d = device(req)
            if ((d.str("health") ?: "ONLINE") != "ONLINE") throw HttpError(409, "device is offline")
            val commands = req.json()?.objs("commands")?.takeIf { it.isNotEmpty() } ?: throw HttpError(422, "commands missing")
            // Check all before changing any, so a bad command changes nothing.
            val before = status(d).deepCopy()
            try {
                commands.forEach { apply(d, it) }
            } catch (e: HttpError) {
                d.add("status", before); throw e
            }
            Res.json(200, obj("results" to arr(commands.map { obj("id" to s.newId(), "status" to "ACCEPTED") })))
        }
        r.get("/v1/locations") { req ->
            val st = account(req).o("smartThings")
            Res.json(200, obj("items" to arr(st?.objs("locations").orEmpty().map { obj("locationId" to it.str("locationId"), "name" to it.str("name")) }), "_links" to obj()))
        }
        r.get("/v1/locations/{locationId}/rooms") { req ->
            val loc = account(req).o("smartThings")?.objs("locations").orEmpty().firstOrNull { it.str("locationId") == req.param("locationId") }
                ?: throw HttpError(404, "unknown location ${req.param("locationId")}")
            Res.json(200, obj("items" to arr(loc.objs("rooms").map { obj("roomId" to it.str("roomId"), "locationId" to loc.str("locationId"), "name" to it.str("name")) }), "_links" to obj()))
        }
    }
}
