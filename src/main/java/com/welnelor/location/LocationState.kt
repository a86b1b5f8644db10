/*
 * UI state for location selection: a loading flag and whether the chosen region's server answered.
 */
package com.welnelor.location

import com.welnelor.core.base.BaseState

data class LocationState(
    override val isLoading: Boolean = false,
    val isLocationConnectable: Boolean = true
) : BaseState
