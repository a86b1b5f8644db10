/*
 * The one effect, with no data, that reports a successful storm cover setting.
 */
package com.welnelor.products.ac_storm_cover

sealed class ACStormCoverSideEffect {
    object StormCoverSettingSuccess : ACStormCoverSideEffect()
}
