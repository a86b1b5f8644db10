/*
 * Maps a battery state-of-charge value to one of ten icons or animation file names, stepping every
 * ten units.
 */
package com.welnelor.products.utils

import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

object BatteryUtil {

    /**
     * Buckets include their lower bound: 9 gives StandbySoc10, 10 gives StandbySoc20 and 95 gives
     * StandbySoc100. Negative values fall into the first bucket, and anything from 90 up,
     * including values over 100, falls into the last.
     */
    fun toSocIcon(value: Int): QIcon {
        return when {
            value < 10 -> QIcons.StandbySoc10
            value < 20 -> QIcons.StandbySoc20
            value < 30 -> QIcons.StandbySoc30
            value < 40 -> QIcons.StandbySoc40
            value < 50 -> QIcons.StandbySoc50
            value < 60 -> QIcons.StandbySoc60
            value < 70 -> QIcons.StandbySoc70
            value < 80 -> QIcons.StandbySoc80
            value < 90 -> QIcons.StandbySoc90
            else -> QIcons.StandbySoc100
        }
    }

    /**
     * Uses the same buckets as toSocIcon but the AC icon set, so 45 returns ACStandbySoc50.
     */
    fun toACSocIcon(value: Int): QIcon {
        return when {
            value < 10 -> QIcons.ACStandbySoc10
            value < 20 -> QIcons.ACStandbySoc20
            value < 30 -> QIcons.ACStandbySoc30
            value < 40 -> QIcons.ACStandbySoc40
            value < 50 -> QIcons.ACStandbySoc50
            value < 60 -> QIcons.ACStandbySoc60
            value < 70 -> QIcons.ACStandbySoc70
            value < 80 -> QIcons.ACStandbySoc80
            value < 90 -> QIcons.ACStandbySoc90
            else -> QIcons.ACStandbySoc100
        }
    }

    /**
     * Returns only a JSON file name, using the same thresholds, so 0 gives bat_soc10.json and 100
     * gives bat_soc100.json.
     */
    fun toSocAnimation(value: Int): String {
        return when {
            value < 10 -> "bat_soc10.json"
            value < 20 -> "bat_soc20.json"
            value < 30 -> "bat_soc30.json"
            value < 40 -> "bat_soc40.json"
            value < 50 -> "bat_soc50.json"
            value < 60 -> "bat_soc60.json"
            value < 70 -> "bat_soc70.json"
            value < 80 -> "bat_soc80.json"
            value < 90 -> "bat_soc90.json"
            else -> "bat_soc100.json"
        }
    }
}
