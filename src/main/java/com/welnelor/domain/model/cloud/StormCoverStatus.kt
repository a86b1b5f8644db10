/*
 * Lists the two storm cover states shared by the settings and alerts models.
 */
package com.welnelor.domain.model.cloud

enum class StormCoverStatus {
    Enabled,
    Disabled
}
