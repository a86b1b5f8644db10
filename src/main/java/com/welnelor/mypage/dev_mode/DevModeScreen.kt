/*
 * Shows a developer screen with two buttons, each opening a bottom sheet. One sheet lets the user
 * switch the backend server through DevModeViewModel.setChangeServer. The other shows the site ID,
 * system configuration and access token, read straight from the view model's manager and
 * localUseCase. Which sheet is open is kept in saveable local flags. A LogoutSuccess side effect
 * from the view model closes the server sheet and sends the root navigation to SignIn.
 */
package com.welnelor.mypage.dev_mode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.MainPreviewNavigation
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Both navigation parameters default to preview implementations, and the view model is resolved
 * through Hilt unless a caller supplies one.
 */
@Composable
fun DevModeScreen(
    rootNavigation: RootNavigation = RootPreviewNavigation,
    mainNavigation: MainNavigation = MainPreviewNavigation,
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: DevModeViewModel = hiltViewModel()
) {
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // One scroll state is shared by both sheets, so a scroll offset reached in one sheet carries
    // over when the other opens.
    val scrollState = rememberScrollState()
    // Passing true as skipPartiallyExpanded makes each sheet open fully expanded instead of
    // stopping at a half-height state. Both sheets share this single sheet state.
    val sheetState = rememberModalBottomSheetState(true)
    // This composition-bound scope is handed to both sheets and is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    // rememberSaveable keeps these flags across configuration changes and process restore, so a
    // sheet that was open is shown again afterwards.
    var isVisibleUserInfoBottomSheet by rememberSaveable { mutableStateOf(false) }
    var isVisibleServerInfoBottomSheet by rememberSaveable { mutableStateOf(false) }

    // Orbit side effects are collected only while this composable is in composition.
    viewModel.collectSideEffect {
        when (it) {
            DevModeSideEffect.LogoutSuccess -> {
                // The saveable flag is cleared before navigating, so the server sheet does not
                // reappear if this screen's saved state is restored.
                isVisibleServerInfoBottomSheet = false
                // The current root entry is popped first, then SignIn is opened as a new root
                // destination.
                rootNavigation.popBackStack()
                rootNavigation.navigateToRoot(RootDestination.SignIn)
            }
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = "개발자 모드",
                onBackClick = { mainNavigation.popBackStack() }
            )
        }
    ) {
        // The Scaffold's inner padding is applied so the buttons are not drawn under the toolbar.
        Column(modifier = Modifier.padding(it)) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                QButton(
                    text = "사용자 정보",
                    onClick = {
                        isVisibleUserInfoBottomSheet = true
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                QButton(
                    text = "서버 정보",
                    onClick = {
                        isVisibleServerInfoBottomSheet = true
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The sheets are composed only while their flag is true, and each dismiss request just
            // resets its own flag. The two flags are independent, so nothing here stops both from
            // being true at once.
            if (isVisibleServerInfoBottomSheet) {
                QBottomSheet(
                    onDismissRequest = {
                        isVisibleServerInfoBottomSheet = false
                    },
                    scope = scope,
                    sheetState = sheetState
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Each button passes its server name as a plain string. The click does not
                        // change the visibility flag, so the sheet stays open until it is
                        // dismissed or a LogoutSuccess side effect closes it.
                        QButton(
                            text = "Dev Server",
                            onClick = {
                                viewModel.setChangeServer("Dev")
                            },
                            modifier = Modifier.fillMaxWidth()
                        )

                        QButton(
                            text = "Stage Server",
                            onClick = {
                                viewModel.setChangeServer("Stage")
                            },
                            modifier = Modifier.fillMaxWidth()
                        )

                        QButton(
                            text = "Prod Server",
                            onClick = {
                                viewModel.setChangeServer("Prod")
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            if (isVisibleUserInfoBottomSheet) {
                QBottomSheet(
                    onDismissRequest = {
                        isVisibleUserInfoBottomSheet = false
                    },
                    scope = scope,
                    sheetState = sheetState
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // These values are read from the view model's properties while the sheet
                        // composes, not from the collected container state.
                        QTextView(
                            text = "User Site ID: ${viewModel.manager.siteId}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )

                        QTextView(
                            text = "User System Configuration: ${viewModel.manager.systemConfig}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )

                        // Only the token line is wrapped in a SelectionContainer, so it is the
                        // only text here the user can select and copy.
                        SelectionContainer {
                            QTextView(
                                text = "User Token: ${viewModel.localUseCase.token.accessToken}",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }
        }
    }
}
