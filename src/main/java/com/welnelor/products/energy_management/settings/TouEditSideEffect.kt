/*
 * A closed set of two singleton side effects, so a when expression over them needs no else branch.
 */
package com.welnelor.products.energy_management.settings

sealed class TouEditSideEffect {
    object OnSaveTouScheduleEdit : TouEditSideEffect()
    object AddNewSchedule : TouEditSideEffect()
}
