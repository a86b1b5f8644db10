/*
 * Drives a device Wi-Fi setup screen using Orbit state and side effects. A setup guide is chosen
 * once from the home manager's system config. connectToDevice checks that Wi-Fi is enabled and
 * then hands off to connectWifi. connectWifi marks loading, registers the embedded wireless
 * network and starts the connection, and its callbacks update state and post success or failure
 * effects. Clearing the view model registers the cloud network again.
 */
package com.welnelor.mypage.account_settings.wifi.setting

import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.NetworkUtil
import com.welnelor.domain.constants.NetworkConnectionType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.mypage.account_settings.wifi.util.EmbWifiConnectionUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Inject

// 비즈니스 로직 - MVI Pattern - Orbit
@HiltViewModel
class WifiSettingViewModel @Inject constructor(
  private val homeManager: HomeManager,
  private val embWifiConnectionUtil: EmbWifiConnectionUtil,
  private val networkUtil: NetworkUtil,
) : BaseViewModel(), ContainerHost<WifiSettingState, WifiSettingSideEffect> {

  /**
   * Evaluated once at construction, so later changes to homeManager.systemConfig do not change the
   * guide; Invalid, GEN2 and a null config give no guide.
   */
  val wifiSettingGuide: WifiSettingGuideType? = when (homeManager.systemConfig) {
    SystemConfig.Invalid, SystemConfig.GEN2, null -> {
      null
    }
    SystemConfig.GEN3 -> WifiSettingGuideType.Gen3
    SystemConfig.G4 -> WifiSettingGuideType.G4
    SystemConfig.AC_Case1, SystemConfig.AC_Case1_NoConsumption, SystemConfig.AC_Case6 -> {
      WifiSettingGuideType.ACCB
    }
    SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case8 -> {
      WifiSettingGuideType.ACES
    }
  }

  override val container: Container<WifiSettingState, WifiSettingSideEffect> =
    container(
      initialState = WifiSettingState(
        isLoading = false
      )
    )

  override fun onCleared() {
    super.onCleared()
    // Restores cloud registration for wireless, which also undoes the embedded registration that
    // connectWifi leaves in place after either outcome.
    networkUtil.registerCloudNetwork(NetworkConnectionType.WIRELESS)
  }

  fun connectToDevice(): Job = intent {
    if (!embWifiConnectionUtil.isWifiEnable()) {
      // No connection is attempted in this branch, so the UI must trigger connectToDevice again
      // once Wi-Fi is on.
      postSideEffect(WifiSettingSideEffect.OpenWifiSettings)
    } else {
      connectWifi()
    }
  }

  fun connectWifi(): Job = intent {
    // isLoading stays true until connect reports success or failure.
    reduce {
      state.copy(isLoading = true)
    }

    // Registration happens before connect starts and is reverted only in onCleared.
    networkUtil.registerEmbeddedNetwork(NetworkConnectionType.WIRELESS)

    embWifiConnectionUtil.connect(
      deviceId = homeManager.connectableDeviceId,
      genType = homeManager.genType,
      onSuccess = {
        intent {
          reduce {
            state.copy(isLoading = false)
          }

          postSideEffect(WifiSettingSideEffect.ConnectionSuccess)
        }
      },
      onFailure = {
        intent {
          reduce {
            // Failure also clears isLoading, so the connecting state never outlives either
            // callback.
            state.copy(isRetry = true, isLoading = false)
          }

          // A later success keeps isRetry true, because the success branch copies only isLoading.
          postSideEffect(WifiSettingSideEffect.ConnectionFailure)
        }
      }
    )
  }
}
