/*
 * Maps UI states to drawable resource IDs through stateless companion functions, so callers need
 * no instance. Each function picks one of two resources for a flag. The Wi-Fi mappers also choose
 * by level, and wifiWithLevelAndLock returns a QIcons entry instead of a resource ID.
 */
package com.welnelor.design.util

import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

class IconUtil {

    companion object {

        fun cloudOnOff(isOffline: Boolean) = if (isOffline) R.drawable.ic_cloud_off else R.drawable.ic_cloud_on

        fun inProgressOrComplete(isComplete: Boolean) = if (isComplete) R.drawable.ic_check_online_primary else R.drawable.ic_in_progress

        fun countPlusMinus(isPlus: Boolean) = if (isPlus) R.drawable.ic_plus else R.drawable.ic_minus

        /**
         * When the first step is not current, it shows the checked icon rather than an inactive
         * one.
         */
        fun signUpFirstStep(isCurrent: Boolean) = if (isCurrent) R.drawable.ic_no_1_active else R.drawable.ic_no_1_check

        fun signUpSecondStep(isCurrent: Boolean) = if (isCurrent) R.drawable.ic_no_2_active else R.drawable.ic_no_2_unactive

        fun isExpanded(expanded: Boolean) = if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down

        /**
         * Levels 1 to 3 each get their own icon. Any other value, including 0, negatives or
         * numbers above 4, falls to the level 4 icon: for example, level 7 with a lock gives
         * ic_wifi_locked_level4.
         */
        fun wifiWithLevel(level: Int, isLocked: Boolean) = when (level) {
            1 -> if (isLocked) R.drawable.ic_wifi_locked_level1 else R.drawable.ic_wifi_level1
            2 -> if (isLocked) R.drawable.ic_wifi_locked_level2 else R.drawable.ic_wifi_level2
            3 -> if (isLocked) R.drawable.ic_wifi_locked_level3 else R.drawable.ic_wifi_level3
            else -> if (isLocked) R.drawable.ic_wifi_locked_level4 else R.drawable.ic_wifi_level4
        }

        /**
         * Uses the same level selection as wifiWithLevel, so level 0 also maps to a level 4 entry.
         */
        fun wifiWithLevelAndLock(level: Int, isLocked: Boolean): QIcon = when (level) {
            1 -> if (isLocked) QIcons.WifiLockedLevel1 else QIcons.WifiLevel1
            2 -> if (isLocked) QIcons.WifiLockedLevel2 else QIcons.WifiLevel2
            3 -> if (isLocked) QIcons.WifiLockedLevel3 else QIcons.WifiLevel3
            else -> if (isLocked) QIcons.WifiLockedLevel4 else QIcons.WifiLevel4
        }
    }
}
