/*
 * Contract exposing a nullable notice, a force-update flag and a suspending initAndActivate call.
 */
package com.welnelor.common_feature.domain.repository

import com.welnelor.common_feature.domain.model.RemoteConfigNoticeState

interface RemoteConfigRepository {
    val notice: RemoteConfigNoticeState?
    val forceUpdateNeeded: Boolean
    suspend fun initAndActivate()
}
