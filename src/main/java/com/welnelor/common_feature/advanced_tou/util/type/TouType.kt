/*
 * Lists the two TouType values, Preset and Schedule, which carry no data.
 */
package com.welnelor.common_feature.advanced_tou.util.type

enum class TouType {
    Preset,
    Schedule,
    ;
}
