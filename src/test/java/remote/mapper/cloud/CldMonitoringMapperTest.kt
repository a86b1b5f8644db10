/*
 * Feeds hand-written cloud JSON through Gson into the response entities, then through
 * CldMonitoringMapper, and checks the energy-storage values that come out. Each test parses one
 * response type and calls the matching mapper entry point: toDemoEnergyStorage and
 * toGen3EnergyStorage for Gen3, toGen2EnergyStorage for Gen2 and toACEnergyStorage for AC systems.
 * The expected numbers come straight from the JSON fields, so changing a fixture means recomputing
 * the rounded and combined values asserted below.
 */
package remote.mapper.cloud

import com.google.gson.Gson
import com.welnelor.domain.constants.CldBatteryStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.entity.cloud.CldACDeviceTelemetryResponse
import remote.entity.cloud.CldGen2DeviceTelemetryResponse
import remote.entity.cloud.CldGen3DeviceTelemetryResponse
import remote.entity.cloud.Gen3DeviceList

/** Device info JSON as the cloud (and the demo file) sends it, read with Gson as the repositories do. */
class CldMonitoringMapperTest {

    /**
     * The reified type lets each call name only the entity class; a new Gson with default settings
     * is built on every call.
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, T::class.java)

    /**
     * One Gen3 device with two battery racks, used on its own for the demo path and wrapped in a
     * device_list for the cloud telemetry.
     */
    private val gen3Device = """{"device_info":{"device_id":"124001230510000001","ems_ver":"V35.12","cntry_cd":"DE",
        "timezone_id":"Europe/Berlin","pv_cap":8000,"core_pwh_day_delta":1.5,"battery_backup_soc":19.6,"user_soc_avg":50.4,
        "bt_pw":-1200,"bt_stus_cd":"1","instl_dt_utc":1683705600000},
        "battery_info":[{"rack_id":"1","serial_num":"QB51"},{"rack_id":"2","serial_num":"QB52"}]}"""

    @Test
    fun gen3DeviceInfoReachesTheStorageValues() {
        val device = parse<Gen3DeviceList>(gen3Device)
        assertEquals(1.5, device.deviceInfo!!.corePwhDayDelta!!, 0.0)
        // The demo site reads the device's own pv_cap; the cloud telemetry reads the site total.
        assertEquals(8000.0, CldMonitoringMapper.toDemoEnergyStorage(device).totalPvCapacity, 0.0)
        // total_pv_cap 7600 differs from the device's pv_cap 8000, so the assertion shows which of
        // the two fields the mapper reads.
        val t = CldMonitoringMapper.toGen3EnergyStorage(parse<CldGen3DeviceTelemetryResponse>("""{"total_pv_cap":7600,"device_list":[$gen3Device]}"""))
        assertEquals(7600.0, t.totalPvCapacity, 0.0)
        // "V35.12" is expected as "V3512", with the dot dropped.
        assertEquals(listOf("V3512", "124001230510000001", "DE"), listOf(t.emsVersion, t.batteryDeviceId, t.countryCode))
        // battery_backup_soc 19.6 is expected to round to 20 and user_soc_avg 50.4 to 50; the
        // count of 2 matches the two battery_info entries.
        assertEquals(listOf(20, 50, 2), listOf(t.backupValue, t.batteryPercentage, t.batteryCount))
        assertEquals(-1200.0, t.batteryPower, 0.0)
        // The fixture pairs bt_pw -1200 with bt_stus_cd "1", and the test expects Charging for
        // that pair.
        assertEquals(CldBatteryStatus.Charging, t.batteryState)
        assertEquals(listOf("QB51", "QB52"), t.batteryPackInformation.map { it.serialNumber })
    }

    /** Gen2 keeps its charge in bt_soc and its reserve in backup_soc. */
    @Test
    fun gen2ReadsBtSocAndBackupSoc() {
        val t = CldMonitoringMapper.toGen2EnergyStorage(parse<CldGen2DeviceTelemetryResponse>(
            """{"device_list":[{"device_info":{"bt_soc":71.4,"backup_soc":30}}]}"""))
        // bt_soc 71.4 is expected as 71, and backup_soc 30 stays 30.
        assertEquals(listOf(71, 30), listOf(t.batteryPercentage, t.backupValue))
    }

    /** AC: batteries summed and averaged over every AC_ESS, version and country from the Primary, the StandAlone combiner, the hub. */
    @Test
    fun acSystemCombinesItsDevices() {
        // ESS1 has ems_type_cd "1" and ESS2 has "2"; the test expects ESS1 to supply the
        // single-device fields even though ESS2 comes first in the list.
        val t = CldMonitoringMapper.toACEnergyStorage(parse<CldACDeviceTelemetryResponse>("""{"total_pv_cap":6400,
            "hub_info":{"hub_generator_flag":1,"hub_id":"QHUB1"},"device_list":[
            {"device_info":{"device_id":"ESS2","device_type_cd":"AC_ESS","ems_type_cd":"2","ems_ver":"V34.01","bt_pw":20,"user_soc_avg":41,"cntry_cd":"NZ"}},
            {"device_info":{"device_id":"ESS1","device_type_cd":"AC_ESS","ems_type_cd":"1","ems_ver":"V35.20","bt_pw":1234,"user_soc_avg":60,
              "battery_backup_soc":20,"cntry_cd":"AU","energy_control":"1"}},
            {"device_info":{"device_id":"COMB1","device_type_cd":"AC_COMB","ems_type_cd":"0"},"third_party":"N",
              "ac_profile_list":[{"device_id":"QMI1","module_id":"1","pv_power":400},{"device_id":"QMI2","module_id":"2","pv_power":400}]}]}"""))
        // The two AC_ESS entries give the count of 2; user_soc_avg values 41 and 60 average to
        // 50.5, which is expected as 51; only ESS1 carries battery_backup_soc 20.
        assertEquals(listOf(2, 51, 20), listOf(t.batteryCount, t.batteryPercentage, t.backupValue))
        assertEquals(1300.0, t.batteryPower, 1e-9)
        // ESS1's "V35.20" is expected as "V3520", and its energy_control "1" is expected in
        // operationMode.
        assertEquals(listOf("V3520", "ESS1", "AU", "1"), listOf(t.emsVersion, t.batteryDeviceId, t.countryCode, t.operationMode))
        // ESS1 is expected ahead of ESS2 in the pack list, the reverse of the JSON order.
        assertEquals(listOf("ESS1", "ESS2"), t.batteryPackInformation.map { it.serialNumber })
        // miCount 2 matches the two ac_profile_list entries of the AC_COMB device.
        assertEquals(listOf("COMB1", 2), listOf(t.acCombinerInformation!!.serialnumber, t.acCombinerInformation!!.miCount))
        // hub_generator_flag 1 is expected to read as true.
        assertEquals(listOf(true, "QHUB1"), listOf(t.acHubInformation!!.isGeneratorConnected, t.acHubInformation!!.serialNumber))
    }
}
