// Stand-in server (not app code): the energy model behind StandInServer. From a site's seed
// parameters ("energy": PV peak, daily consumption, battery size …) and its posted backup SOC it
// simulates the day in 15-minute steps (PV, load, battery charge/discharge, grid import/export,
// SOC). The history reports (user-reports), the live SSE values, the telemetry battery fields and
// the appliance charts are all computed from it, so they agree with each other.
package stubs.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/** One 15-minute step; energies in kWh, soc in % at the end of the step. */
class Step(
    val start: LocalDateTime,
    val gen: Double,
    val con: Double,
    val charge: Double,
    val discharge: Double,
    val feedin: Double,
    val demand: Double,
    val soc: Double,
)

class EnergyModel(private val siteId: String, energy: JsonObject, private val backupSoc: Double) {
    private val pvPeakKw = energy.num("pvPeakKw") ?: 0.0
    private val dailyConKwh = energy.num("dailyConsumptionKwh") ?: 10.0
    private val batteryKwh = energy.num("batteryKwh") ?: 0.0
    private val batteryMaxKw = energy.num("batteryMaxKw") ?: 5.0
    private val startSoc = energy.num("midnightSoc") ?: 40.0
    private val southern = energy.str("hemisphere").equals("S", true)
    val co2PerKwh = energy.num("co2PerKwh") ?: 0.4

    /** Deterministic 0..1 value for a date (varies the weather from day to day). */
    private fun dayNoise(date: LocalDate, salt: Int): Double {
        var h = (siteId.hashCode().toLong() * 31 + date.toEpochDay()) * 1103515245L + salt * 12345L
        h = h xor (h ushr 17)
        return ((h and 0xffff).toDouble()) / 0xffff
    }

    /** 1 at midsummer, about 0.24 at midwinter (hemisphere from the seed). */
    fun season(date: LocalDate): Double {
        val d = date.dayOfYear + if (southern) 182 else 0
        return 0.62 + 0.38 * cos(2 * PI * (d - 172) / 365.0)
    }

    /** Mean PV power in kW over the quarter hour starting at hour [x] (fractional). */
    private fun pvKw(date: LocalDate, x: Double): Double {
        val mid = x + 0.125
        if (mid < 6.0 || mid > 20.0) return 0.0
        val s = sin(PI * (mid - 6.0) / 14.0)
        val weather = 0.55 + 0.45 * dayNoise(date, 1)
        return max(0.0, pvPeakKw * s * s * season(date) * weather)
    }

    private val loadShape: List<Double> = (0 until 96).map { q ->
        val h = q / 4.0
        0.55 + 1.1 * bump(h, 7.5, 1.2) + 1.6 * bump(h, 19.5, 1.8) + 0.4 * bump(h, 13.0, 2.5)
    }.let { raw -> val s = raw.sum(); raw.map { it / s } }

    private fun bump(x: Double, c: Double, w: Double) = kotlin.math.exp(-((x - c) * (x - c)) / (2 * w * w))

    private val cache = HashMap<LocalDate, List<Step>>()

    /** The 96 quarter-hour steps of a day (local time of the site). */
    fun day(date: LocalDate): List<Step> = cache.getOrPut(date) {
        var soc = startSoc
        val conFactor = 0.85 + 0.3 * dayNoise(date, 2)
        (0 until 96).map { q ->
            val gen = pvKw(date, q / 4.0) * 0.25
            val con = dailyConKwh * conFactor * loadShape[q]
            var charge = 0.0
            var discharge = 0.0
            var feedin = 0.0
            var demand = 0.0
            if (gen >= con) {
                val surplus = gen - con
                if (batteryKwh > 0) charge = min(surplus, min(batteryMaxKw * 0.25, max(0.0, (100 - soc) / 100 * batteryKwh / 0.95)))
                feedin = surplus - charge
            } else {
                val need = con - gen
                if (batteryKwh > 0) discharge = min(need, min(batteryMaxKw * 0.25, max(0.0, (soc - backupSoc) / 100 * batteryKwh)))
                demand = need - discharge
            }
            if (batteryKwh > 0) soc = (soc + (charge * 0.95 - discharge) / batteryKwh * 100).coerceIn(0.0, 100.0)
            Step(date.atStartOfDay().plusMinutes(15L * q), gen, con, charge, discharge, feedin, demand, if (batteryKwh > 0) soc else 0.0)
        }
    }

