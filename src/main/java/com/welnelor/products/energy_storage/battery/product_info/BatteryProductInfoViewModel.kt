package com.welnelor.products.energy_storage.battery.product_info

import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTimeWithUTC
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.CldBatteryInformation
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class BatteryProductInfoViewModel @Inject constructor(
    val manager: HomeManager
) : BaseViewModel(), ContainerHost<BatteryProductInfoState, BatteryProductInfoSideEffect> {
    override val container: Container<BatteryProductInfoState, BatteryProductInfoSideEffect> =
        container<BatteryProductInfoState, BatteryProductInfoSideEffect>(initialState = BatteryProductInfoState())

    /**
     * Loading starts once per view model instance, when it is constructed.
     */
    init {
        fetchInitial()
    }

    private fun fetchInitial(): Job = intent {
        // When energyStorage is null, nothing is reduced and the state keeps its empty
        // list.
        manager.energyStorage?.let { data ->
            // Copy each pack with its install date formatted for display
            val dateFormatList = data.batteryPackInformation.map {
                // Builds a new instance from the listed fields only, and derives
                // installDateFormat from installDate as a UTC date-time.
                CldBatteryInformation(
                    rackId = it.rackId,
                    serialNumber = it.serialNumber,
                    installDate = it.installDate,
                    installDateFormat = it.installDate.toLong().toDateTimeWithUTC().format(
                        format = QDateFormat.ProductInstallationDate
                    )
                )
            }
            // Swaps in the whole formatted list in one reduce, so observers see either the old
            // list or the complete new one.
            reduce {
                state.copy(
                    batteryPackInformation = dateFormatList
                )
            }
        }
    }
}
