/*
 * Hosts the home app's Compose UI. It feeds theme, demo mode and language from RootViewModel into
 * composition locals and the navigation host. Lifecycle events drive realtime: ON_STOP tears it
 * down, ON_START starts it with a callback that resets navigation to Splash, and ON_RESUME does
 * the same reset when the home manager is invalid. A flexible Play in-app update check runs once
 * the view model reports a forced-update value of false. After the download finishes, a snackbar
 * offers a restart.
 */
package com.welnelor.qonnect

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.util.LocalAppType
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.util.InitializeAppLanguage
import com.welnelor.design.theme.LocalDarkMode
import com.welnelor.design.theme.LocalDemoMode
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.domain.constants.Theme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import provider.ActivityProvider
import com.welnelor.design.theme.Theme as AppTheme

@Suppress("ComposeCompositionLocalUsage", "RestrictedApi", "ComposeModifierMissing")
@AndroidEntryPoint
class RootActivity : Hilt_RootActivity() {

    @Inject
    lateinit var activityProvider: ActivityProvider

    private lateinit var view: View
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Runs on every install state change, but only DOWNLOADED shows the indefinite snackbar. Its
     * RESTART action calls completeUpdate to install the downloaded update. It relies on view
     * having been assigned during composition.
     */
    private val appUpdateListener = InstallStateUpdatedListener { state: InstallState ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar.make(
                view,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            ).setAction("RESTART") { appUpdateManager.completeUpdate() }.show()
        }
    }

    // The update flow result is not acted upon
    private val updateLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        result.resultCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In a Hilt activity, field injection happens inside super.onCreate, so activityProvider
        // can only be used after that call.
        activityProvider.setActivity(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        setContent {
            // Captures the composition's root view so the update snackbar has somewhere to attach.
            view = LocalView.current
            val rootViewModel: RootViewModel = hiltViewModel()
            LaunchedEffect(rootViewModel) {
                // Keyed on the view model instance, so the app info is set once for that instance
                // rather than on every recomposition.
                CommonConfig.setAppInfo(AppType.HOME, rootViewModel.buildFlavor, rootViewModel.buildType)
            }
            val theme = rootViewModel.themeFlow.collectAsStateWithLifecycle(rootViewModel.initialTheme)
            val systemDarkTheme = isSystemInDarkTheme()
            // Keyed on both the stored theme and the system setting, so the result is rebuilt when
            // either changes. For example, Theme.Auto with a dark system gives true, while
            // Theme.Light gives false whatever the system does.
            val isDarkTheme = remember(theme.value, systemDarkTheme) {
                derivedStateOf {
                    when (theme.value) {
                        Theme.Auto -> systemDarkTheme
                        Theme.Light -> false
                        Theme.Dark -> true
                    }
                }
            }
            val isDemoMode = rootViewModel.demoFlow.collectAsStateWithLifecycle(false)
            val language = rootViewModel.languageFlow.collectAsStateWithLifecycle(rootViewModel.initialLanguage)
            // Starts as null, so no update check can run before the flow emits a real value.
            val force = rootViewModel.forceUpdateFlow.collectAsStateWithLifecycle(null)
            InitializeAppLanguage(
                LocalContext.current,
                LocalConfiguration.current,
                language.value
            )
            // Re-runs whenever the force value changes. Only an explicit false starts the check;
            // both true and null skip it.
            LaunchedEffect(force.value) {
                // Checks for in app update when no forced update is required
                if (force.value == false) {
                    checkInAppUpdate()
                }
            }
            val navController = rememberNavController()
            // Rebuilt on each recomposition, but it always wraps the same remembered
            // navController.
            val navigationImpl = RootNavigationImpl(navController)

            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner, so a new owner gets a fresh observer. onDispose
            // removes the observer to keep the old owner from holding it.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_STOP -> {
                            rootViewModel.destroyRealtime()
                        }

                        Lifecycle.Event.ON_START -> {
                            rootViewModel.initRealtime {
                                // Passed as a callback, so the realtime layer can send the user
                                // back to Splash with the back stack cleared.
                                navigationImpl.navigateToRoot(RootDestination.Splash, clearBackStack = true)
                            }
                        }

                        Lifecycle.Event.ON_RESUME -> {
                            if (rootViewModel.checkHomeManagerInvalid()) {
                                // Skips navigating when Splash is already the current route, for
                                // example when the app resumes while the splash screen is showing.
                                if (navController.currentDestination?.route != RootDestination.Splash.name) {
                                    navigationImpl.navigateToRoot(RootDestination.Splash, clearBackStack = true)
                                }
                            }
                        }

                        else -> {}
                    }
                }

                lifecycleOwner.lifecycle.addObserver(observer)

                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            CompositionLocalProvider(
                LocalDarkMode provides isDarkTheme.value,
                LocalDesignDarkMode provides isDarkTheme.value,
                LocalDemoMode provides isDemoMode.value,
                LocalAppType provides AppType.HOME
            ) {
                AppTheme {
                    RootNavHost(navController, navigationImpl)
                }
            }
        }
    }

    /**
     * Starts the flexible update flow only when an update is available and the flexible type is
     * allowed. The flow's result goes to updateLauncher. The install listener is registered
     * whether or not an update was found.
     */
    internal fun checkInAppUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    updateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
        appUpdateManager.registerListener(appUpdateListener)
    }

    override fun onDestroy() {
        // Unregisters the listener that checkInAppUpdate registered, before the activity is torn
        // down.
        appUpdateManager.unregisterListener(appUpdateListener)
        super.onDestroy()
    }
}
