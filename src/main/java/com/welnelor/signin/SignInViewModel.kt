/*
 * Runs the sign-in screen through an Orbit container: the screen's calls become intents that
 * reduce SignInState and post SignInSideEffect values. Password sign-in goes signIn to
 * signInUseCse.signIn to handleSignInResultToken, which stores the token and posts LoginSuccess;
 * the screen then calls onFirstLogin or onAddAccount, and both fetch the user information and
 * store a FamilyAccount. Location index 0 uses msLoginManager, whose success callback goes
 * straight to onFirstLogin. Shared mutable state includes signInFailureCount, the token captured
 * at construction, and the homeManager demo and site settings.
 */
package com.welnelor.signin

import androidx.compose.ui.focus.FocusManager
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
import com.welnelor.design.validation.ValidationState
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
    internal val cloudUseCase: CloudCommonUseCase,
    internal val localUseCase: LocalUseCase,
    internal val signInUseCse: CloudSignInUseCse,
    internal val homeManager: HomeManager,
    private val localRepository: LocalRepository,
    internal val realtimeRepository: RealtimeRepository,
    appBuildConfig: AppBuildConfig,
    private val msLoginManager: MSLoginManagerInterface
) : BaseViewModel(), ContainerHost<SignInState, SignInSideEffect> {

    /**
     * Counts password sign-in failures. It is readable from outside but changed only by
     * signInFail, clearFailureCount, or the 60-second reset after the fifth failure.
     */
    var signInFailureCount = 0
        private set

    override val container: Container<SignInState, SignInSideEffect> =
        container<SignInState, SignInSideEffect>(SignInState())

    /**
     * Read once when the view model is built. onAddAccount writes it back after the added
     * account's sign-in, so it holds whichever token was stored at construction.
     */
    private val savedToken = localUseCase.token

    /**
     * Eager sharing keeps the value current from construction onward, starting from the stored
     * location read synchronously.
     */
    val savedLocationFlow: StateFlow<Region> = localUseCase.locationFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, localUseCase.location)

    /**
     * Index 0 of this list selects the Microsoft flow in onLoginClick, and locationSelected looks
     * regions up by their index here.
     */
    val locationList = Region.getList()

    val googleClientId = appBuildConfig.googleClientId

    /**
     * The success callback reads the token from localUseCase when it fires rather than taking it
     * from the callback. Both failure callbacks end in signInSocialError.
     */
    fun msLogin() = intent {
        reduce { SignInStartLoadingReducer(this) }
        msLoginManager.loginWithCallback(
            { onFirstLogin(localUseCase.token.accessToken) },
            { signInSocialError() },
            { signInSocialError() }
        )
    }

    /**
     * Clears the realtime, home and gateway data before setting the demo flag, then hands the
     * intent's syntax to demoSignInSteps inside a viewModelScope coroutine.
     */
    fun demoSignIn() = intent {
        viewModelScope.launch {
            reduce { SignInStartLoading(this) }
            localUseCase.clearRealTime()
            homeManager.clear()
            homeManager.clearGateway()

            localUseCase.setDemoFlag(true)
            demoSignInSteps(this@intent)
        }

    }

    /**
     * Waits 500 ms, then saves the token before the device check and the realtime start. The
     * Boolean from checkDeviceExist is not used here; only onFirstLogin acts on it.
     */
    private fun handleSignInResultToken(token: Token) = intent {
        viewModelScope.launch {
            delay(500L)
            localUseCase.saveTokenInLocal(token)
            homeManager.setLocalDemo(false)
            localUseCase.setDemoFlag(false)
            checkDeviceExist()
            realtimeRepository.start()

            // The screen answers LoginSuccess with onFirstLogin, or onAddAccount when adding.
            postSideEffect(SignInSideEffect.LoginSuccess(token.accessToken))
        }
    }

    fun clearFailureCount() {
        signInFailureCount = 0
    }

    /**
     * Failures one to four post SignInFail. On the fifth, the count reaches 5, SignInFail5Times is
     * posted, and the count returns to 0 after 60 s. A sixth failure during that wait makes the
     * count 6, posts SignInFail5Times again and starts its own timer.
     */
    private fun signInFail() = intent {
        reduce { SignInFailReducer(this) }

        signInFailureCount += 1

        // 5회 이상 실패하면 60초 후 실패 횟수를 초기화
        if (signInFailureCount < 5) {
            postSideEffect(SignInSideEffect.SignInFail)
        } else {
            postSideEffect(SignInSideEffect.SignInFail5Times)
            delay(60_000)
            signInFailureCount = 0
        }
    }

    /**
     * A null lookup result means no FamilyAccount with this ID is stored.
     */
    private suspend fun checkIDAlreadyInLocal(id: String): Boolean {
        return localRepository.getFamilyAccountById(id) != null
    }

    internal suspend fun checkEmailAlreadyInLocal(email: String): Boolean {
        return localRepository.getFamilyAccountByEmail(email) != null
    }

    /**
     * getAndSaveUserInformation with isAdd set to true only inserts the FamilyAccount.
     * LinkComplete is posted whether that call returned true or false.
     */
    fun onAddAccount(accessToken: String) = intent {
        viewModelScope.launch {
            reduce { SignInStartLoading(this) }

            val isValidInstaller = validInstallerByDecodingJwt(accessToken)
            homeManager.setLocalDemo(false)

            getAndSaveUserInformation(isAdd = true, accessToken = accessToken)
            // The signed-in user's token, replaced by the added account's sign-in, is put back.
            localUseCase.saveTokenInLocal(savedToken)

            reduce { OnAddAccountClearState(this) }
            postSideEffect(SignInSideEffect.LinkComplete)
        }
    }

    /**
     * Order matters here. The user information must be saved before the device check, and realtime
     * starts only after the check passes or an installer token skips it. If the user information
     * fails, the stored token is removed and no side effect is posted.
     */
    fun onFirstLogin(accessToken: String) = intent {
        viewModelScope.launch {
            reduce { SignInStartLoading(this) }
            val isValidInstaller = validInstallerByDecodingJwt(accessToken)

            if (!getAndSaveUserInformation(false, accessToken)) {
                onFirstLoginFail()
                return@launch
            }

            homeManager.setLocalDemo(false)
            // Installer tokens skip the device check; for others a missing device or failed check
            // posts DeviceInfoError and ends here.
            if (!isValidInstaller) {
                if (!checkDeviceExist()) {
                    deviceInfoError()
                    return@launch
                }
            }

            realtimeRepository.start()

            localUseCase.setDemoFlag(false)
            postSideEffect(SignInSideEffect.SignInComplete)
        }
    }

    /**
     * Runs in its own coroutine, so callers return before the token is removed.
     */
    fun onFirstLoginFail() {
        viewModelScope.launch { localUseCase.removeToken() }
    }

    /**
     * Checks run in this order: blank fields, then the duplicate ID when adding, then the network
     * call. Each early exit posts its own side effect.
     */
    fun signIn(isAdd: Boolean, id: String, password: String) = intent {
        reduce { SignInStartReducer(this) }
        homeManager.setLocalDemo(false)

        if (id.isBlank() || password.isBlank()) {
            reduce { SignInResetReducer(this) }
            postSideEffect(SignInSideEffect.EmptyField)
            return@intent
        }

        if (isAdd) {
            if (checkIDAlreadyInLocal(id)) {
                reduce { SignInFinishReducer(this) }
                postSideEffect(SignInSideEffect.AlreadyInLocal)
                return@intent
            }
        }

        when (val result = signInUseCse.signIn(SignInAccount(id, password))) {
            is SourceResult.Success -> handleSignInResultToken(result.data)
            is SourceResult.Error -> {
                reduce { SignInStopLoadingReducer(this) }
                // Only ApiFailed with code 500 or 503 is treated as a server error, and it does
                // not add to the failure count. For example, a 401 or any other exception goes to
                // signInFail and counts.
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

    /**
     * A failed request is treated the same as a device that does not exist.
     */
    private suspend fun checkDeviceExist(): Boolean {
        return when (val result = cloudUseCase.getDeviceIsExist()) {
            is SourceResult.Success -> result.data
            is SourceResult.Error -> false
        }
    }

    /**
     * For a first login, siteId is set before fetchAwaitInitialDevice and realtime starts after
     * that fetch. Both modes insert a FamilyAccount holding the token that was passed in. On
     * error, nothing is inserted and false is returned.
     */
    private suspend fun getAndSaveUserInformation(isAdd: Boolean, accessToken: String): Boolean {
        return when (val result = cldRepository.getUserInformation()) {
            is SourceResult.Success -> {
                if (!isAdd) {
                    homeManager.siteId = result.data.siteId

                    homeManager.fetchAwaitInitialDevice(CommonConfigUpdater(this@SignInViewModel))

                    realtimeRepository.start()
                }
                val insertData = FamilyAccount(
                    userId = result.data.userId,
                    userEmail = result.data.userEmail,
                    accessToken = accessToken,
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
            // A blank token is never decoded and counts as not an installer.
            false
        } else {
            val decodedString = JwtDecodingUtil.decodeStringToJson(accessToken)
            decodedString.get("auth_type_cd") == "10"
        }

    /**
     * The private-relay email check runs before any sign-in request. A null email skips the check
     * and goes on to checkSocialAccountSteps.
     */
    fun checkSocialAccount(isAdd: Boolean, social: SocialSignInAccount) = intent {
        if (social.email?.let { checkAppleEmailPrivate(it) } == true) {
            postSideEffect(SignInSideEffect.AppleLoginPrivateEmail)
            return@intent
        }
        checkSocialAccountSteps(this, social, isAdd)
    }

    // Signs in with the given social account, showing the loading state while the request runs.
    internal fun signInSocialAccount(social: SocialSignInAccount) = intent {
        // The stop-loading reduce runs once the result is handled. It does not wait for the
        // coroutine that handleSignInResultToken launches.
        reduce { SignInStartLoading(this) }
        when (val result = signInUseCse.socialSignIn(social)) {
            is SourceResult.Success -> handleSignInResultToken(result.data)
            is SourceResult.Error -> postSideEffect(SignInSideEffect.SignInServerError)
        }
        reduce { SignInStopLoading(this) }
    }

    private fun checkAppleEmailPrivate(email: String): Boolean {
        // This is a substring match, so the marker can appear anywhere in the address.
        return email.contains("privaterelay.appleid.com")
    }

    // A social failure is reported as the same SignInServerError side effect.
    fun signInSocialError() = intent {
        reduce { SignInStopLoading(this) }
        postSideEffect(SignInSideEffect.SignInServerError)
    }

    /**
     * Clears the loading state and reports the missing or unchecked device to the screen.
     */
    private fun deviceInfoError() = intent {
        reduce { SignInStopLoading(this) }
        postSideEffect(SignInSideEffect.DeviceInfoError)
    }

    /**
     * Saves the chosen region before checking the server and clears loading before the result is
     * applied. A successful check leaves isDisableLocationServer as it was; the flag goes back to
     * false only through setLocationServerState, for example from serverErrorDoneClicked.
     */
    fun changeLocation(selectedRegion: Region) = intent {
        reduce { state.copy(isLoading = true) }

        localUseCase.saveLocationInLocal(selectedRegion)
        val resp = checkServerAvailable()

        reduce { state.copy(isLoading = false) }

        if (!resp) {
            reduce { state.copy(isDisableLocationServer = true) }
        }
    }

    fun setLocationServerState(isDisable: Boolean) = intent {
        reduce { SetLocationServerStateReducer(isDisable)(this) }
    }

    fun onIdChanged(id: String) = setId(id)

    fun onIdClear() = setId("")

    fun onPasswordChanged(password: String) = setPassword(password)

    fun demoClicked() = demoSignIn()

    fun serverErrorDoneClicked() = setLocationServerState(false)

    // An out-of-range index leaves the saved region unchanged.
    fun locationSelected(index: Int) {
        // An index outside the list gives null, so the saved region stays as it was.
        locationList.getOrNull(index)?.let { changeLocation(it) }
    }

    /**
     * The ID and password come from the state passed in, not from the container's current state.
     */
    fun onLoginClick(focusManager: FocusManager, selectedLocationIndex: Int, state: SignInState) {
        focusManager.clearFocus()
        // The first location uses the Microsoft login flow
        if (selectedLocationIndex == 0) {
            msLogin()
        } else {
            signIn(false, state.id, state.password)
        }
    }

    fun setId(id: String) {
        // blockingIntent applies the reducer before setId returns, so the typed value is already
        // in state. Validation then runs as a separate intent.
        blockingIntent {
            reduce { SetIdReducer(id)(this) }
            checkIdValidation(id)
        }
    }

    fun setPassword(password: String) {
        blockingIntent {
            reduce { SetPasswordReducer(password)(this) }
            checkPasswordValidation(password)
        }
    }

    private fun checkIdValidation(id: String) = intent {
        // An ID made only of whitespace counts as blank and fails validation.
        if (id.isNotBlank()) {
            reduce { state.copy(idValidation = ValidationState.Success) }
        } else {
            reduce { state.copy(idValidation = ValidationState.Fail) }
        }
    }

    private fun checkPasswordValidation(password: String) = intent {
        // A password made only of whitespace counts as blank and fails validation, the same as the
        // ID.
        if (password.isNotBlank()) {
            reduce { state.copy(passwordValidation = ValidationState.Success) }
        } else {
            reduce { state.copy(passwordValidation = ValidationState.Fail) }
        }
    }

    /**
     * Any successful response counts as available, whatever its payload.
     */
    private suspend fun checkServerAvailable(): Boolean {
        return when (val result = cloudUseCase.isServerStatusOkay()) {
            is SourceResult.Success -> true
            is SourceResult.Error -> false
        }
    }
}
