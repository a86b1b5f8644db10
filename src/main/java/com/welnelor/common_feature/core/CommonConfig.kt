/*
 * Holds app-wide app and site settings in one mutable singleton whose properties callers read
 * directly but change only through its methods. setAppInfo records the app type, flavor and build
 * type. setSiteInfo switches to a real site and clears the daq token. setDemoSiteInfo instead
 * fills fixed demo values chosen by region. Whichever site setter ran last defines the current
 * site, and updateDaqToken or updateRealtimeDeviceId can then fill the per-session ids.
 */
package com.welnelor.common_feature.core

import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.common_feature.core.model.BuildType
import com.welnelor.common_feature.core.model.Region
import com.welnelor.common_feature.domain.constants.RealtimeType

/**
 * A singleton object used to hold common configuration data for the entire application.
 */
object CommonConfig {
    // True while demo site info is set.
    // False once real site info has been set.
    var isDemo: Boolean = false
        private set

    var appType: AppType = AppType.NONE
        private set

    var region: Region = Region.US
        private set

    var buildType: BuildType = BuildType.Release
        private set

    var buildFlavor: BuildFlavor = BuildFlavor.Prod
        private set

    var cloudToken: String = ""
        private set

    var daqToken: String = ""
        private set

    var siteId: String = ""
        private set

    var siteSystemConfig: String = ""
        private set

    /**
     * The default matches the US demo zone, consistent with the default region US.
     */
    var siteTimeZoneId: String = "America/Los_Angeles"
        private set

    var realtimeDeviceId: String = ""
        private set

    /**
     * A fixed getter, so every read returns SSE whatever the other settings are.
     */
    val realtimeType: RealtimeType
        get() = RealtimeType.SSE

    fun updateDaqToken(daqToken: String) {
        this.daqToken = daqToken
    }

    fun updateRealtimeDeviceId(deviceId: String) {
        this.realtimeDeviceId = deviceId
    }

    fun setSiteInfo(
        siteId: String,
        cloudToken: String,
        timeZoneId: String,
        systemConfig: String,
        region: Region,
    ) {
        // realtimeDeviceId is left as it was here, unlike setDemoSiteInfo, which clears it.
        this.siteId = siteId
        this.cloudToken = cloudToken
        // A new site starts with no daq token, so updateDaqToken must be called afterwards to
        // supply one.
        this.daqToken = ""
        this.isDemo = false
        this.siteTimeZoneId = timeZoneId
        this.siteSystemConfig = systemConfig
        this.region = region
    }

    fun setDemoSiteInfo(region: Region) {
        // Only US gets the Los Angeles zone and AC_Case3. Every other Region, including Stage, Dev
        // or Qa values, gets the Brisbane zone and GEN3.
        if (region == Region.US) {
            // Demo-US
            siteId = ""
            cloudToken = ""
            daqToken = ""
            isDemo = true
            siteTimeZoneId = "America/Los_Angeles"
            siteSystemConfig = "AC_Case3"
            this.region = region
            realtimeDeviceId = ""
        } else {
            // Demo for every other region
            siteId = ""
            cloudToken = ""
            daqToken = ""
            isDemo = true
            siteTimeZoneId = "Australia/Brisbane"
            siteSystemConfig = "GEN3"
            this.region = region
            realtimeDeviceId = ""
        }
    }

    /**
     * Set the AppType(PRO, HOME), Build Flavor and Build Type
     */
    fun setAppInfo(appType: AppType, flavor: BuildFlavor, buildType: BuildType) {
        this.appType = appType
        this.buildFlavor = flavor
        this.buildType = buildType
    }
}
