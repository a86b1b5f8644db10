/*
 * Shows the sign-in screen and turns the view model's state and side effects into on-screen
 * widgets, dialogs and navigation. SignInScreen collects the orbit container state and the saved
 * location, keeps dialog flags in rememberSaveable, and maps each SignInSideEffect to a flag
 * change, a navigation call or a view-model callback. The selected location index decides the
 * layout: index 0 shows only the logo, the location picker, the login button and the demo link,
 * and any other index also shows the credential fields, social buttons and account links.
 * SocialSignInButtons and SignInWithAppleWebView start the social flows, and each result goes to
 * checkSocialAccount.
 */
package com.welnelor.signin

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import com.google.android.gms.common.api.ApiException
import com.welnelor.core.navarg.SocialAccountArgument
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.core.util.getLocationName
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.gray25
import com.welnelor.design.component.gray33
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextFieldButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.SocialLoginIconButton
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.design.util.noRippleClickable
import com.welnelor.design.validation.ValidationState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun SignInScreen(
    viewModel: SignInViewModel,
    rootNavigation: RootNavigation,
) {
    // Collected with the lifecycle, so the screen recomposes whenever the container emits; id,
    // password, both validations, isLoading and isDisableLocationServer all come from this
    // snapshot.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // The name shown in the location picker and in the server-disabled dialog comes from this
    // flow.
    val savedLocation by viewModel.savedLocationFlow.collectAsStateWithLifecycle()
    // The lambda runs only on the first composition (or after a saved-state restore), so later
    // emissions of savedLocation do not move the index; only onItemSelected changes it. For
    // locationList [A, B, C] and saved B the start index is 1; if the saved value is not in the
    // list, indexOfFirst gives -1, which is not 0, so the full form is shown.
    var selectedLocationIndex by rememberSaveable {
        mutableStateOf(viewModel.locationList.indexOfFirst { it == savedLocation })
    }
    // skipPartiallyExpanded makes the location sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // These flags use rememberSaveable, so an open web view or dialog stays open across
    // configuration changes.
    var showAppleLoginWebView by rememberSaveable { mutableStateOf(false) }
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }

    var showFailedLoginDialog by rememberSaveable { mutableStateOf(false) }
    var show5FailedLoginDialog by rememberSaveable { mutableStateOf(false) }
    var showErrorDialog by rememberSaveable { mutableStateOf(false) }
    // errorMessage is the only value the generic error dialog reads; each side effect writes it
    // just before it raises showErrorDialog.
    var errorMessage by rememberSaveable { mutableStateOf("") }
    var errorTitle by rememberSaveable { mutableStateOf("") }
    var showServerErrorDialog by rememberSaveable { mutableStateOf(false) }

    // Side effects are one-shot events, so dialogs are driven by local flags. Most failure
    // branches also call onFirstLoginFail, but AlreadyUse, SocialLoginEmailNotVerified,
    // AppleLoginPrivateEmail and EmptyField only show a dialog.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SignInSideEffect.LoginSuccess -> viewModel.onFirstLogin(sideEffect.accessToken)

            is SignInSideEffect.NeedSocialSignUp -> rootNavigation.navigateToSignUp(
                SignUpRootDestination.SocialAgreement,
                SocialAccountArgument.toQuery(sideEffect.account)
            )

            // Passes RootNavigation the Main destination together with the SignIn name and
            // inclusive = true.
            SignInSideEffect.SignInComplete -> {
                rootNavigation.navigateToRoot(
                    RootDestination.Main,
                    RootDestination.SignIn.name,
                    inclusive = true
                )
            }

            // A server error gets its own dialog with a dedicated message instead of the generic
            // error dialog.
            SignInSideEffect.SignInServerError -> {
                showServerErrorDialog = true
                viewModel.onFirstLoginFail()
            }

            SignInSideEffect.DeviceNotExist -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.message_5)
                showErrorDialog = true
                viewModel.onFirstLoginFail()
            }

            SignInSideEffect.DeviceInfoError -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.message_6)
                showErrorDialog = true
                viewModel.onFirstLoginFail()
            }

            // Unlike the device and account errors above, this branch does not call
            // onFirstLoginFail.
            SignInSideEffect.AlreadyUse -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.sign_up_erorr_message_alreay_use)
                showErrorDialog = true
            }

            SignInSideEffect.SignUpFailUnknown -> {
                errorTitle = "Unknown"
                errorMessage = context.getString(R.string.sign_up_erorr_message_unknown)
                showErrorDialog = true
                viewModel.onFirstLoginFail()
            }

            // No message is set here: the failed-login dialog builds its own text from the view
            // model's failure counter.
            SignInSideEffect.SignInFail -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                showFailedLoginDialog = true
                viewModel.onFirstLoginFail()
            }

            // AlreadyInLocal, and LinkComplete below, need no UI reaction on this screen.
            SignInSideEffect.AlreadyInLocal -> {}

            SignInSideEffect.AccountNotCustomer -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.message_7)
                showErrorDialog = true
                viewModel.onFirstLoginFail()
            }

            SignInSideEffect.SocialLoginEmailNotVerified -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.login_social_email_error_description)
                showErrorDialog = true
            }

            SignInSideEffect.AppleLoginPrivateEmail -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.login_apple_email_private_error_description)
                showErrorDialog = true
            }

            SignInSideEffect.LinkComplete -> {}

            // An empty id or password reuses the incorrect-credentials text in the generic error
            // dialog.
            SignInSideEffect.EmptyField -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.common_sign_incorrect)
                showErrorDialog = true
            }

            // Raises the lock dialog, which offers a path to account recovery instead of another
            // retry.
            SignInSideEffect.SignInFail5Times -> {
                show5FailedLoginDialog = true
                viewModel.onFirstLoginFail()
            }

            else -> {}
        }
    }

    // addFocusCleaner is attached to the whole scaffold, and focusManager is also handed to
    // onLoginClick.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .addFocusCleaner(focusManager),
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    horizontal = 20.dp,
                    vertical = 20.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.weight(1f))
            // The fixed spacers keep minimum gaps between the logo, the picker and the form.
            Spacer(Modifier.size(48.dp))
            // The logo gets the Context so its hidden tap counter can show a toast.
            LogoImageWithRegionManager(context)
            Spacer(Modifier.size(52.dp))
            // Shows the current saved location's name; a tap only raises the flag that shows the
            // RadioBottomSheet further down.
            QTextFieldButton(
                text = savedLocation.getLocationName(),
                trailingIcon = QIcons.ArrowDown,
                leadingIcon = QIcons.Location
            ) {
                showBottomSheet = true
            }

            Spacer(Modifier.size(24.dp))
            // Credentials are entered only when the selected index is not 0; at index 0 the login
            // button is the only way to sign in apart from the demo link.
            if (selectedLocationIndex != 0) {
                // The trailing icon clears the id through the view model, so the field and
                // idValidation stay consistent.
                QTextField(
                    label = stringResource(R.string.login_id),
                    text = state.id,
                    onTextChanged = { viewModel.onIdChanged(it) },
                    onTrailingIconClick = { viewModel.onIdClear() },
                    leadingIcon = QIcons.UserAccount.res,
                    validationState = state.idValidation
                )
                Spacer(Modifier.size(24.dp))
                // ImeAction.Done is the last IME action on the form, and the field masks input
                // because isPassword is true.
                QTextField(
                    label = stringResource(R.string.login_pw),
                    text = state.password,
                    onTextChanged = { viewModel.onPasswordChanged(it) },
                    leadingIcon = QIcons.Password.res,
                    validationState = state.passwordValidation,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    isPassword = true
                )
                Spacer(Modifier.size(32.dp))
            }

            // At index 0 the button is always SOLID. Otherwise it is SOLID only when both
            // validations are Success: for example, idValidation Success with passwordValidation
            // Error gives DISABLED. onClick is attached in every case and passes the focus
            // manager, the index and the current state to onLoginClick, which decides what
            // happens.
            QButton(
                text = stringResource(R.string.login_log_in),
                style = if (selectedLocationIndex == 0) QommandButtonStyle.SOLID
                else if (state.idValidation == ValidationState.Success &&
                    state.passwordValidation == ValidationState.Success
                ) QommandButtonStyle.SOLID
                else QommandButtonStyle.DISABLED,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 64.dp),
                onClick = { viewModel.onLoginClick(focusManager, selectedLocationIndex, state) }
            )
            Spacer(Modifier.size(24.dp))
            // The social buttons appear under the same non-zero index rule as the credential
            // fields.
            if (selectedLocationIndex != 0) {
                QTextView(
                    text = stringResource(R.string.common_or),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.gray33,
                )
                Spacer(Modifier.size(24.dp))
                // isAdd = false is forwarded to every checkSocialAccount call from these buttons;
                // the Apple button only raises the local web-view flag.
                SocialSignInButtons(
                    isAdd = false,
                    viewModel = viewModel,
                    context = context,
                    showAppleLoginWebView = {
                        showAppleLoginWebView = true
                    }
                )
            }
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(100.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The demo link is shown for every location, including index 0, and takes a weight
                // of 1 so it shares the row with the links next to it.
                QTextView(
                    text = stringResource(R.string.common_account_demo),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                        .noRippleClickable { viewModel.demoClicked() },
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33,
                )
                // The two 1 dp boxes are separators between the demo, create-account and
                // find-account links, so they are shown only with those links.
                if (selectedLocationIndex != 0) {
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .width(1.dp)
                            .background(MaterialTheme.colorScheme.gray25)
                    )
                    QTextView(
                        text = stringResource(R.string.common_account_create),
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp)
                            .noRippleClickable(SignInScreenNavigateToSignUp(rootNavigation)),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.qPrimary,
                    )
                    Box(
                        modifier = Modifier
                            .height(12.dp)
                            .width(1.dp)
                            .background(MaterialTheme.colorScheme.gray25)
                    )
                    QTextView(
                        text = stringResource(R.string.common_find_account),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp)
                            .noRippleClickable(SignInScreenFindAccountFromMenu(rootNavigation)),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray33,
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
        }

        // Composed after the Column inside the scaffold content, so the full-size web view is
        // drawn on top of the form.
        if (showAppleLoginWebView) {
            SignInWithAppleWebView(
                isAdd = false,
                viewModel = viewModel,
                dismissRequest = {
                    showAppleLoginWebView = false
                }
            )
        }

        // A no-op dismiss callback is passed, so closing this dialog is left to isLoading turning
        // false.
        if (state.isLoading) {
            LoadingProgressDialog({})
        }

        // The message is the location name, a space, then the server-error text; onDismissRequest
        // is empty, so the done button, which calls serverErrorDoneClicked, is the only action
        // this dialog wires up.
        if (state.isDisableLocationServer) {
            QDefaultDialog(
                DialogState.DefaultDialog(
                    title = stringResource(R.string.notice),
                    message = savedLocation.getLocationName()
                        .plus(" ").plus(stringResource(R.string.server_error_message)),
                    buttonText = stringResource(R.string.common_btn_done),
                    onClickButton = { viewModel.serverErrorDoneClicked() },
                ),
                onDismissRequest = {},
            )
        }

        // Names are built from locationList in the same order, so an index picked in the sheet
        // points to the same entry the view model reads in locationSelected.
        if (showBottomSheet) {
            val locationList = viewModel.locationList.map {
                it.getLocationName()
            }
            RadioBottomSheet(
                title = stringResource(R.string.login_location),
                itemList = locationList,
                onDismissRequest = {
                    showBottomSheet = false
                },
                scope = scope,
                sheetState = sheetState,
                selectedItemIndex = selectedLocationIndex,
                onItemSelected = { index ->
                    selectedLocationIndex = index
                    viewModel.locationSelected(index)
                    showBottomSheet = false
                }
            )
        }

        // The remaining attempts are 5 minus signInFailureCount, read at composition time. With a
        // count of 2 the message reads the after_uppercase text, " 3 ", then the lock warning.
        if (showFailedLoginDialog) {
            QDefaultDialog(
                DialogState.IconDefaultDialog(
                    icon = R.drawable.img_error_72,
                    title = stringResource(R.string.common_sign_incorrect),
                    message = stringResource(R.string.after_uppercase)
                        .plus(" ")
                        .plus(5 - viewModel.signInFailureCount)
                        .plus(" ")
                        .plus(stringResource(R.string.signin_failed_time_left_lock)),
                    buttonText = stringResource(R.string.re_50)
                ),
                onDismissRequest = {
                    showFailedLoginDialog = false
                }
            )
        }

        // The title repeats the limit of 5 used above; cancel and dismiss only clear the flag,
        // while the main button goes to account recovery.
        if (show5FailedLoginDialog) {
            QDefaultDialog(
                DialogState.IconDefaultDialog(
                    icon = R.drawable.img_error_72,
                    title = "5 " + stringResource(R.string.login_failed_attempts),
                    message = stringResource(R.string.login_failed_max_attempts_message),
                    additionalButtonText = stringResource(R.string.common_btn_cancel),
                    buttonText = stringResource(R.string.common_btn_find),
                    onClickButton = SignInScreenFindAccount(rootNavigation),
                    onClickAdditionalButton = {
                        show5FailedLoginDialog = false
                    }
                ),
                onDismissRequest = {
                    show5FailedLoginDialog = false
                }
            )
        }

        // Both the button and an outside dismiss simply clear the flag; no retry is started from
        // here.
        if (showServerErrorDialog) {
            QDefaultDialog(
                DialogState.IconDefaultDialog(
                    icon = R.drawable.ic_re_error_glass,
                    title = stringResource(R.string.notice),
                    message = stringResource(R.string.sign_in_error_message_server_error),
                    onClickButton = {
                        showServerErrorDialog = false
                    },
                    buttonText = stringResource(R.string.re_50)
                ),
                onDismissRequest = {
                    showServerErrorDialog = false
                }
            )
        }
        // The title is a fixed string resource and the message comes from errorMessage, which the
        // side-effect handler sets.
        if (showErrorDialog) {
            QDefaultDialog(
                DialogState.IconDefaultDialog(
                    icon = R.drawable.ic_re_error_glass,
                    title = stringResource(R.string.inquiry_error_popup_title),
                    message = errorMessage,
                    onClickButton = {
                        showErrorDialog = false
                    },
                    buttonText = stringResource(R.string.faq_close)
                ),
                onDismissRequest = {
                    showErrorDialog = false
                }
            )
        }
    }
}

