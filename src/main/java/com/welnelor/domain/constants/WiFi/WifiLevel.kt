/*
 * Converts a signal strength in dBm to one of four levels by scaling it onto 0–100, then bucketing
 * it against the thresholds in WifiLevelKt.
 */
package com.welnelor.domain.constants.WiFi

enum class WifiLevel(var level: Int) {
    Level1(1),
    Level2(2),
    Level3(3),
    Level4(4);

    companion object {
        fun strengthToWifiLevel(value: Int): WifiLevel {
            var dBm = value

            val newSignal = when {
                dBm <= -100 -> {
                    0
                }

                dBm >= -50 -> {
                    100
                }

                else -> {
                    // Linear scale from -100 dBm (0) to -50 dBm (100); for example -70 gives 2 *
                    // 30 = 60.
                    2 * (dBm + 100)
                }
            }

            return when {
                newSignal > SIGNAL_HIGH -> {
                    Level4
                }

                // Each check is strict, so 60 is not above SIGNAL_MEDIUM and -70 dBm ends as
                // Level2.
                newSignal > SIGNAL_MEDIUM -> {
                    Level3
                }

                newSignal > SIGNAL_LOW -> {
                    Level2
                }

                newSignal > SIGNAL_NONE -> {
                    Level1
                }

                else -> {
                    Level1
                }
            }
        }
    }
}
