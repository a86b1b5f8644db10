package com.welnelor.products.ac_combiner

import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTimeWithUTC
import com.welnelor.domain.manager.HomeManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.joda.time.DateTimeZone

/**
 * State is filled once, synchronously, during construction. There is no refresh path.
 */
@HiltViewModel
class ACCombinerViewModel @Inject constructor(private val manager: HomeManager) :
    BaseViewModel() {
    // Initialize _productState with a default ACCombinerState
    private val _productState = MutableStateFlow(ACCombinerState())

    // Expose _productState as an immutable StateFlow to be observed by UI components
    val productState = _productState.asStateFlow()

    // The 'init' block is executed when the ViewModel is first created
    init {
        // If energyStorage or acCombinerInformation is null, no update happens and the UI keeps
        // the default state.
        fetchInitial() // Called to fetch the initial data required for the ACCombinerState
    }

    // Function to fetch the initial data for the ACCombinerState
    private fun fetchInitial() {
        // Use 'let' to safely access the nullable 'energyStorage' property from the 'manager' object
        manager.energyStorage?.let { energyStorage ->
            // Extract 'acCombinerInfo' from 'energyStorage', if it's not null
            val acCombinerInfo = energyStorage.acCombinerInformation
            // The install date goes through toDateTimeWithUTC regardless of the timeZoneId chosen
            // below. In demo mode the zone comes from energyStorage and falls back to UTC's id
            // when that is null. Otherwise it comes from manager.timezoneId.
            acCombinerInfo?.let {
                // Format the installation date of the AC combiner to a readable string
                val installDate = it.installDate.toLong().toDateTimeWithUTC().format(QDateFormat.ProductInstallationDate)
                // Update the _productState atomically with the new state information
                _productState.update { state ->
                    state.copy(
                        inverterCount = it.miCount, // Set the number of inverters
                        productSerialNumber = it.serialnumber, // Set the product serial number
                        productInstallDate = installDate, // Set the formatted installation date
                        acModuleProductList = it.moduleProductList, // Set the list of AC module products
                        timeZoneId = if (manager.isDemo) manager.energyStorage?.timeZoneId
                            ?: DateTimeZone.UTC.id else manager.timezoneId // Set the timezone
                    )
                }
            }
        }
    }
}