/**
 * Counts quick taps on the logo with plain remember state, so the count resets whenever this
 * composable leaves the composition. A gap of more than 3000 ms since the last tap resets the
 * count. The tenth tap in a row shows a toast, and the fifteenth sets the count back to 0 so the
 * cycle starts over.
 */
@Composable
fun LogoImageWithRegionManager(context: Context) {
    var demoClickCount by remember { mutableStateOf(0) }
    var demoLastClickedTime by remember { mutableStateOf(0L) }
    val demoClickInterval = 3000
    val demoClickNumber = 15
    Image(
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) {
            // The interval is measured from the previous tap, not from the first one, because the
            // timestamp is updated on every tap. On the first tap demoLastClickedTime is 0, so the
            // gap is always over the limit and counting starts at 1.
            if (System.currentTimeMillis() - demoLastClickedTime > demoClickInterval) {
                // Reset the click count if the time between clicks exceeds the limit
                demoClickCount = 0
            }
            demoLastClickedTime = System.currentTimeMillis()
            demoClickCount++
            if (demoClickCount == demoClickNumber - 5) {
                Toast.makeText(context, "Going to Test mode...", Toast.LENGTH_SHORT).show()
            } else if (demoClickCount == demoClickNumber) {
                demoClickCount = 0
            }
        },
        painter = painterResource(id = R.drawable.qommand_home),
        contentDescription = null
    )
}

