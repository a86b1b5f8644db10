/*
 * Switches the build flavor at runtime through an Orbit container. setChangeServer writes the
 * flavor into the injected build config, registers app info with CommonConfig as a HOME Debug app,
 * and then posts LogoutSuccess for the screen to handle.
 */
package com.welnelor.mypage.dev_mode

import androidx.lifecycle.ViewModel
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.common_feature.core.model.BuildType
import com.welnelor.core.AppBuildConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class DevModeViewModel @Inject constructor(
  val localUseCase: LocalUseCase,
  private val appBuildConfig: AppBuildConfig,
  val manager: HomeManager
) : ViewModel(), ContainerHost<DevModeState, DevModeSideEffect> {

  /**
   * Starts from the DevModeState defaults; nothing in this class changes the state afterwards.
   */
  override val container: Container<DevModeState, DevModeSideEffect> =
    container(DevModeState())

  fun setChangeServer(
    flavor: String
  ): Job = intent {
    appBuildConfig.flavor = flavor
    // valueOf needs flavor to match a BuildFlavor name exactly, including case.
    CommonConfig.setAppInfo(
      AppType.HOME,
      BuildFlavor.valueOf(flavor),
      BuildType.Debug
    )

    // Posted only after both config updates have run, so whoever collects it sees the new
    // settings.
    postSideEffect(DevModeSideEffect.LogoutSuccess)
  }
}
