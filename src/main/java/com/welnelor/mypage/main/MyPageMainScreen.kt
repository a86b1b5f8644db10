/*
 * Builds the My Page main screen in Compose: an account card, a column of setting rows, a row of
 * social links and a logout button, with an inquiry sheet, an account-switch sheet and a loading
 * dialog drawn over them. Screen state comes from the shared view model's state flow and its
 * family-account flow, both collected with lifecycle awareness. Two saveable booleans decide which
 * sheet is shown, and both sheets receive the same sheet state. Rows navigate through
 * MainNavigation or RootNavigation. Picking an inquiry type ends in sendEmail, which builds a
 * mailto intent from the view model's inquiry form.
 */
package com.welnelor.mypage.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.gray25
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray25Border
import com.welnelor.design.theme.isInDemoMode
import com.welnelor.mypage.MyPageSharedViewModel
import com.welnelor.mypage.inquiry.InquiryBottomSheet

/**
 * Default navigation is RootPreviewNavigation, so a caller that omits it gets that object;
 * mainNavigation has no default and must always be supplied.
 */
@Composable
fun MyPageMainScreen(
    viewModel: MyPageMainViewModel,
    myPageSharedViewModel: MyPageSharedViewModel,
    navigation: RootNavigation = RootPreviewNavigation,
    mainNavigation: MainNavigation,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the readers of myPageState.
    val myPageState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()
    // Until the first emission this is an empty list, so an early open of the switch sheet shows
    // the add-account button.
    val familyAccounts by myPageSharedViewModel.familyAccounts.collectAsStateWithLifecycle(initialValue = emptyList())
    // One flag drives three behaviours below: masked name and email, an inert FAQ row and ignored
    // account selection.
    val inDemoMode = isInDemoMode()

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // rememberSaveable keeps sheet visibility across configuration changes, so a rotated screen
    // reopens the sheet that was showing.
    var showInquiryBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showSwitchAccountBottomSheet by rememberSaveable { mutableStateOf(false) }
    // With skipPartiallyExpanded true the sheet opens straight to full height; the inquiry and
    // account sheets both take this state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The content padding from the Scaffold is applied before the fixed 16dp, so content clears
    // the top bar and then gets its own margin.
    Scaffold(
        topBar = ComposableSingletonsMyPageMainScreenKt.lambda1,
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The outer column centers its children; this inner column overrides that to Start and
            // spaces the rows 16dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Account info, opens the account switch sheet
                MyPageAccountInfo(
                    // Show '-' instead of the account data in demo mode
                    name = if (inDemoMode) "-" else myPageState.userName,
                    email = if (inDemoMode) "-" else myPageState.userEmail,
                    onClick = { showSwitchAccountBottomSheet = true }
                )
                //My page account settings
                CommonSettingRow(
                    showClickIcon = true,
                    title = stringResource(R.string.mypage_title_account_settings),
                    titleFontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable { mainNavigation.navigate(MainDestination.MyPageAccountSettings) },
                )
                //My page title 1
                CommonSettingRow(
                    title = stringResource(R.string.mypage_title_1),
                    showClickIcon = true,
                    titleFontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable { mainNavigation.navigate(MainDestination.MyPageAppSettings) },
                )
                //My page title 2
                CommonSettingRow(
                    title = stringResource(R.string.mypage_title_2),
                    showClickIcon = true,
                    titleFontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable { mainNavigation.navigate(MainDestination.MyPageInstallationSettings) },
                )
                // Shown only while viewModel.showWifiSetting is true, and unlike the rows above it
                // routes through root navigation rather than main navigation.
                if (viewModel.showWifiSetting) {
                    CommonSettingRow(
                        title = stringResource(R.string.wifi_setting),
                        showClickIcon = true,
                        titleFontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .gray16Round12Background()
                            .clickable { navigation.navigateToMyPage(RootMyPageDestination.WiFiSetting) },
                    )
                }
                CommonSettingRow(
                    title = stringResource(R.string.mypage_title_3),
                    showClickIcon = true,
                    titleFontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable {
                            // In demo mode a tap on this row still registers but navigates
                            // nowhere.
                            if (!inDemoMode) {
                                mainNavigation.navigate(MainDestination.MyPageFAQ)
                            }
                        },
                )
                // A tap only sets the flag; the sheet itself is composed after the Scaffold,
                // below.
                CommonSettingRow(
                    title = stringResource(R.string.mypage_title_4),
                    showClickIcon = true,
                    titleFontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable { showInquiryBottomSheet = true },
                )
                // Developer mode, hidden in the Prod flavor
                if (myPageSharedViewModel.appBuildConfig.flavor != BuildFlavor.Prod.name) {
                    // The flavor is compared by its name string, so any flavor whose name differs
                    // from BuildFlavor.Prod.name shows this row.
                    CommonSettingRow(
                        title = "개발자 모드",
                        showClickIcon = true,
                        titleFontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .gray16Round12Background()
                            .clickable { mainNavigation.navigate(MainDestination.DevMode) },
                    )
                }
            }

            // A 64dp gap sets the social links apart from the settings list.
            Spacer(
                modifier = Modifier.height(64.dp)
            )
            // Socials
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Welnelor icon uses SIZE_36 while the others use SIZE_20; every item still
                // takes the same 75dp slot.
                SocialLinkItem(
                    icon = QIcons.SnsFacebookGray,
                    iconSize = IconSize.SIZE_20,
                    onClick = FacebookClickAction(context, viewModel)
                )
                // A 1dp wide, 16dp tall divider separates neighbouring icons.
                Gray25Divider(
                    modifier = Modifier.width(1.dp),
                    thickness = 16.dp
                )
                // Each social item gets a click action built from the current context and view
                // model.
                SocialLinkItem(
                    icon = QIcons.SnsLinkedInGray,
                    iconSize = IconSize.SIZE_20,
                    onClick = LinkedInClickAction(context, viewModel)
                )
                // Same 1dp divider as before, repeated between each pair of icons.
                Gray25Divider(
                    modifier = Modifier.width(1.dp),
                    thickness = 16.dp
                )
                // Instagram slot, same 75dp width and 20 size as Facebook and LinkedIn.
                SocialLinkItem(
                    icon = QIcons.SnsInstagramGray,
                    iconSize = IconSize.SIZE_20,
                    onClick = InstagramClickAction(context, viewModel)
                )
                Gray25Divider(
                    modifier = Modifier.width(1.dp),
                    thickness = 16.dp
                )
                // Four 75dp slots plus three 1dp dividers make the row 303dp wide, centered within
                // the full-width row.
                SocialLinkItem(
                    icon = QIcons.SnsWelnelorGray,
                    iconSize = IconSize.SIZE_36,
                    onClick = HomepageClickAction(context, viewModel)
                )
            }
            // Logout clears the view model session, then the family accounts, then leaves for
            // login; the login screen opens only after the session is cleared.
            Spacer(modifier = Modifier.height(20.dp))
            // Logout
            LogoutButton(
                onClick = LogoutClickAction(viewModel, myPageSharedViewModel, navigation)
            )
            // Trailing 20dp so the logout button does not sit on the scroll edge.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    // Composed after the Scaffold, so the sheet draws above the scrolling content.
    if (showInquiryBottomSheet) {
        // On selection, the home ID label is the localized string, one space, then
        // myPageState.homeId; the view model turns it and the type into a form for sendEmail.
        InquiryBottomSheet(
            bottomSheetState = sheetState,
            coroutineScope = coroutineScope,
            onDismiss = { showInquiryBottomSheet = false },
            onSelect = { inquiryType ->
                sendEmail(
                    context = context,
                    inquiryForm = viewModel.getInquiryForm(
                        inquiryType = inquiryType,
                        homeID = context.getString(R.string.common_account_home_id) + " " + myPageState.homeId
                    )
                )
            }
        )
    }

    // Items are the family accounts' emails in list order, so a selected index maps straight back
    // into familyAccounts.
    if (showSwitchAccountBottomSheet) {
        RadioBottomSheet(
            title = stringResource(R.string.my_page_change_account_title),
            itemList = familyAccounts.map { it.userEmail },
            onDismissRequest = { showSwitchAccountBottomSheet = false },
            scope = coroutineScope,
            sheetState = sheetState,
            selectedItemIndex = -1,
            buttonText = if (familyAccounts.isEmpty()) {
                // With no family accounts the button invites adding one, in the outlined style.
                stringResource(R.string.my_page_add_account)
            } else {
                // With accounts present the button confirms a choice, in the solid style.
                stringResource(R.string.common_select)
            },
            buttonStyle = if (familyAccounts.isEmpty()) QommandButtonStyle.OUTLINED else QommandButtonStyle.SOLID,
            onItemSelected = { selectedIndex ->
                if (!inDemoMode) {
                    // Empty list: main navigation opens account settings first, then root
                    // navigation opens family sharing.
                    if (familyAccounts.isEmpty()) {
                        // navigate to my page account settings family sharing
                        mainNavigation.navigate(MainDestination.MyPageAccountSettings)
                        navigation.navigateToMyPage(RootMyPageDestination.AccountSettingsFamilySharing)
                    } else {
                        // getOrNull makes an out-of-range index, such as -1 when nothing was
                        // picked, a no-op instead of a crash.
                        familyAccounts.getOrNull(selectedIndex)?.let {
                            // The account is switched first, then the home is refreshed, so the
                            // refresh follows the switch request.
                            myPageSharedViewModel.switchAccount(it)
                            viewModel.refreshHome()
                        }
                    }
                }
            }
        )
    }

    // The dialog shows while either the shared state or this screen's view model reports loading.
    if (myPageState.isLoading || viewModel.isLoading) {
        // An empty onDismissRequest means back presses and outside taps cannot close the dialog;
        // it goes away only when loading ends.
        LoadingProgressDialog(
            onDismissRequest = {}
        )
    }
}