/**
 * Builds the three social login buttons. Google runs through an activity-result launcher built
 * from googleClientId, Facebook through FacebookSignInContract with a callback, and Apple only
 * calls showAppleLoginWebView so the caller can show the web view. Both launcher callbacks ignore
 * a null account and pass a non-null one, with isAdd, to checkSocialAccount.
 */
@Composable
fun SocialSignInButtons(
    isAdd: Boolean,
    viewModel: SignInViewModel,
    context: Context,
    showAppleLoginWebView: () -> Unit,
) {
    // Registered with rememberLauncherForActivityResult, so the result callback reaches the view
    // model after the sign-in activity returns.
    val googleAuthLauncher = rememberLauncherForActivityResult(
        contract = GoogleSignInContract(viewModel.googleClientId)
    ) { account ->
        account?.let {
            // An ApiException thrown while the account is checked is turned into signInSocialError
            // instead of escaping the callback.
            try {
                viewModel.checkSocialAccount(isAdd, account)
            } catch (e: ApiException) {
                viewModel.signInSocialError()
            }
        }
    }

    // The callback receives a nullable account; null is skipped and any other value gets the same
    // check and error handling as the Google path.
    val facebookAuthLauncher = FacebookSignInContract(context) { socialAccount ->
        socialAccount?.let {
            try {
                viewModel.checkSocialAccount(isAdd, it)
            } catch (e: ApiException) {
                viewModel.signInSocialError()
            }
        }
    }

    // Passed as the launch input of the Google contract.
    val signInRequestCode = 1

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        SocialLoginIconButton(
            icon = QIcons.SnsApple,
            iconDescription = "sns_apple",
        ) {
            showAppleLoginWebView()
        }
        Spacer(modifier = Modifier.width(32.dp))

        SocialLoginIconButton(
            icon = QIcons.SnsFaceBook,
            iconDescription = "sns_facebook",
        ) {
            // Starts the Facebook flow; the result comes back through the callback given to
            // FacebookSignInContract above.
            facebookAuthLauncher.getSocialAccount()
        }
        Spacer(modifier = Modifier.width(32.dp))

        SocialLoginIconButton(
            icon = QIcons.SnsGoogle,
            iconDescription = "sns_google",
        ) {
            // The launch input is signInRequestCode; the account arrives in the launcher callback
            // above.
            googleAuthLauncher.launch(signInRequestCode)
        }
    }
}