    /** The step that contains [now]. */
    fun stepAt(now: LocalDateTime): Step = day(now.toLocalDate())[(now.hour * 4 + now.minute / 15).coerceIn(0, 95)]

    val hasBattery get() = batteryKwh > 0
}

/** Live values in W (bt > 0 discharging, grid > 0 importing) for one moment. */
class Live(val pv: Double, val load: Double, val battery: Double, val grid: Double, val soc: Double)

fun EnergyModel.live(now: LocalDateTime, jitter: Double): Live {
    val s = stepAt(now)
    val f = 4000.0 // kWh per quarter hour → W
    val pv = s.gen * f * (1 + jitter)
    val load = s.con * f * (1 - jitter / 2)
    // When the battery alone balanced the quarter hour, it also absorbs the jitter (grid stays 0).
    val balanced = s.demand == 0.0 && s.feedin == 0.0 && (s.charge > 0 || s.discharge > 0)
    val battery = if (balanced) load - pv else (s.discharge - s.charge) * f
    val grid = if (balanced) 0.0 else load - pv - battery
    return Live(round1(pv), round1(load), round1(battery), round1(grid), round1(s.soc))
}

fun round1(v: Double) = Math.round(v * 10) / 10.0
fun round3(v: Double) = Math.round(v * 1000) / 1000.0

/**
 * Interprets the report ranges the app sends: "yyyy", "yyyyMM", "yyyyMMdd", "yyyyMMddHH" or
 * "yyyyMMddHHmm"; [end] gives the end of that unit (exclusive).
 */
