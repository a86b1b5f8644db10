/*
 * Reports whether the home energy storage's AC hub has a generator connected, defaulting to false
 * when any part is null. The value is read once, at construction.
 */
package com.welnelor.home

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welnelor.domain.manager.HomeManager
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    homeManager: HomeManager,
) : ViewModel() {
    val isGeneratorConnected: Boolean =
        homeManager.energyStorage?.acHubInformation?.isGeneratorConnected ?: false
}
