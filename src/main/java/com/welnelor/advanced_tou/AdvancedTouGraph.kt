/*
 * Registers the advanced TOU screens as one nested navigation graph that opens on the energy
 * management screen. Each destination gets its schedule and preset shared view models from the
 * same ViewModelStoreOwner, qNavigation.advancedTouBackStackEntry, and not from its own back stack
 * entry. Every screen in the graph therefore works on the same two instances, so state set on one
 * screen shows on the others while that owner is alive. Each screen also gets qNavigation, which
 * it uses to move between these routes.
 */
package com.welnelor.advanced_tou

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.welnelor.advanced_tou.energy_management.TouEnergyManagementScreen
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.preset.add.TouAddPresetScreen
import com.welnelor.advanced_tou.preset.edit.TouEditPresetScreen
import com.welnelor.advanced_tou.preset.setting.TouPresetSettingScreen
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableScreen
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.advanced_tou.schedule.add.TouAddScheduleScreen
import com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleScreen
import com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoScreen
import com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableScreen
import com.welnelor.core.navigation.RootNavigation

/**
 * Route of the nested graph as a whole. The destination routes inside it are plain string
 * literals, so any navigation to a destination must use exactly the same string.
 */
const val advancedTouGraphRoute = "advanced_tou_graph"

/**
 * Meant to be called inside a NavHost builder. qNavigation supplies the ViewModel owner and is
 * passed on to every screen.
 */
fun NavGraphBuilder.advancedTouGraph(qNavigation: RootNavigation) {
    navigation(
        route = advancedTouGraphRoute,
        startDestination = "AdvancedEnergyManagement",
    ) {
        composable("AdvancedEnergyManagement") {
            // remember keeps the owner read on first composition, so recompositions resolve view
            // models from that same owner. hiltViewModel(owner) returns the instance already
            // stored in that owner, or creates and stores one if there is none.
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val advancedTouSharedViewModel: TouScheduleSharedViewModel = hiltViewModel(backStackEntry)
            // Both view models come from one owner. The preset instance seen here is the same one
            // the preset screens below get.
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            val mainBackStackEntry: ViewModelStoreOwner = remember { qNavigation.mainBackStackEntry }
            // The start destination is the only screen that receives both shared view models and
            // is reached with no prior navigation.
            TouEnergyManagementScreen(
                qNavigation = qNavigation,
                scheduleViewModel = advancedTouSharedViewModel,
                presetViewModel = presetSharedViewModel,
            )
        }
        // Only schedule state is needed here. It is the same TouScheduleSharedViewModel instance
        // the energy management screen holds, so deletions show there without a reload step in
        // this graph.
        composable("DeleteSchedule") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val advancedTouSharedViewModel: TouScheduleSharedViewModel = hiltViewModel(backStackEntry)
            TouDeleteScheduleScreen(
                qNavigation = qNavigation,
                sharedViewModel = advancedTouSharedViewModel,
            )
        }
        // Uses both shared view models, so the add screen reads presets from the instance the
        // preset screens change.
        composable("AddSchedule") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val advancedTouSharedViewModel: TouScheduleSharedViewModel = hiltViewModel(backStackEntry)
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            TouAddScheduleScreen(
                qNavigation = qNavigation,
                scheduleViewModel = advancedTouSharedViewModel,
                presetViewModel = presetSharedViewModel,
            )
        }
        // The schedule time table reads the shared schedule instance, so it sees what AddSchedule
        // or EditSchedule put there before navigating.
        composable("ScheduleTimeTable") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val advancedTouSharedViewModel: TouScheduleSharedViewModel = hiltViewModel(backStackEntry)
            TouScheduleTimeTableScreen(
                qNavigation = qNavigation,
                sharedViewModel = advancedTouSharedViewModel,
            )
        }
        // Edit takes the same pair as AddSchedule. Which schedule it edits depends on state
        // already held in the shared schedule instance, because the route carries no arguments.
        composable("EditSchedule") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val advancedTouSharedViewModel: TouScheduleSharedViewModel = hiltViewModel(backStackEntry)
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            TouEditScheduleInfoScreen(
                qNavigation = qNavigation,
                scheduleViewModel = advancedTouSharedViewModel,
                presetViewModel = presetSharedViewModel,
            )
        }
        // The preset destinations below take only the preset view model, all from the same owner.
        composable("PresetSetting") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            TouPresetSettingScreen(
                qNavigation = qNavigation,
                presetViewModel = presetSharedViewModel,
            )
        }
        composable("AddPreset") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            TouAddPresetScreen(
                qNavigation = qNavigation,
                presetViewModel = presetSharedViewModel,
            )
        }
        // The preset time table sees changes made by AddPreset or EditPreset through the shared
        // instance.
        composable("PresetTimeTable") {
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            TouPresetTimeTableScreen(
                qNavigation = qNavigation,
                presetViewModel = presetSharedViewModel,
            )
        }
        // Like the other preset routes, this one has no arguments, so the preset it edits comes
        // from state held in the shared preset view model.
        composable("EditPreset"){
            val backStackEntry: ViewModelStoreOwner = remember { qNavigation.advancedTouBackStackEntry }
            val presetSharedViewModel: TouPresetSharedViewModel = hiltViewModel(backStackEntry)
            TouEditPresetScreen(
                qNavigation = qNavigation,
                presetViewModel = presetSharedViewModel,
            )
        }
    }

}
