package com.welnelor.signin

import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.core.AppBuildConfig
import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.Region
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.manager.MSLoginManagerInterface
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.SocialSignInAccount
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.model.local.FamilyAccount
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.repository.LocalRepository
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
import com.welnelor.domain.usecase.cloud.CloudSignInUseCse
import com.welnelor.signin.util.JwtDecodingUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.annotation.OrbitExperimental
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
@OptIn(OrbitExperimental::class)
class SignInViewModel @Inject constructor(
    private val cldRepository: CloudRepository,
    private val cloudUseCase: CloudCommonUseCase,
    private val localUseCase: LocalUseCase,
    private val signInUseCse: CloudSignInUseCse,
    private val homeManager: HomeManager,
    private val localRepository: LocalRepository,
    private val realtimeRepository: RealtimeRepository,
    appBuildConfig: AppBuildConfig,
    private val msLoginManager: MSLoginManagerInterface
) : BaseViewModel(), ContainerHost<SignInState, SignInSideEffect> {

    var signInFailureCount = 0
        private set

    override val container: Container<SignInState, SignInSideEffect> =
        container<SignInState, SignInSideEffect>(SignInState())

    private val savedToken = localUseCase.getToken()

    val savedLocationFlow: StateFlow<Region> = localUseCase.getLocationFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, localUseCase.getLocation())

    val locationList = Region.getList()

    val googleClientId = appBuildConfig.googleClientId

    fun msLogin() = intent {
        reduce { reduceMsLogin(this) }
        // The success callback reads the access token from local storage, not from the callback.
        msLoginManager.loginWithCallback(
            { onFirstLogin(localUseCase.getToken().accessToken) },
            { signInSocialError() },
            { signInSocialError() }
        )
    }

    fun demoSignIn() = intent {
        viewModelScope.launch {
            postSideEffect(SignInSideEffect.IsLoading)
            // Realtime data, home and gateway are cleared before the demo flags are set, so no
            // earlier account data stays.
            localUseCase.clearRealTime()
            homeManager.clear()
            homeManager.clearGateway()

            localUseCase.setDemoFlag(true)
            homeManager.setLocalDemo(true)
            postSideEffect(SignInSideEffect.SignInSuccess(null))
        }

    }

    private fun handleSignInResultToken(token: Token) = intent {
        // Work runs in viewModelScope, so signIn's intent finishes before the token is saved,
        // after a 500 ms wait.
        viewModelScope.launch {
            delay(500L)
            localUseCase.setToken(token)
            homeManager.setLocalDemo(false)
            localUseCase.setDemoFlag(false)
            // The device check result is ignored here; success is posted either way.
            checkDeviceExist()
            realtimeRepository.start()

            postSideEffect(SignInSideEffect.SignInSuccess(null))
        }
    }

    fun clearFailureCount() {
        signInFailureCount = 0
    }

    private fun signInFail() = intent {
        reduce { reduceSignInFailed(this) }

        // The count rises before the check, so failures 1 to 4 post SignInFail and the fifth is
        // the first to post SignInFail5Times.
        signInFailureCount += 1

        // 5회 이상 실패하면 60초 후 실패 횟수를 초기화
        if (signInFailureCount < 5) {
            postSideEffect(SignInSideEffect.SignInFail)
        } else {
            postSideEffect(SignInSideEffect.SignInFail5Times)
            // This intent suspends here for the full minute, and any failure during the wait also
            // posts SignInFail5Times; clearFailureCount can zero the count sooner.
            delay(60_000)
            signInFailureCount = 0
        }
    }

    private suspend fun checkIDAlreadyInLocal(id: String): Boolean {
        return localRepository.getFamilyAccountById(id) != null
    }

    private suspend fun checkEmailAlreadyInLocal(email: String): Boolean {
        return localRepository.getFamilyAccountByEmail(email) != null
    }

    fun onAddAccount(accessToken: String) = intent {
        viewModelScope.launch {
            postSideEffect(SignInSideEffect.IsLoading)

            val isValidInstaller = validInstallerByDecodingJwt(accessToken)
            homeManager.setLocalDemo(false)

            // The result is ignored, so success is posted even if the fetch fails; with isAdd true
            // only the family account is stored.
            getAndSaveUserInformation(isAdd = true, accessToken = accessToken)

            // isManager and isOauth are always opposite: installer tokens are OAuth, all others
            // are manager tokens.
            val token = Token(
                accessToken = accessToken,
                isManager = !isValidInstaller,
                isOauth = isValidInstaller
            )

            postSideEffect(SignInSideEffect.SignInSuccess(token))
        }
    }

    fun onFirstLogin(accessToken: String) = intent {
        viewModelScope.launch {
            postSideEffect(SignInSideEffect.IsLoading)
            val isValidInstaller = validInstallerByDecodingJwt(accessToken)

            // On failure the stored token is removed and no success or failure side effect follows
            // IsLoading.
            if (!getAndSaveUserInformation(false, accessToken)) {
                onFirstLoginFail()
                return@launch
            }

            homeManager.setLocalDemo(false)
            // Installer tokens skip the device check; for others a missing device or failed check
            // ends here with no further side effect.
            if (!isValidInstaller) {
                if (!checkDeviceExist()) return@launch
            }

            realtimeRepository.start()

            localUseCase.setDemoFlag(false)
            postSideEffect(
                SignInSideEffect.SignInSuccess(
                    Token(
                        accessToken = accessToken,
                        isManager = !isValidInstaller,
                        isOauth = isValidInstaller
                    )
                )
            )
        }
    }

    fun onFirstLoginFail() {
        viewModelScope.launch { localUseCase.removeToken() }
    }

    fun signIn(isAdd: Boolean, id: String, password: String) = intent {
        reduce { reduceSignIn(this) }
        homeManager.setLocalDemo(false)

        // Blank input is rejected before the local lookup and the network call.
        if (id.isBlank() || password.isBlank()) {
            reduce { reduceSignInEmptyError(this) }
            postSideEffect(SignInSideEffect.EmptyField)
            return@intent
        }

        if (isAdd) {
            if (checkIDAlreadyInLocal(id)) {
                reduce { reduceSignInIdAlreadyInLocal(this) }
                postSideEffect(SignInSideEffect.AlreadyInLocal)
                return@intent
            }
        }

        when (val result = signInUseCse.signIn(SignInAccount(id, password))) {
            is SourceResult.Success -> handleSignInResultToken(result.data)
            is SourceResult.Error -> {
                reduce { reduceSignInError(this) }
                // Only ApiFailed with code 500 or 503 is a server error and does not count as a
                // failure; any other code or exception type goes through signInFail and raises the
                // count.
                if (result.exception is SourceException.ApiFailed &&
                    ((result.exception as SourceException.ApiFailed).code == 500 ||
                        (result.exception as SourceException.ApiFailed).code == 503)
                ) {
                    postSideEffect(SignInSideEffect.SignInServerError)
                } else {
                    signInFail()
                }
            }
        }
    }

    private suspend fun checkDeviceExist(): Boolean {
        return when (val result = cloudUseCase.getDeviceIsExist()) {
            is SourceResult.Success -> result.data
            is SourceResult.Error -> false
        }
    }

    private suspend fun getAndSaveUserInformation(isAdd: Boolean, accessToken: String): Boolean {
        return when (val result = cldRepository.getUserInformation()) {
            is SourceResult.Success -> {
                // Only a first login switches the site, loads devices and starts realtime; adding
                // an account leaves the current home as is.
                if (!isAdd) {
                    homeManager.setSiteId(result.data.siteId)

                    homeManager.fetchAwaitInitialDevice {
                        deviceInfoError()
                    }

                    realtimeRepository.start()
                }
                val insertData = FamilyAccount(
                    userId = result.data.userId,
                    email = result.data.userEmail,
                    fcmToken = accessToken,
                )
                localRepository.insertFamilyAccount(insertData)
                true
            }
            is SourceResult.Error -> false
        }
    }

    /**
     * accessToken을 디코딩하여 설치 기사 토큰(auth_type_cd = "10") 여부를 반환합니다.
     */
    private fun validInstallerByDecodingJwt(accessToken: String): Boolean =
        if (accessToken.isBlank()) {
            false
        } else {
            val decodedString = JwtDecodingUtil.decodeStringToJson(accessToken)
            decodedString.get("auth_type_cd") == "10"
        }

    fun checkSocialAccount(isAdd: Boolean, social: SocialSignInAccount) = intent {
        viewModelScope.launch {
            postSideEffect(SignInSideEffect.IsLoading)

            val forceChangeEmail = social.email
            // Without an email the private relay and duplicate checks are skipped.
            if (forceChangeEmail.isNullOrEmpty()) {
                signInSocialAccount(social)
                return@launch
            }

            // Apple private relay addresses are rejected before any server call.
            if (checkAppleEmailPrivate(forceChangeEmail)) {
                signInSocialError()
                return@launch
            }

            // The duplicate check applies only when adding an account; IsNotLoading clears the
            // loading shown by IsLoading above.
            if (isAdd && checkEmailAlreadyInLocal(forceChangeEmail)) {
                postSideEffect(SignInSideEffect.IsNotLoading)
                postSideEffect(SignInSideEffect.AlreadyInLocal)
                return@launch
            }

            signInSocialAccount(social)
        }
    }

    private fun signInSocialAccount(social: SocialSignInAccount) = intent {
        viewModelScope.launch {
            when (val result = cldRepository.signInSocialAccount(social)) {
                is SourceResult.Success -> {
                    val accessToken = result.data.accessToken
                    val isValidInstaller = validInstallerByDecodingJwt(accessToken)
                    // A failed user information fetch does not stop social sign-in; it only makes
                    // the demo flag true.
                    val isDemo = !getAndSaveUserInformation(false, accessToken)

                    homeManager.setLocalDemo(false)
                    // For installers the device check result is ignored; others stop silently when
                    // no device exists or the check fails.
                    if (isValidInstaller) checkDeviceExist()
                    else if (!checkDeviceExist()) return@launch

                    localUseCase.setDemoFlag(isDemo)
                    postSideEffect(SignInSideEffect.SignInSuccess(Token(accessToken, false)))
                }
                is SourceResult.Error -> signInSocialError()
            }
        }
    }

    private fun checkAppleEmailPrivate(email: String): Boolean {
        return email.contains("privaterelay.appleid.com")
    }

    fun signInSocialError() = intent {
        reduce { reduceIsNotLoading(this) }
        postSideEffect(SignInSideEffect.SocialSignInFail)
    }

    private fun deviceInfoError() = intent {
        reduce { reduceIsNotLoading(this) }
        postSideEffect(SignInSideEffect.SignInServerError)
    }

    fun changeLocation(selectedRegion: Region) = intent {
        viewModelScope.launch {
            // Time zone and weather are cleared first, so values from the previous region are not
            // kept with the new one.
            localUseCase.setTimeZone(null)
            localUseCase.setWeather(null, 0)
            localUseCase.setLocation(selectedRegion)
        }
    }

    fun setLocationServerState(isDisable: Boolean) = intent {
        if (isDisable) reduce { reduceDisconnectedLocation(this) }
        else reduce { reduceValidLocation(this) }
    }

    fun setId(id: String) {
        // blockingIntent applies the new text at once, keeping state in step with each keystroke;
        // validation then runs as a separate intent.
        blockingIntent {
            reduce { reduceSetId(this, id) }
            checkIdValidation(id)
        }
    }

    fun setPassword(password: String) {
        blockingIntent {
            reduce { reduceSetPassword(this, password) }
            checkPasswordValidation(password)
        }
    }

    private fun checkIdValidation(id: String) = intent {
        reduce { reduceIdValidation(this, id) }
    }

    private fun checkPasswordValidation(password: String) = intent {
        reduce { reducePasswordValidation(this, password) }
    }

    private suspend fun checkServerAvailable(): Boolean {
        return when (val result = cloudUseCase.isServerStatusOkay()) {
            is SourceResult.Success -> true
            is SourceResult.Error -> false
        }
    }
}
