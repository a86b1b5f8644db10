/*
 * Holds an Orbit container whose state starts at defaults and is filled once, during construction,
 * from HomeManager's stored energy storage data. The init block launches a single intent that
 * reads the manager, formats the install timestamp and reduces the state; no side effects are
 * posted. Without energy storage data the state keeps its defaults.
 */
package com.welnelor.products.energy_storage.inverter.product_info

import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class InverterProductInfoViewModel @Inject constructor(
    val manager: HomeManager,
    val cldDeviceUseCase: CldDeviceUseCase
) : BaseViewModel(), ContainerHost<InverterProductInfoState, InverterProductInfoSideEffect> {

    override val container: Container<InverterProductInfoState, InverterProductInfoSideEffect> =
        container<InverterProductInfoState, InverterProductInfoSideEffect>(InverterProductInfoState())

    init {
        // Runs after container is assigned above, since the intent needs the container to exist.
        fetchInitialData()
    }

    // Fills the state from the stored energy storage telemetry, if any.
    private fun fetchInitialData() = intent {
        manager.energyStorage?.let {
            // The English locale keeps the month abbreviations in English whatever the device
            // language is.
            val dtFormat = DateTimeFormat.forPattern("dd, MMM, yyyy")
                .withLocale(Locale("en"))
            // installDate is read as epoch milliseconds; a non-numeric string makes toLong throw
            // inside the intent.
            val time = DateTime(it.installDate.toLong())
            reduce {
                state.copy(
                    modelName = if (manager.genType == GenType.FoxESS) "Q.HUB" else "Q.VOLT",
                    serialNumber = manager.connectableDeviceId,
                    installDate = dtFormat.print(time),
                    isFoxEss = manager.genType == GenType.FoxESS,
                    foxBoxSerialNumber = manager.foxBoxId,
                    foxBoxInstallDate = dtFormat.print(time)
                )
            }
        }
    }
}