/**
 * clip comes after the border and before clickable, so the ripple stays inside the 8dp corners.
 * Padding comes after clickable, so the padded area is tappable too.
 */
@Composable
fun MyPageAccountInfo(
    name: String,
    email: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .gray25Border(radius = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row's 20dp end padding keeps room for the 16dp arrow pinned to CenterEnd, so a long
        // name does not run under the icon.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.padding(end = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //Account User Name
                QTextView(
                    text = name,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.gray71
                )
            }
            // The down arrow marks the card as opening a selection sheet; it shares the Box with
            // the name row.
            QIcon(
                modifier = Modifier.align(Alignment.CenterEnd),
                size = IconSize.SIZE_16,
                icon = QIcons.ArrowDown
            )
        }
        // 16dp between the name block and the email line.
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        //Account Email
        QTextView(
            text = email,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.gray33
        )
    }
}

/**
 * Shows a 16sp medium label padded 16dp horizontally and 12dp vertically, with no click handling.
 */
@Composable
fun MyPageCommonLabel(
    label: String
) {
    QTextView(
        text = label,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun MyPageMainPreview() {
}

/**
 * Every item fills a fixed 75 by 36dp slot whatever its icon size, so the 20 and 36 sized icons
 * stay evenly spaced.
 */
@Composable
fun SocialLinkItem(
    icon: QIcon,
    iconSize: IconSize,
    onClick: () -> Unit
) {
    // indication null removes the ripple; the remembered interaction source keeps one instance
    // across recompositions.
    Box(
        modifier = Modifier
            .size(width = 75.dp, height = 36.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        QIcon(
            icon = icon,
            size = iconSize
        )
    }
}

/**
 * Fixed 280 by 36dp, clipped and bordered with the same 12dp corner so the ripple matches the
 * outline.
 */
@Composable
fun LogoutButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .size(width = 280.dp, height = 36.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.gray25, RoundedCornerShape(12.dp))
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        QTextView(
            text = stringResource(R.string.common_logout),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.gray33
        )
    }
}

/**
 * The subject and body are passed through Uri.encode, so a subject "A B" becomes "A%20B"; the
 * address is inserted as given.
 */
fun sendEmail(context: Context, inquiryForm: InquiryForm) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(
            "mailto:${inquiryForm.emailAddress}" +
                    "?subject=${Uri.encode(inquiryForm.subject)}" +
                    "&body=${Uri.encode(inquiryForm.text)}"
        )
    }
    // If no installed app handles mailto, nothing happens and no error is shown.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

/**
 * Parses url and hands it to whichever activity handles ACTION_VIEW for it.
 */
fun openSocialUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    context.startActivity(intent)
}
