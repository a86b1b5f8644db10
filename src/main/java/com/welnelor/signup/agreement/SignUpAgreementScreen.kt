/*
 * Shows the sign-up terms step: an accept-all checkbox, one checkbox per required and per optional
 * term, and a bottom sheet with the full text of a chosen term. Every toggle goes to
 * SignUpAgreementViewModel, which owns the agreed sets. The screen only derives from that state
 * whether Continue is enabled and whether everything is agreed. On Continue it copies the optional
 * choices into the shared SignUpViewModel before navigating to the social or regular input step,
 * chosen by isSocial. The sheet is driven by two local rememberSaveable values, selectedTerm and
 * showTermsBottomSheet.
 */
package com.welnelor.signup.agreement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.design.R
import com.welnelor.design.component.AgreementCheckBox
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.TermsBottomSheet
import com.welnelor.design.component.gray33
import com.welnelor.domain.model.cloud.Terms
import com.welnelor.signup.SignUpViewModel
import com.welnelor.signup.util.component.SignUpStepView
import com.welnelor.signup.util.constant.SignUpStep

@Composable
internal fun SignUpAgreementScreen(
    isSocial: Boolean,
    rootNavigation: RootNavigation,
    sharedViewModel: SignUpViewModel,
    viewModel: SignUpAgreementViewModel,
) {
    // Collection is lifecycle-aware, so state stops updating while the screen is below STARTED and
    // resumes with the latest value.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // The scope is tied to this composition and is handed to TermsBottomSheet together with
    // sheetState.
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet opens straight to its expanded height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // This compares sizes only, so it counts on agreedRequiredTerms holding only members of
    // requiredTerms. For example, with 2 required terms and 2 agreed it turns true. With no
    // required terms it is true (0 == 0) as soon as loading ends.
    val activateNext by remember {
        derivedStateOf {
            state.loading.not() && state.agreedRequiredTerms.size == state.requiredTerms.size
        }
    }

    // The sheet appears only when this is non-null and showTermsBottomSheet is true. Dismissal
    // resets both, so a stale term never reopens.
    var selectedTerm by rememberSaveable {
        mutableStateOf<Terms?>(value = null)
    }
    var showTermsBottomSheet by rememberSaveable {
        mutableStateOf(value = false)
    }

    // Requires every required term (through activateNext) and every optional term. With 2 of 2
    // required agreed but 0 of 1 optional, it stays false and the accept-all box shows unchecked.
    val isAllAgreement by remember {
        derivedStateOf {
            state.loading.not() && activateNext && state.agreedOptionalTerms.size == state.optionalTerms.size
        }
    }

    val scroll = rememberScrollState()
    // Continue stays disabled until activateNext. The optional-agreement copy in its click handler
    // runs before navigation, so the next step sees the choices.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.common_account_create),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.navigateToRoot(
                        destination = RootDestination.SignIn,
                        backRoute = RootDestination.Splash.name,
                        inclusive = false,
                    )
                }
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_accept_continue),
                onClick = {
                    // Optional terms map by position: the first is the individual usage report, the second direct marketing.
                    val agreed = state.optionalTerms.map { it in state.agreedOptionalTerms }
                    sharedViewModel.updateOptionalAgreement(agreed.getOrElse(0) { false }, agreed.getOrElse(1) { false })
                    if (isSocial) {
                        // By here, optional terms [A, B] with only B agreed were sent as (false,
                        // true). With a single optional term, the second flag falls back to false.
                        rootNavigation.navigateToSignUp(destination = SignUpRootDestination.SocialInput)
                    } else {
                        rootNavigation.navigateToSignUp(destination = SignUpRootDestination.Input)
                    }
                },
                enabled = activateNext
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(scroll)
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column adds the 20dp side margin shared by the step header, the
            // checkboxes and the optional-section label.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The step indicator is fixed to the Agreement step and takes its region from the
                // agreement view model.
                SignUpStepView(
                    step = SignUpStep.Agreement,
                    region = viewModel.region
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Clicking sends the inverse of isAllAgreement. From a partial selection (false)
                // it agrees to everything. Only when every term is already agreed does it clear
                // them all.
                AgreementCheckBox(
                    agree = isAllAgreement,
                    isAllAgreement = true,
                    title = stringResource(R.string.common_accept),
                    detailDescription = stringResource(R.string.common_accept_des),
                    showGoToDescriptionButton = false,
                    onButtonClick = {
                        viewModel.acceptAll(agreed = !isAllAgreement)
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The whole required block, including its trailing 36dp gap, is skipped when there
                // are no required terms.
                if (state.requiredTerms.isNotEmpty()) {
                    state.requiredTerms.forEach { terms ->
                        val isChecked = state.agreedRequiredTerms.contains(terms)
                        // agreed is the negation of isChecked as read during this composition. The
                        // box updates only after the view model emits new state and the list
                        // recomposes.
                        AgreementCheckBox(
                            agree = isChecked,
                            title = terms.name,
                            showGoToDescriptionButton = true,
                            goToDescription = {
                                selectedTerm = terms
                                showTermsBottomSheet = true
                            },
                            onButtonClick = {
                                viewModel.changeAgreement(
                                    term = terms,
                                    agreed = isChecked.not()
                                )
                            }
                        )
                        // This 16dp spacer follows every required item, the last one included, and
                        // the 36dp gap below is added on top of it.
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Spacer(modifier = Modifier.height(36.dp))
                }

                // The optional header and its list render only when at least one optional term
                // exists.
                if (state.optionalTerms.isNotEmpty()) {
                    QTextView(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(bottom = 12.dp),
                        text = stringResource(R.string.common_account_optional),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray33
                    )

                    // Optional items use the same toggle and sheet wiring as required ones.
                    // Spacing comes from each checkbox's own 12dp bottom padding rather than
                    // separate spacers.
                    state.optionalTerms.forEach { terms ->
                        val isChecked = state.agreedOptionalTerms.contains(terms)
                        AgreementCheckBox(
                            modifier = Modifier.padding(bottom = 12.dp),
                            agree = isChecked,
                            title = terms.name,
                            showGoToDescriptionButton = true,
                            goToDescription = {
                                selectedTerm = terms
                                showTermsBottomSheet = true
                            },
                            onButtonClick = {
                                viewModel.changeAgreement(
                                    term = terms,
                                    agreed = isChecked.not()
                                )
                            }
                        )
                    }
                }
            }
        }

        // The selectedTerm!! reads below depend on this non-null check, and the button handler
        // reads selectedTerm again at click time.
        if (showTermsBottomSheet && selectedTerm != null) {
            // The sheet button can only agree (agreed = true), never withdraw. Any dismissal
            // reaches this screen only through onDismissRequest.
            TermsBottomSheet(
                title = selectedTerm!!.name,
                content = selectedTerm!!.content,
                buttonText = stringResource(R.string.common_accept_continue),
                height = 645.dp,
                sheetState = sheetState,
                scope = coroutineScope,
                showButton = true,
                onDismissRequest = {
                    showTermsBottomSheet = false
                    selectedTerm = null
                },
                onButtonClick = {
                    viewModel.changeAgreement(
                        term = selectedTerm!!,
                        agreed = true
                    )
                }
            )
        }
    }
}
