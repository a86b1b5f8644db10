/*
 * Drives region selection through an Orbit container. Selecting a region saves it locally, checks
 * the cloud server, and then either posts Complete or marks the region unreachable. Every state
 * change goes through reduce inside an intent, and currentLocation reads the stored region
 * directly.
 */
package com.welnelor.location

import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.Region
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class LocationViewModel @Inject constructor(
    private val cloudUseCase: CloudCommonUseCase,
    private val localUseCase: LocalUseCase
) : BaseViewModel(), ContainerHost<LocationState, LocationSideEffect> {
    override val container =
        container<LocationState, LocationSideEffect>(LocationState())

    /**
     * The region is saved before the server check, so it stays stored even when the server is
     * unreachable, while setFirst runs only when the check succeeds.
     */
    fun selectLocation(selectedRegion: Region) = intent {
        reduce { state.copy(isLoading = true) }
        localUseCase.saveLocationInLocal(selectedRegion)
        if (checkServerAvailable()) {
            localUseCase.setFirst()
            postSideEffect(LocationSideEffect.Complete)
        } else {
            reduce {
                state.copy(isLocationConnectable = false)
            }
        }
        // Runs after both branches, so loading clears whether or not the server answered.
        reduce { state.copy(isLoading = false) }
    }

    val currentLocation: Region
        get() = localUseCase.location

    /**
     * Sets the reachability flag directly, without a server check.
     */
    fun setLocationServerState(isConnectable: Boolean) = intent {
        reduce {
            state.copy(isLocationConnectable = isConnectable)
        }
    }

    /**
     * Maps the status call to a Boolean, where any SourceResult.Error counts as unavailable.
     */
    private suspend fun checkServerAvailable(): Boolean {
        return when (cloudUseCase.isServerStatusOkay()) {
            is SourceResult.Error -> false
            is SourceResult.Success -> true
        }
    }

}
