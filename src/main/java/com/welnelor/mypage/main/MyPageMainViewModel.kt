/*
 * Backs the my-page screen with a loading flag, a Wi-Fi setting visibility rule read from
 * HomeManager, support-inquiry and social-link data picked by the region stored in LocalUseCase,
 * and the logout and home-refresh actions. refreshHome sets the shared loading state around a
 * device fetch and a realtime restart, so isLoading is true only while that coroutine runs. logout
 * clears the local session data, HomeManager and the realtime stream before it calls the caller's
 * callback.
 */
package com.welnelor.mypage.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.EmsVersionUtil
import com.welnelor.core.util.updateCommonConfig
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.Region
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.manager.MSLoginManagerInterface
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MyPageMainViewModel @Inject constructor(
    val localUseCase: LocalUseCase,
    private val homeManager: HomeManager,
    private val realtimeRepository: RealtimeRepository,
    private val msLoginManager: MSLoginManagerInterface,
) :
    BaseViewModel() {
    /**
     * Compose state, so a composable that reads isLoading recomposes when refreshHome changes it.
     */
    private val isLoadingState = mutableStateOf(false)
    private fun setLoading(bool: Boolean) {
        isLoadingState.value = bool
    }

    val isLoading: Boolean
        get() = isLoadingState.value

    // Outside the US, Wi-Fi settings need a non-GEN2 system with EMS version 33 or later
    val showWifiSetting: Boolean
        get() {
            // Demo mode hides the setting in every region, and in the US neither the GEN2 check
            // nor the version check applies. Example: a non-US, non-GEN2 site whose version parses
            // to 32 gets false.
            return !homeManager.isDemo &&
                    (homeManager.isUS() || (homeManager.genType != GenType.GEN2
                            && (EmsVersionUtil.getEmsIntVersion(homeManager.emsVersion) >= 33)))
        }

    fun getInquiryForm(inquiryType: String, homeID: String): InquiryForm {
        val siteID = homeID
        // The subject is the country code, a dash, then the inquiry type.
        val subject: String = homeManager.energyStorage?.countryCode + " - " + inquiryType
        val body = "S/N : ${homeManager.connectableDeviceId}" + "\nSite ID : $siteID" + "\n"
        // The recipient is chosen by region, and in Europe also by GenType; any region not listed
        // falls to the last branch.
        val toAddresses: String = when (localUseCase.location) {
            Region.Europe -> {
                    when (homeManager.genType) {
                        GenType.FoxESS -> {
                            "solar@vendor-eu.example"
                        }

                        else -> {
                            "components@vendor-eu.example"
                        }
                    }
            }

            Region.US -> "support@vendor-us.example"
            Region.Australia, Region.NewZealand -> {
                "support@mail-au.example"
            }

            else -> "stage-test@vendor.example"
        }
        return InquiryForm(subject, body, toAddresses)
    }


    /**
     * In both branches onComplete runs on viewModelScope, after the clean-up steps.
     */
    fun logout(onComplete : () -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
             // Only a non-demo US session logs out through msLoginManager first; its local
             // clean-up waits for that logout's callback.
             if(!homeManager.isDemo && homeManager.isUS()) {
                msLoginManager.logout {
                    viewModelScope.launch {
                        localUseCase.msLogout()

                        homeManager.logout()
                        realtimeRepository.stop()

                        onComplete()
                    }
                }
            } else {
                // Other sessions only remove the token, and they stop the realtime stream before
                // the HomeManager logout, which is the reverse of the US order.
                viewModelScope.launch {
                    localUseCase.removeToken()

                    realtimeRepository.stop()
                    homeManager.logout()

                    onComplete()
                }
            }
        }

    }

    /**
     * NewZealand and any other unlisted region share the Australia URL.
     */
    fun getSocialUrl(socialType: SNS): String {
        return when (localUseCase.location) {
            Region.Europe -> {
                socialType.urlEU
            }

            Region.US -> {
                socialType.urlUS
            }

            Region.Australia -> {
                socialType.urlAU
            }

            else -> {
                socialType.urlAU
            }
        }
    }

    fun refreshHome() {
        viewModelScope.launch {
            setLoading(true)
            // The config update runs as the fetch callback, and realtime restarts after the fetch
            // returns; setLoading(false) comes last so the flag covers both steps.
            homeManager.fetchAwaitInitialDevice {
                homeManager.updateCommonConfig(localUseCase)
            }
            realtimeRepository.restart()
            setLoading(false)
        }
    }


}
