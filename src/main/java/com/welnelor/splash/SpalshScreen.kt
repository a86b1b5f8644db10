/*
 * Shows the splash animation while a chain of startup checks runs, and routes the user once the
 * animation has finished and a login result exists. Each check result arrives from the view model
 * as a side effect. The screen then either raises a blocking dialog or calls the next check: force
 * update, then notice, then server, then login. Dialog visibility lives in saveable local flags.
 * Navigation is driven by the view model's state rather than by the side effects.
 */
package com.welnelor.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnelor.common_feature.ui.ServerMaintenanceDialog
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.QDefaultDialog
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun SplashScreen(
    viewModel: SplashViewModel,
    rootNavigation: RootNavigation
) {
    // Lifecycle-aware collection of the view model state; only loginType and notice are read from
    // it below.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Load Lottie
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("splash.json"))
    // With default settings this plays once, so progress reaches 1f only at the end of the
    // animation, which is the moment navigation waits for.
    val progress by animateLottieCompositionAsState(composition)

    // Local state for dialogs
    var showConnectionErrorDialog by rememberSaveable { mutableStateOf(false) }
    var showServerErrorDialog by rememberSaveable { mutableStateOf(false) }
    var showNoticeDialog by rememberSaveable { mutableStateOf(false) }
    var showForceUpdateDialog by rememberSaveable { mutableStateOf(false) }

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SplashSideEffect.NoticeFetched -> {
                // With a notice present the chain pauses here; it resumes only when the notice
                // dialog's button calls checkServer.
                if (sideEffect.hasNotice) {
                    showNoticeDialog = true
                } else {
                    viewModel.checkServer()
                }
            }

            is SplashSideEffect.ServerChecked -> {
                // Clearing both error flags lets a retry from either error dialog close it on
                // success; checkLogin's outcome then lands in state.loginType, not in a side
                // effect.
                if (sideEffect.isOk) {
                    showServerErrorDialog = false
                    showConnectionErrorDialog = false
                    viewModel.checkLogin()
                } else {
                    showServerErrorDialog = true
                }
            }

            SplashSideEffect.ConnectionError -> {
                showConnectionErrorDialog = true
            }

            is SplashSideEffect.ForceUpdateNeeded -> {
                // A required update stops the chain for good, since that dialog offers no path
                // onward.
                if (sideEffect.needForceUpdate) {
                    showForceUpdateDialog = true
                } else {
                    viewModel.checkNotice()
                }
            }
        }
    }

// Navigation khi progress xong
    LaunchedEffect(progress, state) {
        // The effect is keyed on both values, so it runs whichever finishes last. For example, if
        // login resolves at progress 0.4, nothing happens until progress hits 1f. If login
        // resolves after the animation ends, the state change restarts the effect and it navigates
        // at once.
        if (progress == 1f && state.loginType != ResultLoginType.None) {
            when (state.loginType) {
                ResultLoginType.LoginSuccess -> {
                    // Every route passes the Splash destination's name along with the same two
                    // flags; only the target differs.
                    rootNavigation.navigateToRoot(RootDestination.Main, RootDestination.Splash.name, false, true)
                }

                ResultLoginType.NeedReLogin -> {
                    rootNavigation.navigateToRoot(RootDestination.SignIn, RootDestination.Splash.name, false, true)
                }
                ResultLoginType.FirstOpen ->  {
                    rootNavigation.navigateToRoot(RootDestination.Location, RootDestination.Splash.name, false, true)
                }

                // Network and disabled-server login results reuse the same error dialogs as the
                // side-effect path. Their retry buttons restart from checkServer, which on success
                // runs checkLogin again.
                ResultLoginType.NetworkError -> {
                    showConnectionErrorDialog = true
                }
                ResultLoginType.DisabledServer -> {
                    showServerErrorDialog = true
                }
                else -> {}

            }
        }
    }

    Surface {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            contentScale = ContentScale.FillHeight
        )

        // Server connection error
        if (showConnectionErrorDialog) {
            // The empty onDismissRequest means back presses and outside taps cannot close the
            // dialog; only an OK ServerChecked clears its flag.
            QDefaultDialog(
                dialogState = DialogState.IconDefaultDialog(
                    icon = R.drawable.ic_error,
                    title = stringResource(R.string.notice),
                    message = stringResource(R.string.server_error_message),
                    buttonText = stringResource(R.string.re_50),
                    onClickButton = {
                        viewModel.checkServer()
                    }
                ),
                onDismissRequest = {}
            )
        }

        // Server maintenance / disabled
        if (showServerErrorDialog) {
            // Retrying calls checkServer, so this dialog stays up until the server reports OK.
            QDefaultDialog(
                dialogState = DialogState.IconDefaultDialog(
                    icon = R.drawable.ic_error,
                    title = stringResource(R.string.notice),
                    message = stringResource(R.string.sign_in_error_message_server_error),
                    buttonText = stringResource(R.string.re_50),
                    onClickButton = {
                        viewModel.checkServer()
                    }
                ),
                onDismissRequest = {}
            )
        }

        // Notice dialog
        if (showNoticeDialog) {
            // The dialog is drawn only when the state actually holds a notice; its button hides it
            // before continuing to the server check.
            state.notice?.let {
                ServerMaintenanceDialog(
                    title = it.title,
                    description = it.description,
                    info = it.info,
                    buttonText = stringResource(R.string.inquiry_error_popup_ok),
                    showButton = it.isShowButton,
                    onButtonClick = {
                        showNoticeDialog = false
                        viewModel.checkServer()
                    }
                )
            }
        }

        // Force update dialog
        if (showForceUpdateDialog) {
            // The update button opens the store but never clears the flag, so the dialog remains
            // if the user returns.
            QDefaultDialog(
                dialogState = DialogState.IconDefaultDialog(
                    icon = com.welnelor.designlibrary.R.drawable.img_setting2,
                    iconSize = 52.dp,
                    title = "Update Required",
                    message = "The latest version of Q.OMMAND HOME is ready. Update now to access the latest features and improvements.",
                    buttonText = "Update",
                    onClickButton = { openPlayStore(context, viewModel.packageName) }
                ),
                onDismissRequest = {}
            )
        }
    }
}
/**
 * Tries the store app's market scheme first; if no activity handles it, it falls back to the web
 * store page, which a browser can open.
 */
private fun openPlayStore(context: Context, packageName: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // This fallback call is outside the try block, so an ActivityNotFoundException thrown here
        // propagates to the caller.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}
