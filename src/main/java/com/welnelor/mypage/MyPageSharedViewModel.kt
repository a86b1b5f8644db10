package com.welnelor.mypage

import androidx.lifecycle.viewModelScope
import com.welnelor.core.AppBuildConfig
import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.IssuerType
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.model.local.FamilyAccount
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.repository.LocalRepository
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class MyPageSharedViewModel @Inject constructor(
    private val cloudUseCase: CloudCommonUseCase,
    private val cloudRepository: CloudRepository,
    val localRepository: LocalRepository,
    localUseCase: LocalUseCase,
    private val manager: HomeManager,
    val appBuildConfig: AppBuildConfig,
) : BaseViewModel(), ContainerHost<MyPageState, MyPageSideEffect> {

    override val container: Container<MyPageState, MyPageSideEffect> = container(MyPageState())

    val genType = manager.genType

    // Family accounts other than the one holding the current token
    val familyAccounts: Flow<List<FamilyAccount>> = localRepository.getAllFamilyAccounts()
        .combine(localUseCase.tokenFlow) { familyAccountEntities, token ->
            familyAccountEntities.filter { it.accessToken != token.accessToken }
        }

    val isUS = manager.isUS()

    init {
        // In demo mode the user details are never loaded, so the state keeps the defaults from
        // MyPageState().
        if (!localUseCase.demo) {
            getUserInformation()
        }
    }

    val systemConfig: SystemConfig? get() = manager.systemConfig

    private fun getUserInformation() = intent {
        viewModelScope.launch {
            // Outside the US no token carries the user's claims: the profile fills HomeManager.
            if (!isUS) (cloudRepository.getUserInformation() as? SourceResult.Success)?.data?.let {
                manager.userName = it.userName; manager.userEmail = it.userEmail
                manager.userTelephone = it.userPhoneNumber; manager.userRegion = it.localPhoneNumberCode
            }
            // Each load resets the agreement flags to false and issuerType to UNDEFINED.
            // accountEmail starts equal to userEmail.
            reduce {
                state.copy(
                    homeId = manager.siteId,
                    appId = manager.siteId,
                    userEmail = manager.userEmail,
                    userName = manager.userName,
                    userTelephone = manager.userTelephone,
                    localTelephoneCode = manager.userRegion,
                    isAlarmMailReceive = false,
                    isIndividualUsage = false,
                    isDirectMarketing = false,
                    issuerType = IssuerType.UNDEFINED,
                )
            }
        }
    }

    /**
     * The token is saved before the reload so that getUserInformation runs after the switch. It is
     * not awaited, so the state briefly shows the previous account.
     */
    fun switchAccount(account: FamilyAccount) {
        cloudRepository.saveToken(Token(account.accessToken))
        getUserInformation()
    }

    fun clearFamilyAccounts() {
        viewModelScope.launch {
            localRepository.deleteAllFamilyAccounts()
        }
    }

    fun updateAccountName(name: String) = intent {
        viewModelScope.launch {
            reduce {
                state.copy(userName = name)
            }
        }
    }

    fun updateAccountEmail(email: String) = intent {
        viewModelScope.launch {
            reduce {
                state.copy(
                    userEmail = email
                )
            }

            withContext(Dispatchers.IO) {
                // The lookup uses the appId set by getUserInformation. If no family account has
                // that id, the new email stays only in state and nothing is written locally.
                val familyAccount = localRepository.getFamilyAccountById(state.appId)

                familyAccount?.let {
                    localRepository.updateFamilyAccount(it.copy(userEmail = email))
                }
            }
        }
    }

    /**
     * These values change only the state. Unlike the email, nothing is written to the local
     * repository.
     */
    fun updateAccountTelephone(countryCode: String, telephone: String) = intent {
        viewModelScope.launch {
            reduce {
                state.copy(
                    userTelephone = telephone,
                    localTelephoneCode = countryCode
                )
            }
        }
    }

    fun updateIsAlarmMailReceive(isReceive: Boolean) = intent {
        viewModelScope.launch {
            reduce { state.copy(isAlarmMailReceive = isReceive) }
        }
    }

    fun updateOptionalAgreements(isIndividualUsage: Boolean, isDirectMarketing: Boolean) =
        intent {
            viewModelScope.launch {
                reduce { state.copy(isIndividualUsage = isIndividualUsage, isDirectMarketing = isDirectMarketing) }
            }
        }
}
