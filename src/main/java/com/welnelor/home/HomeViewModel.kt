package com.welnelor.home

import androidx.lifecycle.ViewModel
import com.welnelor.domain.manager.HomeManager
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    homeManager: HomeManager,
) : ViewModel() {
    /**
     * Read once at construction. This is false when there is no energy storage or no AC hub
     * information.
     */
    val isGeneratorConnected: Boolean =
        homeManager.getEnergyStorage()?.acHubInformation?.isGeneratorConnected ?: false
}
