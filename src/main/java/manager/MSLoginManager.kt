/*
 * Wraps a Microsoft Authentication Library multiple-account client to sign a user in
 * interactively, renew the access token without UI, read profile claims from a token, and remove
 * the account. Construction starts creating the client asynchronously, and until that finishes the
 * other methods find a null client. Login and refresh share one success path: they store the
 * access token and account id in DataStoreManager, hand the token to LocalUseCase, then decode the
 * id token, or the access token when no id token is present, into HomeManager before calling
 * onSuccess. Refresh finds the account through the stored account id and may fall back to login.
 */
package manager

import android.content.Context
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.welnelor.core.AppBuildConfig
import com.welnelor.core.util.JwtDecodingUtil
import com.welnelor.data.local.DataStoreManager
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import provider.ActivityProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives the whole app one client and one set of stored credentials.
 */
@Singleton
class MSLoginManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appBuildConfig: AppBuildConfig,
    private val activityProvider: ActivityProvider,
    private val dataStoreManager: DataStoreManager,
    private val homeManager: HomeManager,
    private val localUseCase: LocalUseCase
) {

    /**
     * Set only by the creation callback in init, so it stays null until that callback arrives, and
     * stays null if creation reports an error.
     */
    private var applicationClient: IMultipleAccountPublicClientApplication? = null

    init {
        // The client is built from the configuration resource named by msAuthJsonResourceId.
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            appBuildConfig.msAuthJsonResourceId,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    applicationClient = application
                }

                override fun onError(exception: MsalException) {
                }
            })
    }

    /**
     * Starts interactive sign-in from the current activity. If the client is still null, the
     * function returns without calling any of the three callbacks. It does not wait for the
     * outcome, which arrives later through the MSAL callback.
     */
    suspend fun login(onSuccess: () -> Unit, onCancel: () -> Unit, onFail: () -> Unit) {
        applicationClient?.let { iMultipleAccountPublicClientApplication ->
            val scopes: MutableList<String> = ArrayList()
            // The scope is msKey with "/.default" appended, which requests the resource's default
            // scope.
            scopes.add(appBuildConfig.msKey + "/.default")
            val acquireTokenParameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activityProvider.getActivity())
                .withScopes(scopes)
                .withCallback(object : AuthenticationCallback {
                    override fun onError(exception: MsalException) {
                        onFail.invoke()
                    }

                    override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                        // A missing result, token or account id each becomes an empty string, so
                        // the single check below routes all of these cases to onFail.
                        val accessToken = authenticationResult?.accessToken ?: ""
                        val accountId = authenticationResult?.account?.id ?: ""
                        if ((accessToken.isNotEmpty()) && (accountId.isNotEmpty())) {
                            dataStoreManager.msAccessToken.data = accessToken
                            dataStoreManager.msAccountId.data = accountId
                            // The demo and first flags are cleared only here, on interactive
                            // login, and not on refresh.
                            dataStoreManager.demo.data = false
                            dataStoreManager.first.data = false
                            localUseCase.saveTokenInLocal(Token(accessToken = accessToken))
                            val idToken = authenticationResult?.account?.idToken ?: ""
                            // Token decoding runs in a GlobalScope coroutine on the default
                            // dispatcher. onSuccess is called only after parseUserInformation has
                            // filled HomeManager, and it runs on that coroutine's thread, not on
                            // the thread of the MSAL callback.
                            GlobalScope.launch {
                                if (idToken.isNotEmpty()) {
                                    parseUserInformation(idToken)
                                } else {
                                    parseUserInformation(accessToken)
                                }
                                onSuccess.invoke()
                            }
                        } else {
                            onFail.invoke()
                        }
                    }

                    override fun onCancel() {
                        onCancel.invoke()
                    }
                })
                .build()
            iMultipleAccountPublicClientApplication.acquireToken(acquireTokenParameters)
        }
    }

    /**
     * Renews the token without UI for the account whose id login stored. Every outcome reaches
     * exactly one of onSuccess or onFail, possibly through a fallback to interactive login.
     */
    fun refreshToken(onSuccess: () -> Unit, onFail: () -> Unit) {
        if (applicationClient == null) {
            GlobalScope.launch(Dispatchers.Main) { onFail.invoke() }
            return
        }
        // The account is looked up by the id last saved in msAccountId, so this only works after a
        // successful login has stored that id.
        applicationClient?.let { iMultipleAccountPublicClientApplication ->
            val tempAccount =
                iMultipleAccountPublicClientApplication.getAccount(dataStoreManager.msAccountId.data)
            if (tempAccount == null) {
                // On the main thread, where MSAL's callbacks below arrive too (callers navigate).
                GlobalScope.launch(Dispatchers.Main) { onFail.invoke() }
            } else {
                val acquireTokenSilentParameters: AcquireTokenSilentParameters =
                    AcquireTokenSilentParameters.Builder()
                        .forAccount(tempAccount)
                        .fromAuthority(tempAccount.authority)
                        .withScopes(listOf(appBuildConfig.msKey + "/.default"))
                        .forceRefresh(true)
                        .withCallback(object : SilentAuthenticationCallback {
                            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                                val accountId = authenticationResult?.account?.id ?: ""
                                val accessToken = authenticationResult?.accessToken ?: ""
                                // Same validation and storage as in login, except the demo and
                                // first flags are left unchanged.
                                if ((accessToken.isNotEmpty()) && (accountId.isNotEmpty())) {
                                    dataStoreManager.msAccessToken.data = accessToken
                                    dataStoreManager.msAccountId.data = accountId
                                    localUseCase.saveTokenInLocal(Token(accessToken = accessToken))
                                    val idToken = authenticationResult?.account?.idToken ?: ""
                                    GlobalScope.launch {
                                        if (idToken.isNotEmpty()) {
                                            parseUserInformation(idToken)
                                        } else {
                                            parseUserInformation(accessToken)
                                        }
                                        onSuccess.invoke()
                                    }
                                } else {
                                    onFail.invoke()
                                }
                            }

                            override fun onError(exception: MsalException) {
                                // Only client-side MSAL errors get the expiry check on the stored
                                // token. Any other exception type goes straight to onFail.
                                if (exception is MsalClientException) {
                                    try {
                                        val idToken =
                                            JwtDecodingUtil.decodeStringToJson(dataStoreManager.msAccessToken.data)
                                        // The JWT exp claim is in seconds since the epoch, and
                                        // DateTime expects milliseconds. For example, exp 1,000
                                        // becomes 1,000,000 ms. If that time is still in the
                                        // future, onSuccess is called and the stored token is kept
                                        // as it is.
                                        val timeAccessExpire = DateTime(idToken.getLong("exp") * 1000L)
                                        if (timeAccessExpire.isAfterNow) {
                                            onSuccess.invoke()
                                        } else {
                                            // Fall back to an interactive login
                                            GlobalScope.launch {
                                                // A cancelled interactive login is reported to the
                                                // refresh caller as onFail, because refreshToken has
                                                // no cancel callback.
                                                login(
                                                    onSuccess = { onSuccess.invoke() },
                                                    onCancel = { onFail.invoke() },
                                                    onFail = { onFail.invoke() }
                                                )
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Any failure decoding the stored token or reading its exp
                                        // claim also ends in onFail.
                                        onFail.invoke()
                                    }
                                } else {
                                    onFail.invoke()
                                }
                            }
                        })
                        .build()
                iMultipleAccountPublicClientApplication.acquireTokenSilentAsync(acquireTokenSilentParameters)
            }
        }
    }

    /**
     * Reads claims from a JWT string and copies them into HomeManager fields. On JSONObject,
     * optString returns an empty string for an absent claim, so a missing claim clears the
     * matching field instead of leaving the old value.
     */
    suspend fun parseUserInformation(idToken: String) {
        val result = JwtDecodingUtil.decodeStringToJson(idToken)
        val userEmail = result.optString("preferred_username") ?: ""
        val userName = result.optString("name")
        val userFamilyName = result.optString("family_name")
        val userGivenName = result.optString("given_name")
        val userTelephone = result.optString("telephone")
        val siteId = result.optString("site_id")

        // All six fields are overwritten on every call, so the profile reflects only the most
        // recently decoded token.
        homeManager.userEmail = userEmail
        homeManager.userName = userName
        homeManager.userGivenName = userGivenName
        homeManager.userFamilyName = userFamilyName
        homeManager.userTelephone = userTelephone
        homeManager.siteId = siteId
    }

    /**
     * Removes the account whose id is stored in msAccountId. onSuccess is called both when removal
     * succeeds and when it reports an error, so callers continue their logout either way. If the
     * client is null, onSuccess is never called.
     */
    fun logoutApplication(onSuccess: () -> Unit) {
        applicationClient?.let { iMultipleAccountPublicClientApplication ->
            iMultipleAccountPublicClientApplication.removeAccount(
                iMultipleAccountPublicClientApplication.getAccount(
                    dataStoreManager.msAccountId.data
                ), object : IMultipleAccountPublicClientApplication.RemoveAccountCallback {
                    override fun onRemoved() {
                        onSuccess.invoke()
                    }

                    // An error is treated like a successful removal.
                    override fun onError(exception: MsalException) {
                        onSuccess.invoke()
                    }
                }
            )
        }
    }
}
