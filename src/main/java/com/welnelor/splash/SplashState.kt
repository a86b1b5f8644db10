/*
 * Holds the splash screen state; by default nothing is loading, there is no login result yet, and
 * there is no notice.
 */
package com.welnelor.splash

import com.welnelor.common_feature.domain.model.RemoteConfigNotice
import com.welnelor.core.base.BaseState

data class SplashState(
    override val isLoading: Boolean = false,
    val loginType: ResultLoginType = ResultLoginType.None,
    val notice: RemoteConfigNotice? = null
) : BaseState