fun parseRangeTime(s: String, end: Boolean): LocalDateTime? {
    val d = s.filter { it.isDigit() }
    return try {
        when (d.length) {
            4 -> LocalDateTime.of(d.toInt(), 1, 1, 0, 0).let { if (end) it.plusYears(1) else it }
            6 -> LocalDateTime.of(d.substring(0, 4).toInt(), d.substring(4, 6).toInt(), 1, 0, 0).let { if (end) it.plusMonths(1) else it }
            8 -> LocalDate.parse(d, DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay().let { if (end) it.plusDays(1) else it }
            10 -> LocalDate.parse(d.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE).atTime(d.substring(8, 10).toInt(), 0).let { if (end) it.plusHours(1) else it }
            12, 14 -> LocalDate.parse(d.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE).atTime(d.substring(8, 10).toInt(), d.substring(10, 12).toInt()).let { if (end) it.plusMinutes(15) else it }
            else -> null
        }
    } catch (e: Exception) {
        null
    }
}

/** Bucket start times from [from] to [to] (exclusive) for an interval name. */
fun buckets(interval: String, from: LocalDateTime, to: LocalDateTime): List<Pair<LocalDateTime, LocalDateTime>> {
    val out = mutableListOf<Pair<LocalDateTime, LocalDateTime>>()
    var t = when (interval) {
        "yearly" -> from.withDayOfYear(1).toLocalDate().atStartOfDay()
        "monthly" -> from.withDayOfMonth(1).toLocalDate().atStartOfDay()
        "daily" -> from.toLocalDate().atStartOfDay()
        "hourly" -> from.withMinute(0)
        else -> from.withMinute(from.minute / 15 * 15)
    }
    while (t < to && out.size < 5000) {
        val n = when (interval) {
            "yearly" -> t.plusYears(1)
            "monthly" -> t.plusMonths(1)
            "daily" -> t.plusDays(1)
            "hourly" -> t.plusHours(1)
            else -> t.plusMinutes(15)
        }
        out += t to n
        t = n
    }
    return out
}

fun bucketLabel(interval: String, t: LocalDateTime): String = t.format(
    DateTimeFormatter.ofPattern(
        when (interval) {
            "yearly" -> "yyyy"
            "monthly" -> "yyyyMM"
            "daily" -> "yyyyMMdd"
            "hourly" -> "yyyyMMddHH"
            else -> "yyyyMMddHHmm"
        }
    )
)

/**
 * The user-report payload ({result:{…_data, …_kwh, …_co2, colec_time, soc_data, third_party},
 * status}) for the series named in [types] ("gen,con,demand,feedin,charge,discharge,soc").
 * Buckets that lie in the future carry null.
 */
fun userReport(
    model: EnergyModel,
    types: Set<String>,
    from: String,
    to: String,
    interval: String,
    now: LocalDateTime,
    thirdParty: Boolean,
    installDate: LocalDate?,
): JsonObject {
    val start = parseRangeTime(from, false) ?: throw HttpError(400, "bad from: $from")
    val end = parseRangeTime(to, true) ?: throw HttpError(400, "bad to: $to")
    if (end <= start) throw HttpError(400, "from after to")
    val bs = buckets(interval, start, end)
    val series = linkedMapOf(
        "gen" to "gen", "con" to "con", "demand" to "demand", "feedin" to "feedin", "charge" to "btc", "discharge" to "btd",
    )
    val values = series.values.associateWith { mutableListOf<Double?>() }
    val soc = mutableListOf<Double?>()
    for ((b0, b1) in bs) {
        val future = b0 > now || (installDate != null && b1.toLocalDate() <= installDate)
        if (future) {
            values.values.forEach { it += null }; soc += null; continue
        }
        var g = 0.0; var c = 0.0; var d = 0.0; var f = 0.0; var ch = 0.0; var dc = 0.0; var lastSoc = 0.0
        var day = b0.toLocalDate()
        while (day.atStartOfDay() < b1 && !day.isAfter(now.toLocalDate())) {
            if (installDate != null && day.isBefore(installDate)) { day = day.plusDays(1); continue }
            for (s in model.day(day)) {
                if (s.start < b0 || s.start >= b1 || s.start > now) continue
                g += s.gen; c += s.con; d += s.demand; f += s.feedin; ch += s.charge; dc += s.discharge; lastSoc = s.soc
            }
            day = day.plusDays(1)
        }
        values["gen"]!! += round3(g); values["con"]!! += round3(c); values["demand"]!! += round3(d)
        values["feedin"]!! += round3(f); values["btc"]!! += round3(ch); values["btd"]!! += round3(dc)
        soc += if (model.hasBattery && (interval == "minute" || interval == "hourly")) round1(lastSoc) else null
    }
    val result = JsonObject()
    result.add("colec_time", arr(bs.map { bucketLabel(interval, it.first) }))
    for ((type, key) in series) {
        if (type !in types) continue
        val list = values[key]!!
        val total = round3(list.filterNotNull().sum())
        result.add("${key}_data", arr(list))
        result.addProperty("${key}_kwh", total)
        result.add("${key}_co2", arr(list.map { it?.let { v -> round3(v * model.co2PerKwh) } }))
    }
    if ("soc" in types) result.add("soc_data", arr(soc))
    result.addProperty("third_party", if (thirdParty) "Y" else "N")
    return obj("result" to result, "status" to "ok")
}

/** Appliance energy (kWh) of one SmartThings device in a bucket, from its seed usage profile and switch state. */
fun applianceKwh(device: JsonObject, isOn: Boolean, b0: LocalDateTime, b1: LocalDateTime, now: LocalDateTime, siteId: String): Double {
    val ratedKw = (device.num("ratedW") ?: 100.0) / 1000
    val standbyKw = (device.num("standbyW") ?: 1.0) / 1000
    val hours = device.a("usageHours")?.map { it.asInt }?.toSet() ?: emptySet()
    var t = b0.withMinute(0)
    var sum = 0.0
    val currentHour = now.withMinute(0).withSecond(0).withNano(0)
    while (t < b1 && t <= now) {
        val hStart = maxOf(t, b0)
        val hEnd = minOf(t.plusHours(1), b1, now)
        val frac = java.time.Duration.between(hStart, hEnd).toMinutes().coerceAtLeast(0) / 60.0
        val on = if (t == currentHour) isOn else t.hour in hours
        val mix = (siteId + device.str("deviceId") + t.toLocalDate()).hashCode().toLong() * 2654435761L
        val noise = 0.8 + 0.4 * (((mix xor (mix ushr 15)) and 0x3ff).toDouble() / 0x3ff)
        sum += frac * if (on) ratedKw * noise else standbyKw
        t = t.plusHours(1)
    }
    return round3(sum)
}
