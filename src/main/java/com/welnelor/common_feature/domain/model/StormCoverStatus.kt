/*
 * Holds the two on/off states of storm cover, which both the alerts and the settings models carry.
 */
package com.welnelor.common_feature.domain.model

enum class StormCoverStatus {
    Enabled,
    Disabled,
}