/**
 * Shows the Apple sign-in page in a full-screen WebView and reads the result from the redirect:
 * when a finished page's URL contains APPLE_RESPONSE_URL, AppleSignInContract.getAccount parses
 * the account from it, checkSocialAccount receives it with isAdd, and the view is closed. System
 * back moves back through the WebView history first and closes the view only when there is no page
 * to go back to.
 */
@Composable
fun SignInWithAppleWebView(
    isAdd: Boolean,
    viewModel: SignInViewModel,
    dismissRequest: () -> Unit,
) {
    // getAppleSignInUrl is inside remember, so the start URL is built once and a recomposition
    // does not reload the page.
    val state = rememberWebViewState(url = remember { AppleSignInContract.getAppleSignInUrl() })
    val navigator = rememberWebViewNavigator()
    // The client is remembered, so it keeps the isAdd, viewModel and dismissRequest captured on
    // the first composition.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The sign-in result is read from the redirect URL
                if (url?.contains(AppleSignInContract.APPLE_RESPONSE_URL) == true) {
                    // Inside this branch url is known to be non-null, so the account can be parsed
                    // from the whole redirect URL.
                    url.let {
                        val account = AppleSignInContract.getAccount(it)
                        viewModel.checkSocialAccount(isAdd, account)
                        // Closing right after the hand-off removes the WebView before the redirect
                        // page stays on screen.
                        dismissRequest()
                    }
                }
            }
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
    ) {
        WebView(
            state = state,
            navigator = navigator,
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
            },
            client = webViewClient,
        )
    }

    // Composed only while the web view is shown, so it takes over system back only for that time.
    BackHandler(enabled = true) {
        if (navigator.canGoBack) {
            // navigate back within the webview
            navigator.navigateBack()
        } else {
            dismissRequest()
        }
    }
}
