/*
 * Loads installation details for the settings screens and exposes them as Compose state. At
 * construction it either sets a fixed demo address or launches one coroutine. That coroutine calls
 * HomeManager's telemetry fetch, requests device profiles from the cloud, and combines the chosen
 * profile with HomeManager's energy storage data. The result is split into three immutable state
 * objects (general, installer and address), each replaced whole so observers recompose, while
 * isLoading brackets the request. On a cloud error every state keeps its default values.
 */
package com.welnelor.mypage.installation_settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTimeWithUTC
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.NetworkStatus
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime

@HiltViewModel
class InstallationSettingsViewModel @Inject constructor(
    private val cloudUseCase: CloudCommonUseCase,
    private val homeManager: HomeManager,
    private val localUseCase: LocalUseCase
) : ViewModel() {


    /**
     * Each state can be set only inside this class, and a new instance must be assigned for
     * Compose to see a change.
     */
    var generalState by mutableStateOf(GeneralState())
        private set
    var installerState by mutableStateOf(InstallerState())
        private set
    var addressState by mutableStateOf(AddressState())
        private set

    /**
     * Both location and systemConfig are read once when the view model is created, so later
     * changes in LocalUseCase or HomeManager are not reflected here.
     */
    val location: Region = localUseCase.location

    val systemConfig: SystemConfig? = homeManager.systemConfig

    var isLoading by mutableStateOf(false)
        private set

    init {
        // Demo mode makes no network call, so isLoading stays false and only the address differs
        // from its defaults.
        if (homeManager.isDemo) setDemoState() else getDeviceProfileInfo()
    }

    private fun getDeviceProfileInfo() {
        viewModelScope.launch {
            isLoading = true
            // This is called before the cloud request in the same coroutine, so the energyStorage
            // values below are read after it.
            homeManager.fetchAwaitTelemetries()
            when (val result = cloudUseCase.getDeviceInfo()) {
                is SourceResult.Success -> {
                    // Prefer the device with EMS type code "1", then the first device, then an empty profile
                    val profileInformation =
                        (result.data.find { it.emsTypeCode == "1" } ?: result.data.getOrNull(0)
                        ?: DeviceProfileInformation("", "", "", "", "", 0, 0, "", "", "", "", 0.0, 0.0, "", 0, "", ""))
                    val siteId = profileInformation.siteId
                    val deviceId =
                        if (homeManager.genType == GenType.FoxESS) homeManager.foxBoxId else profileInformation.deviceId
                    val totalPvCapacity = homeManager.energyStorage?.totalPvCapacity ?: 0.0
                    val batteryCount = homeManager.energyStorage?.batteryCount ?: 0
                    // The date shows "-" when energyStorage or its primary device is null.
                    // Otherwise the stored value is converted to a number and formatted as a UTC
                    // date.
                    val installDate = homeManager.energyStorage?.primaryDeviceInformation?.run {
                        installDate.toLong().toDateTimeWithUTC().format(QDateFormat.MyPageInstallationSettingDate)
                    } ?: "-"
                    val registrationDate =
                        homeManager.energyStorage?.primaryDeviceInformation?.run {
                            serialNumberRegistrationDate.toLong().toDateTimeWithUTC().format(QDateFormat.MyPageInstallationSettingDate)
                        } ?: "-"
                    // The plan stays null unless a data plan exists. Its start and end become
                    // DateTime values in the default time zone, unlike the UTC install dates.
                    var plan: Pair<String, String>? = null
                    homeManager.energyStorage?.acCellularInformation?.dataPlan?.let {
                        plan = Pair(
                            DateTime(it.first.toLong()).format(QDateFormat.CellularPlanDate),
                            DateTime(it.second.toLong()).format(QDateFormat.CellularPlanDate)
                        )
                    }
                    val modemId = homeManager.energyStorage?.acCellularInformation?.modemId ?: ""
                    val simId = homeManager.energyStorage?.acCellularInformation?.simId ?: ""
                    // Missing network information reports NotAvailable instead of null.
                    val cellularStatus = homeManager.energyStorage?.acNetworkInformation?.cellularStatus ?: NetworkStatus.NotAvailable
                    val wifiStatus = homeManager.energyStorage?.acNetworkInformation?.wifiStatus ?: NetworkStatus.NotAvailable
                    val ethernetStatus = homeManager.energyStorage?.acNetworkInformation?.ethernetStatus ?: NetworkStatus.NotAvailable

                    // The arguments are positional, so reordering GeneralState's parameters would
                    // silently swap same-typed values such as the three statuses or the two date
                    // strings.
                    generalState = GeneralState(
                        siteId,
                        deviceId,
                        totalPvCapacity,
                        batteryCount,
                        installDate,
                        registrationDate,
                        ethernetStatus,
                        wifiStatus,
                        cellularStatus,
                        plan,
                        modemId,
                        simId
                    )
                    installerState = InstallerState(
                        profileInformation.installerCompany,
                        profileInformation.installerTelephone,
                        profileInformation.installerEmail
                    )
                    addressState = AddressState(
                        profileInformation.latitude,
                        profileInformation.longitude,
                        profileInformation.address
                    )

                    isLoading = false
                }

                is SourceResult.Error -> {
                    // All three states are left untouched, so the screens show their defaults.
                    isLoading = false
                }
            }
        }
    }

    private fun setDemoState() {
        // Only latitude and longitude are given, so the address relies on AddressState's default.
        addressState = AddressState(37.5675, 126.9864)
    }
}
