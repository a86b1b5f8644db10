/*
 * Supplies what the smart-module screen needs to open its web page. It holds an Orbit container
 * whose state starts from defaults, the storage install date in UTC, a page URL chosen by demo
 * mode and build flavor, and an access token chosen by region. The URL and token are computed
 * once, when the view model is built. The language is read again from LocalUseCase on every
 * access.
 */
package com.welnelor.products.ac_module

import com.welnelor.core.AppBuildConfig
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.standInUrl
import com.welnelor.domain.constants.Language
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class ACModuleViewModel @Inject constructor(
    private val localUseCase: LocalUseCase,
    val manager: HomeManager,
    appBuildConfig: AppBuildConfig,
) : BaseViewModel(), ContainerHost<ACModuleState, ACModuleSideEffect> {

    /**
     * The default state's today is taken when this view model is created.
     */
    override val container: Container<ACModuleState, ACModuleSideEffect> =
        container<ACModuleState, ACModuleSideEffect>(
            initialState = ACModuleState(),
        )

    /**
     * A null energy storage or install date reaches the Joda constructor as null, and Joda treats
     * null as the current instant.
     */
    val installDate = DateTime(manager.energyStorage?.installDate?.toLong())
        .withZone(DateTimeZone.UTC)

    // Smart module web page: demo page, or the page of the current build flavor
    val url = standInUrl()?.let { it + "/user/mobile/smartmodule" + if (manager.isDemo) "/demo" else "" } ?: if (manager.isDemo) {
        "https://us.portal.example/user/mobile/smartmodule/demo"
    } else {
        // This branch runs only when standInUrl returns null and demo mode is off. An unknown
        // flavor gives an empty string instead of an error.
        when (appBuildConfig.flavor) {
            "Qa" -> "https://qa.us.portal.example/user/mobile/smartmodule"
            "Dev" -> "https://dev.us.portal.example/user/mobile/smartmodule"
            "Int" -> "https://int.us.portal.example/user/mobile/smartmodule"
            "Prod" -> "https://us.portal.example/user/mobile/smartmodule"
            "Stage" -> "https://stage.us.portal.example/user/mobile/smartmodule"
            else -> ""
        }
    }

    /**
     * US accounts use the token held directly on LocalUseCase; other accounts use the accessToken
     * of its token object. Later token changes are not seen here.
     */
    val token = if (manager.isUS())
        localUseCase.accessToken else
        localUseCase.token.accessToken

    /**
     * The custom getter rereads the language each time, unlike url and token.
     */
    val language: Language
        get() = localUseCase.language
}
