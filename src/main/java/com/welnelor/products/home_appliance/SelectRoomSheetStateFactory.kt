/*
 * Each call creates a fresh Compose state flag that starts false.
 */
package com.welnelor.products.home_appliance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectRoomSheetStateFactory : () -> MutableState<Boolean> by {
    mutableStateOf(false)
}
