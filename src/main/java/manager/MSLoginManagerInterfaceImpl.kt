/*
 * Adapts MSLoginManager to the domain MSLoginManagerInterface; each override passes its callbacks
 * straight through, unchanged.
 */
package manager

import com.welnelor.domain.manager.MSLoginManagerInterface
import javax.inject.Inject

class MSLoginManagerInterfaceImpl @Inject constructor(
    private val msLoginManager: MSLoginManager
) : MSLoginManagerInterface {
    override suspend fun loginWithCallback(
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onFail: () -> Unit
    ) {
        msLoginManager.login(onSuccess,onCancel,onFail)
    }

    override suspend fun refreshToken(onSuccess: () -> Unit, onFail: () -> Unit) {
        msLoginManager.refreshToken(onSuccess, onFail)
    }

    /**
     * Not suspending and with only a success callback, so callers get no signal if logout fails.
     */
    override fun logout(onSuccess: () -> Unit) {
        msLoginManager.logoutApplication(onSuccess)
    }
}
