/*
 * Renders the account agreements screen: required terms that can only be read, optional terms that
 * can be toggled and saved, and a link to the agreement-termination screen. Screen state comes
 * from AgreementsViewModel, while the starting optional flags and the user's contact details come
 * from MyPageSharedViewModel. On first composition the shared flags seed the screen's view model.
 * Saving sends the contact details to it, and its success side effect writes the new flags back to
 * the shared view model and opens a confirmation dialog. Selecting a term opens its text in a
 * bottom sheet; a standalone row with a separate check target is also declared here.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.SettingCommonDivider
import com.welnelor.design.component.TermsBottomSheet
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray16
import com.welnelor.design.component.gray23
import com.welnelor.domain.model.cloud.Terms
import com.welnelor.mypage.MyPageSharedViewModel
import com.welnelor.mypage.main.MyPageCommonLabel
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Uses two view models: the screen's own for terms, loading and optional flags, and the shared one
 * for the values other MyPage screens also read.
 */
@Composable
fun AgreementsScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: AgreementsViewModel,
    rootNavigation: RootNavigation,
) {
    // Both flows are collected with lifecycle awareness, so each new emission recomposes the
    // screen only while it is at least started.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val myPageSharedState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Skipping the partial state means the terms sheet opens straight to full height instead of
    // stopping halfway.
    val optionalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The selected term and the sheet flag are saveable, so an open terms sheet comes back after
    // an activity recreation.
    val selectedTerms = rememberSaveable { mutableStateOf<Terms?>(null) }
    val isShowTermsBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showSuccessOnSaveDialog = rememberSaveable { mutableStateOf(false) }

    // The constant key runs this once each time the screen enters composition, not on every
    // recomposition. It reads the shared flags at that moment, so later changes to them do not
    // re-seed the view model.
    LaunchedEffect(true) { viewModel.initOptionalTerms(myPageSharedState.isIndividualUsage, myPageSharedState.isDirectMarketing) }

    // Only the successful-update effect is handled here. Copying the two checked values into the
    // shared view model keeps the other MyPage screens in step with what was just saved.
    viewModel.collectSideEffect {
        if (it is AgreementsSideEffect.OnSuccessUpdateAgreements) {
            showSuccessOnSaveDialog.value = true
            myPageSharedViewModel.updateOptionalAgreements(it.checkedIndividualUsage, it.checkedDirectMarketing)
        }
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            QToolBar(
                showBackButton = true,
                title = stringResource(id = R.string.mypage_account_txt_4),
                onBackClick = { rootNavigation.popBackStack() }
            )
        },
        bottomBar = {
            if (state.optionalTerms.isNotEmpty()) {
                // The save bar appears only when optional terms exist, because required terms have
                // nothing to save. The email, name, local telephone code and number all come from
                // shared state, not from this view model.
                QBottomButton(
                    text = stringResource(id = R.string.common_btn_save),
                    onClick = {
                        viewModel.updateOptionalTermsAgreement(myPageSharedState.userEmail, myPageSharedState.userName, myPageSharedState.localTelephoneCode, myPageSharedState.userTelephone)
                    },
                    additionalButtonText = stringResource(id = R.string.common_btn_cancel),
                    onAdditionalButtonClick = { rootNavigation.popBackStack() },
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .padding(16.dp)
        ) {
            // Required terms have no toggle; tapping one only opens its text in the sheet.
            MyPageCommonLabel(stringResource(id = R.string.common_account_required))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .gray16Round12Background()
            ) {
                state.requiredTerms.forEachIndexed { index, terms ->
                    CommonSettingRow(
                        title = terms.name,
                        showClickIcon = true,
                        modifier = Modifier.clickable {
                            selectedTerms.value = terms
                            isShowTermsBottomSheet.value = true
                        }
                    )
                    // Dividers go only between rows, so a list of three terms draws two dividers
                    // and an empty list draws none.
                    if (index != state.requiredTerms.lastIndex) SettingCommonDivider()
                }
            }

            // The optional section, its spacer and its label are all left out when there are no
            // optional terms.
            if (state.optionalTerms.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                MyPageCommonLabel(stringResource(id = R.string.common_account_optional))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .gray16Round12Background()
                ) {
                    // The row index is used both to choose the displayed flag and to tell the view
                    // model which agreement to flip.
                    state.optionalTerms.forEachIndexed { index, terms ->
                        // The first optional term is individual usage, the second direct marketing.
                        val agreed = when (index) {
                            // Any optional term at index 2 or higher falls to the else branch and
                            // always draws the gray, unchecked tint.
                            0 -> state.agreementOfIndividual
                            1 -> state.agreementOfDirectMarketing
                            else -> false
                        }
                        // The row has two targets: tapping the row toggles the agreement through
                        // the view model, and tapping the click icon opens the term's text in the
                        // sheet.
                        CommonSettingRow(
                            title = terms.name,
                            showClickIcon = true,
                            onClickIcon = {
                                selectedTerms.value = terms
                                isShowTermsBottomSheet.value = true
                            },
                            modifier = Modifier.clickable { viewModel.changeOptionalAgreement(index) },
                            trailingContent = {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "Check",
                                    modifier = Modifier.padding(end = 8.dp),
                                    tint = if (agreed) AppColors.primary else MaterialTheme.colorScheme.gray23
                                )
                            }
                        )
                    }
                }
            }
            // A 24 dp gap separates the termination row from the sections above it.
            Spacer(modifier = Modifier.height(24.dp))
            // The same shape instance is used for both the clip and the border, so the outline and
            // the clipped area match.
            val shape = RoundedCornerShape(12.dp)
            // The title is left empty because the label is drawn through `leadingContent`. Clipping to
            // the same shape as the border keeps the click ripple inside the rounded corners.
            CommonSettingRow(
                title = "",
                showClickIcon = true,
                modifier = Modifier
                    .clip(shape)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.gray16,
                        shape = shape
                    )
                    .clickable { rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsAgreementsTerminationAgreement) },
                leadingContent = {
                    Text(
                        text = stringResource(id = R.string.common_terminate_agreement),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            )
        }
    }

    // The sheet is drawn only when a term is selected and the flag is set. Both are cleared
    // together on dismiss or button click, so stale content cannot reappear.
    selectedTerms.value?.let { terms ->
        if (isShowTermsBottomSheet.value) {
            // With showButton set to false, dismissing the sheet is the way it closes; the button
            // callback only mirrors that reset.
            TermsBottomSheet(
                title = terms.name,
                content = terms.content,
                buttonText = stringResource(id = R.string.common_accept_continue),
                height = 645.dp,
                sheetState = optionalSheetState,
                scope = coroutineScope,
                showButton = false,
                onButtonClick = {
                    isShowTermsBottomSheet.value = false
                    selectedTerms.value = null
                },
                onDismissRequest = {
                    isShowTermsBottomSheet.value = false
                    selectedTerms.value = null
                }
            )
        }
    }

    // The saved dialog stays up until it is dismissed, and its saveable flag keeps it shown across
    // recreation.
    if (showSuccessOnSaveDialog.value) {
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = stringResource(R.string.saved),
            ),
            onDismissRequest = { showSuccessOnSaveDialog.value = false }
        )
    }

    // The loading dialog covers the screen while the view model reports loading. It is given an
    // empty lambda, so nothing runs through that callback.
    if (state.isLoading) LoadingProgressDialog {  }
}

/**
 * Stateless row: the caller owns the checked value and must feed back whatever onChecked reports.
 * A tap on the row body calls onClick, while a tap on the trailing box calls onChecked with the
 * negated value, so checked = true sends false.
 */
@Composable
fun CommonSettingCheckableRow(
    title: String,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // The row's click modifier comes before the background, so the background is drawn inside the
    // clickable area.
    CommonSettingRow(
        title = title,
        showClickIcon = true,
        modifier = Modifier
            .clickable { onClick() }
            .gray16Round12Background(),
        trailingContent = {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = { onChecked(!checked) },
                    )
            ) {
                // The primary check icon marks the checked state and the plain check the unchecked
                // one. The box holding it has no ripple because its indication is null.
                QIcon(
                    icon = if (checked) QIcons.CheckPrimary else QIcons.Check,
                    size = IconSize.SIZE_16
                )
            }
        }
    )
}
