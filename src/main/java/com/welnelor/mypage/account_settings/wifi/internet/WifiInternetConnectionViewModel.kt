/*
 * Drives the screen that connects an embedded Wi-Fi device to an access point, using an Orbit MVI
 * container for state and one-shot side effects. Construction routes traffic to the embedded
 * device and then chains several steps: an EMS API version check, a SHA-256 key built from the
 * device id and that version, a token request, and a connection-state check. checkConnectionState
 * polls the device status, loads its AP list and either reports the outcome or falls back to
 * reconnectToDevice. The mutable fields isConnecting and reconnectionCount live on the ViewModel,
 * outside the state, and helper objects built with `this` share them.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.NetworkUtil
import com.welnelor.design.util.sha256Checksum
import com.welnelor.domain.constants.NetworkConnectionType
import com.welnelor.domain.constants.WifiConnectionStatusType
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.embedded.EmbToken
import com.welnelor.domain.model.embedded.EmbWiFiStatus
import com.welnelor.domain.model.embedded.WiFiAP
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.embedded.EmbeddedUseCase
import com.welnelor.mypage.account_settings.wifi.util.EmbWifiConnectionUtil
import com.welnelor.mypage.account_settings.wifi.util.WifiConnectFailureType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class WifiInternetConnectionViewModel @Inject constructor(
    internal val embUseCase: EmbeddedUseCase,
    val homeManager: HomeManager,
    private val embWifiConnectionUtil: EmbWifiConnectionUtil,
    private val networkUtil: NetworkUtil,
) : BaseViewModel(), ContainerHost<WifiConnectionState, WifiConnectionSideEffect> {

    /**
     * Set to true only by connectWiFi. checkConnectionState shows a result dialog only while it is
     * true, and clears it only on Connected or Disconnected, so any other final status keeps it
     * set for the next check.
     */
    internal var isConnecting: Boolean = false
    /**
     * Kept outside WifiConnectionState and internal, so helpers that receive this ViewModel can
     * read and change it across separate intents.
     */
    internal var reconnectionCount = 0

    /**
     * Every reduce and postSideEffect below goes through this container, starting from a default
     * WifiConnectionState().
     */
    override val container =
        container<WifiConnectionState, WifiConnectionSideEffect>(WifiConnectionState())

    init {
        // Runs the whole setup chain as soon as the ViewModel is created. The function is internal
        // so it can be started again later.
        initInternetConnection()
    }

    internal fun initInternetConnection() {
        // network type을 클라우드가 아닌 임베드 와이파이로 설정
        networkUtil.registerEmbeddedNetwork(NetworkConnectionType.WIRELESS)

        // Each step starts only from the previous step's success callback: version, then key, then
        // token, then tokenSuccessAction. getToken starts its own intent, so the later steps run
        // in a separate coroutine from the version check.
        checkEmsApiVersion(
            onSuccess = {
                getKey(it).getToken(
                    onSuccess = {
                        // 토큰 획득 성공 후 액션
                        tokenSuccessAction()
                    },
                    onFail = {
                        tokenFailureAction(it)
                    }
                )
            },
            onFail = {
                // ems api 버전 체크 실패
                intent {
                    // The state is reduced before the side effect is posted, so the failure state
                    // is already set when the UI receives FailToEMSCommunication.
                    reduce {
                        emsApiErrorReducer()
                    }

                    postSideEffect(
                        WifiConnectionSideEffect.FailToEMSCommunication
                    )
                }
            }
        )

    }

    // 비밀번호 설정
    fun setWifiPassword(password: String) = blockingIntent {
        // blockingIntent applies the update on the calling thread without dispatching, so rapid
        // password keystrokes reach the state in order.
        setWifiPasswordAction(password)
    }

    // ems api 버전 확인 후 성공 및 실패 처리
    private fun checkEmsApiVersion(
        onSuccess: (String) -> Unit,
        onFail: (SourceResult.Error<String>) -> Unit,
    ) = intent {
        // The state changes before the network call, so the UI reflects the check while
        // checkVersion suspends.
        reduce {
            emsApiCheckReducer()
        }

        // On success only the version string is passed on; on error the whole SourceResult.Error
        // goes to onFail.
        when (val totalResult = embUseCase.checkVersion()) {
            is SourceResult.Success -> onSuccess(totalResult.data)
            is SourceResult.Error -> onFail(totalResult)
        }
    }

    // sha256Checksum 방식으로 key 획득
    private fun getKey(emsVersion: String) =
        (homeManager.connectableDeviceId + emsVersion).sha256Checksum().uppercase()

    // embedded token 요청
    private fun String.getToken(
        onSuccess: () -> Unit,
        onFail: (SourceResult.Error<EmbToken>) -> Unit
    ) = intent {
        // The receiver is the uppercase SHA-256 key from getKey, sent with a fixed client id. The
        // access token is stored through setToken before onSuccess, so later steps run with it
        // already saved.
        when (val totalResult = embUseCase.getToken("YOUR_CLIENT_ID", this@getToken)) {
            is SourceResult.Success -> {
                embUseCase.setToken(totalResult.data.accessToken)
                onSuccess()
            }

            is SourceResult.Error -> onFail(totalResult)
        }
    }

    // 현재 연결된 네트워크 상태 체크 로직
    fun checkConnectionState() = intent {
        // Example run: the first status is Connecting, so pass 0 requests the AP list, waits 1 s
        // and queries again. If the status is now Connected, the loop ends and the outcome is
        // handled below.
        reduce {
            checkConnectionStateReducer()
        }
        try {
            var iteration = 0
            var wifiStatus = getWifiConnectStatus()
            var wifiConnectionStatus = wifiStatus?.status
            // There is no pass limit, so the loop runs as long as the device keeps reporting
            // Connecting.
            while (true) {
                // 첫 회차이거나 와이파이 목록이 비어 있을 때만 목록 요청
                if (iteration == 0 || state.wifiAPList.isEmpty()) {
                    // A null status, meaning an error result, stops the loop before any list
                    // request. wifiConnectionStatus then stays null and the code falls through to
                    // reconnectToDevice.
                    if (wifiStatus == null) break
                    // A blank SSID becomes null, so getWifiApList skips matching a connected
                    // entry.
                    val ncfID = if (wifiStatus.ssid.isNotBlank()) wifiStatus.ssid else null
                    getWifiApList(ncfID)
                }
                iteration++
                delay(1000)
                // Only Connecting keeps the loop going. Any other status, or a null from a failed
                // query, exits.
                if (wifiConnectionStatus == WifiConnectionStatusType.Connecting) {
                    wifiStatus = getWifiConnectStatus()
                    wifiConnectionStatus = wifiStatus?.status
                } else break
            }
            // reduce returns Unit, so the elvis branch runs only when the last status was null.
            wifiConnectionStatus?.let {
                // Dialogs appear only for a connection attempt started by connectWiFi. A plain
                // status check gets just the reducer below.
                if (isConnecting) {
                    when (it) {
                        WifiConnectionStatusType.Connected -> {
                            // 와이파이 기기 연결 성공 팝업 노출
                            isConnecting = false
                            postSideEffect(WifiConnectionSideEffect.ShowWifiConnectionSuccessDialog)
                        }

                        WifiConnectionStatusType.Disconnected -> {
                            // 와이파이 기기 연결 실패 팝업 노출
                            isConnecting = false
                            postSideEffect(WifiConnectionSideEffect.ShowWifiDisconnectDialog)
                        }

                        else -> {}
                    }
                }
                // Runs for every non-null final status, whether or not a dialog was shown.
                reduce {
                    checkConnectionStateReducer2()
                }
            } ?: reconnectToDevice()
        } catch (emConnectionException: SourceException.EMSConnection) {
            // Only SourceException.EMSConnection is caught here; other exceptions thrown inside
            // this intent are not.
            postSideEffect(WifiConnectionSideEffect.ReconnectToEMS)
        }
    }

    // 와이파이 기기의 현재 연결 상태값 획득
    internal suspend fun getWifiConnectStatus(): EmbWiFiStatus? = when (val result =
        embUseCase.getWiFiConnectionStatus()) {
        is SourceResult.Success -> {
            // ConnectStatusFlow runs in its own intent, so this function returns result.data
            // without waiting for that flow.
            intent {
                ConnectStatusFlow(response = result).run(this)
            }
            result.data
        }

        is SourceResult.Error -> {
            // Every error becomes null, which callers treat as "no status".
            null
        }
    }

    // 와이파이 기기가 가지고 있는 와이파이 목록 요청
    private fun getWifiApList(connectedId: String? = null) = intent {
        // network type을 클라우드가 아닌 임베드 와이파이로 설정
        networkUtil.registerEmbeddedNetwork(NetworkConnectionType.WIRELESS)

        // 와이파이 네트워크 리스트 획득
        when (val apiResult = embUseCase.getWiFiAPList()) {
            is SourceResult.Success -> {
                // Entries are matched with contains, not equality, so the id "Home" also matches
                // "Home_5G". The first match wins, -1 means no match, and a null connectedId gives
                // a null index.
                val apList = apiResult.data
                // 현재 연결된 SSID와 일치하는 와이파이의 index
                val connectIndex =
                    connectedId?.let { id ->
                        apList.indexOfFirst { it.ssid.contains(id) }
                    }
                reduce {
                    wifiApListReducer(
                        connectedWifiId = connectedId,
                        connectedIndex = connectIndex,
                        apList = apList
                    )
                }
            }

            is SourceResult.Error -> {
                // A failed list request is handled through state only; no side effect is posted.
                reduce {
                    wifiApListErrorReducer()
                }
            }
        }
    }

    // 와이파이 목록에서 와이파이 선택
    fun selectWifi(index: Int) = intent {
        selectWifiAction(index)
    }

    // 와이파이 비밀번호를 입력 필요한 와이파이를 선택했을 때 화면을 보여주거나 바로 와이파이에 접속한다.
    fun tryToConnectWifi() = intent {
        // With nothing selected the intent just returns. The index is used directly against
        // wifiAPList.
        val wifiSelectedIdx = state.selectedWifiIndex ?: return@intent
        val isWifiLocked = state.wifiAPList[wifiSelectedIdx].isLocked
        if (isWifiLocked) {
            postSideEffect(WifiConnectionSideEffect.ShowWifiPasswordInputDialog)
        } else {
            // An open network connects right away without asking for a password.
            connectWiFi()
        }
    }

    // 와이파이 네트워크 접속
    fun connectWiFi() = intent {
        // network type을 클라우드가 아닌 임베드 와이파이로 설정
        networkUtil.registerEmbeddedNetwork(NetworkConnectionType.WIRELESS)

        // Set before the connection starts, so the next checkConnectionState reports the outcome
        // in a dialog.
        isConnecting = true
        // 선택한 와이파이에 접속 후 와이파이 기기 접속 상태 체크
        ConnectWifiFlow(this, this@WifiInternetConnectionViewModel).run()
    }

    /** 와이파이 기기 접속 체크 */
    internal suspend fun checkWifiInternetConnection() {
        // Each outcome is handed to a newly launched intent, or to disconnectWifi, so this suspend
        // function returns before those handlers finish.
        when (val response = embUseCase.getWifiInternetConnectState()) {
            is SourceResult.Success -> {
                if (response.data.isConnect) {
                    // 와이파이에 접속 (엑세스 포인트 Connected)됨.
                    intent { connectedWifiAction() }
                } else {
                    // 접속되지 않은 경우 연결 해제
                    disconnectWifi()
                }
            }

            is SourceResult.Error -> {
                // The exception is compared by equality with SourceException.EMSConnection; any
                // other error goes to connectionErrorAction.
                if (response.exception == SourceException.EMSConnection) {
                    intent {
                        emsConnectionErrorAction()
                    }
                } else {
                    intent { connectionErrorAction() }
                }
            }
        }
    }

    // 현재 접속을 끊는 데 사용됨.
    fun disconnectWifi() {
        // This runs in viewModelScope, not in the container. Only a successful disconnect enters
        // an intent, and an error result is ignored.
        viewModelScope.launch {
            when (embUseCase.disconnectWiFi()) {
                is SourceResult.Success -> {
                    intent { disconnectSuccessAction() }
                }

                is SourceResult.Error -> false
            }
        }
    }

    /**
     * 와이파이 기기 재연결 시도
     */
    fun reconnectToDevice() = intent {
        // The state is reduced before routing switches and the device connection starts.
        reduce {
            reconnectReducer()
        }

        // network type을 클라우드가 아닌 임베드 와이파이로 설정
        networkUtil.registerEmbeddedNetwork(NetworkConnectionType.WIRELESS)

        // The generation type and device id come from homeManager at call time. The callbacks are
        // plain lambdas, so each opens its own intent before touching state.
        embWifiConnectionUtil.connect(
            genType = homeManager.genType,
            deviceId = homeManager.connectableDeviceId,
            onSuccess = {
                // EMS 재연결 성공
                intent {
                    reconnectSuccessAction()
                }
            },
            onFailure = {
                intent {
                    reconnectFailureAction(it)
                }
            }
        )
    }

    override fun onCleared() {
        // super.onCleared() runs first, then routing returns to the cloud network for the screens
        // that follow.
        super.onCleared()

        // network type을 임베드 와이파이가 아닌 클라우드 와이파이로 설정
        networkUtil.registerCloudNetwork(NetworkConnectionType.WIRELESS)
    }

    // 토큰 획득 성공: 현재 연결 상태 확인
    private fun tokenSuccessAction() = CheckConnectionCallback(this).invoke()

    /**
     * The token error is passed unchanged to InitInternetConnectionErrorHandler, which is built
     * with this ViewModel.
     */
    private fun tokenFailureAction(error: SourceResult.Error<EmbToken>) =
        InitInternetConnectionErrorHandler(this).invoke(error)

    /**
     * Receivers of type SimpleContext let these helpers be called only inside a reduce block; each
     * delegates to a helper that takes the context.
     */
    private fun SimpleContext<WifiConnectionState>.emsApiCheckReducer() = SetEmsApiConnectedTrue(this)

    private fun SimpleContext<WifiConnectionState>.emsApiErrorReducer() = SetConnectedStateFalse(this)

    /**
     * Receivers of type SimpleSyntax can both reduce and post side effects, so these helpers are
     * callable only inside an intent.
     */
    private suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.setWifiPasswordAction(password: String) =
        SetWifiPasswordAction(password).invoke(this)

    private fun SimpleContext<WifiConnectionState>.checkConnectionStateReducer() = SetConnectedStateTrue(this)

    private fun SimpleContext<WifiConnectionState>.checkConnectionStateReducer2() = ResetConnectionReducer(this)

    private fun SimpleContext<WifiConnectionState>.wifiApListReducer(
        connectedWifiId: String?,
        connectedIndex: Int?,
        apList: List<WiFiAP>
    ) = ConnectedWifiListReducer(connectedWifiId, connectedIndex, apList).invoke(this)

    private fun SimpleContext<WifiConnectionState>.wifiApListErrorReducer() = EmptyWifiListReducer(this)

    private suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.selectWifiAction(index: Int) =
        selectWifiIntent(index)

    /**
     * The helper is built with this ViewModel and invoked with it as the receiver, so it can reach
     * members such as isConnecting.
     */
    private suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.connectedWifiAction() =
        with(ShowConnectionSuccessIfConnecting(this@WifiInternetConnectionViewModel)) { invoke() }

    private suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.emsConnectionErrorAction() =
        reconnectToEmsIntent()

    private suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.connectionErrorAction() =
        with(HandleWifiDisconnect(this@WifiInternetConnectionViewModel)) { invoke() }

    /**
     * DisconnectWifiFlow gets both this ViewModel and the running intent's syntax.
     */
    private suspend fun SimpleSyntax<WifiConnectionState, WifiConnectionSideEffect>.disconnectSuccessAction() =
        DisconnectWifiFlow(this@WifiInternetConnectionViewModel).run(this)

    private fun SimpleContext<WifiConnectionState>.reconnectReducer() = ReconnectStartReducer(this)

    // EMS 재연결 성공: 재시도 횟수를 초기화하고 연결을 다시 초기화
    private fun reconnectSuccessAction() = ReconnectRetryAction(this).invoke()

    /**
     * The failure type reported by embWifiConnectionUtil is passed unchanged to
     * ReconnectFailureHandler.
     */
    private fun reconnectFailureAction(type: WifiConnectFailureType) = ReconnectFailureHandler(this).invoke(type)

}
