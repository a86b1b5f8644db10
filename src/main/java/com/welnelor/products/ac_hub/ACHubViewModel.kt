/*
 * Loads AC hub details for the screen once, when the view model is created. The init block starts
 * an Orbit intent that reads the current energy storage from HomeManager and reduces it into
 * ACHubState, and nothing refreshes it afterwards. With no energy storage present, the state keeps
 * its defaults.
 */
package com.welnelor.products.ac_hub

import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTimeWithUTC
import com.welnelor.domain.manager.HomeManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
internal class ACHubViewModel @Inject constructor(
    private val manager: HomeManager,
) : BaseViewModel(), ContainerHost<ACHubState, ACHubSideEffect> {

    /**
     * Starts from default state, so the UI sees zero and empty strings before loading finishes.
     */
    override val container: Container<ACHubState, ACHubSideEffect> = container(ACHubState())

    init {
        fetchHubData()
    }

    private fun fetchHubData(): Job = intent {
        manager.energyStorage?.let {
            reduce {
                // Without hub information, the install date becomes "-" while the serial number
                // stays empty.
                state.copy(
                    batteryCount = it.batteryCount,
                    isGeneratorConnected = it.acHubInformation?.isGeneratorConnected ?: false,
                    hubSerialNumber = it.acHubInformation?.serialNumber ?: "",
                    hubInstallDate = it.acHubInformation?.let { acHubInformation ->
                        acHubInformation.installDate.toLong().toDateTimeWithUTC().format(QDateFormat.ACHubInstallationDate)
                    } ?: "-",
                )
            }
        }
    }
}
