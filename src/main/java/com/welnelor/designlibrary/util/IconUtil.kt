/*
 * Maps device and UI states to QcImages icons through companion functions, so callers can use them
 * without an instance. Each function is a pure choice, either between two icons by a flag or among
 * level-based icons. Level-based icons clamp unexpected levels to a fixed fallback instead of
 * failing.
 */
package com.welnelor.designlibrary.util

import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages

class IconUtil {
    companion object {
        fun isPasswordVisible(isVisible: Boolean): QcImageRes = if (isVisible) QcImages.Hide else QcImages.Show
        fun cloudOnOff(isOffline: Boolean): QcImageRes = if (isOffline) QcImages.CloudOff else QcImages.CloudOn
        fun inProgressOrComplete(isComplete: Boolean): QcImageRes = if (isComplete) QcImages.StatusOK else QcImages.StatusInPregress
        fun countPlusMinus(isPlus: Boolean): QcImageRes = if (isPlus) QcImages.Plus else QcImages.Minus
        /**
         * Only code 0 gives Usb; every other value, including negatives, gives Wifi.
         */
        fun connectionType(code:Int): QcImageRes = if (code == 0) QcImages.Usb else QcImages.Wifi
        fun isExpanded(expanded:Boolean): QcImageRes = if (expanded) QcImages.ArrowUp else QcImages.ArrowDown

        /**
         * Levels outside 1 to 4, such as 0 or 7, fall back to the level 4 icon for the given lock
         * state.
         */
        fun wifiWithLevel(level:Int, isLocked: Boolean): QcImageRes {
            return when (level) {
                1 -> if (isLocked) QcImages.WifiLockedLevel1 else QcImages.WifiLevel1
                2 -> if (isLocked) QcImages.WifiLockedLevel2 else QcImages.WifiLevel2
                3 -> if (isLocked) QcImages.WifiLockedLevel3 else QcImages.WifiLevel3
                4 -> if (isLocked) QcImages.WifiLockedLevel4 else QcImages.WifiLevel4
                else -> if (isLocked) QcImages.WifiLockedLevel4 else QcImages.WifiLevel4
            }
        }

        /**
         * Returns the same icon as wifiWithLevel for every level and lock state.
         */
        fun wifiWithLevelAndLock(level:Int, isLocked: Boolean): QcImageRes {
            return when (level) {
                1 -> if (isLocked) QcImages.WifiLockedLevel1 else QcImages.WifiLevel1
                2 -> if (isLocked) QcImages.WifiLockedLevel2 else QcImages.WifiLevel2
                3 -> if (isLocked) QcImages.WifiLockedLevel3 else QcImages.WifiLevel3
                4 -> if (isLocked) QcImages.WifiLockedLevel4 else QcImages.WifiLevel4
                else -> if (isLocked) QcImages.WifiLockedLevel4 else QcImages.WifiLevel4
            }
        }

        /**
         * When disconnected, the level is ignored and CellularOff is returned. When connected, an
         * out-of-range level such as 0 or 5 falls back to level 1, unlike the Wi-Fi functions,
         * which fall back to level 4.
         */
        fun cellularWithLevelAndStatus(level:Int, isConnected: Boolean): QcImageRes {
            return if (isConnected) {
                when (level) {
                    1 -> QcImages.CellularLevel1
                    2 -> QcImages.CellularLevel2
                    3 -> QcImages.CellularLevel3
                    4 -> QcImages.CellularLevel4
                    else -> QcImages.CellularLevel1
                }
            } else {
                QcImages.CellularOff
            }
        }

    }
}
