/*
 * Registers the my-page screens as Compose navigation destinations through three NavGraphBuilder
 * extensions: the my-page tab itself, its sub screens keyed by MainDestination, and the account
 * sub screens keyed by RootMyPageDestination. Most destinations fetch MyPageSharedViewModel scoped
 * to rootNavigation.mainBackStackEntry, so every screen that does so gets the same instance and
 * sees the same state while that entry stays alive. Screen-specific view models are scoped to the
 * destination's own ViewModelStoreOwner, so each one lives only as long as its destination. Each
 * route string is the destination's name, so navigation calls must use those same names.
 */
package com.welnelor.mypage

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.mypage.account_settings.AccountSettingsScreen
import com.welnelor.mypage.account_settings.account_info.AccountInfoEmailScreen
import com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel
import com.welnelor.mypage.account_settings.account_info.AccountInfoNameScreen
import com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel
import com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneScreen
import com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel
import com.welnelor.mypage.account_settings.account_info.AccountInfoWidthScreen
import com.welnelor.mypage.account_settings.family_sharing.FamilySharingScreen
import com.welnelor.mypage.account_settings.security_service.AgreementsScreen
import com.welnelor.mypage.account_settings.security_service.AgreementsViewModel
import com.welnelor.mypage.account_settings.security_service.ChangePasswordScreen
import com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel
import com.welnelor.mypage.account_settings.security_service.SetSecondPasswordScreen
import com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationAgreementScreen
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationConfirmScreen
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationScreen
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel
import com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionScreen
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingScreen
import com.welnelor.mypage.app_settings.AppSettingsScreen
import com.welnelor.mypage.dev_mode.DevModeScreen
import com.welnelor.mypage.faq.FAQScreen
import com.welnelor.mypage.installation_settings.InstallationSettingsScreen
import com.welnelor.mypage.main.MyPageMainScreen
import com.welnelor.mypage.main.MyPageMainViewModel

/**
 * Adds only the MyPage route. It is separate from the sub-screen builders so the caller can place
 * the tab route and its sub screens in different graphs.
 */
fun NavGraphBuilder.myPage(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation
) {
    composable(MainDestination.MyPage.name) {
        // remember keeps the owner from the first composition, so recompositions reuse that same
        // owner instead of reading mainBackStackEntry again. Using that shared entry as the owner
        // is what lets the sub screens below receive the same MyPageSharedViewModel instance.
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        // Inside a composable destination, LocalViewModelStoreOwner is this destination's back
        // stack entry, so MyPageMainViewModel is cleared when the route is popped. If no owner is
        // provided, error throws IllegalStateException with this message.
        val myPageViewModel =
            hiltViewModel<MyPageMainViewModel>(
                LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            )
        // The screen gets both navigators, so it can open routes in either graph.
        MyPageMainScreen(
            viewModel = myPageViewModel,
            myPageSharedViewModel = vm,
            navigation = rootNavigation,
            mainNavigation = mainNavigation
        )
    }
}

/**
 * MainDestination - 메인 앱 설정 서브 화면들
 */
fun NavGraphBuilder.myPageMainDestinations(
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation
) {
    // Settings sub screens reached from the my-page tab. Any state they write into the shared view
    // model is visible to the tab and to the other screens that use it.
    composable(MainDestination.MyPageAppSettings.name) {
        val sharedVm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        AppSettingsScreen(
            mainNavigation = mainNavigation,
            myPageSharedViewModel = sharedVm
        )
    }
    // Takes no shared view model, so it cannot read or change the shared my-page state.
    composable(MainDestination.MyPageInstallationSettings.name) {
        InstallationSettingsScreen(
            navigation = mainNavigation
        )
    }
    composable(MainDestination.MyPageFAQ.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        FAQScreen(
            myPageSharedViewModel = vm,
            mainNavigation = mainNavigation
        )
    }
    // The arguments are positional: shared view model, then root navigation, then main navigation.
    composable(MainDestination.MyPageAccountSettings.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        AccountSettingsScreen(vm, rootNavigation, mainNavigation)
    }
    // DevMode gets both navigators plus the shared view model, like the main my-page screen.
    composable(MainDestination.DevMode.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        DevModeScreen(
            rootNavigation = rootNavigation,
            mainNavigation = mainNavigation,
            myPageSharedViewModel = vm
        )
    }
}


/**
 * RootMyPageDestination - 계정 설정 서브 화면들
 */
fun NavGraphBuilder.myPageSubDestinations(
    rootNavigation: RootNavigation

) {
    // Routes here receive only rootNavigation. Most pair the shared view model, scoped to the main
    // entry, with a per-screen view model scoped to the current entry. The per-screen edit state
    // is therefore dropped when the screen is popped, while shared state persists.
    composable(RootMyPageDestination.AccountSettingsEditName.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val nameVm = hiltViewModel<AccountInfoNameViewModel>(
            LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        AccountInfoNameScreen(vm, nameVm, rootNavigation)
    }
    composable(RootMyPageDestination.AccountSettingsEditEmail.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val emailVm = hiltViewModel<AccountInfoEmailViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        AccountInfoEmailScreen(vm, emailVm, rootNavigation)
    }
    composable(RootMyPageDestination.AccountSettingsEditTelephone.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val telephoneVm = hiltViewModel<AccountInfoTelephoneViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        AccountInfoTelephoneScreen(vm, telephoneVm, rootNavigation)
    }
    // This screen and the termination agreement, termination confirm and Wi-Fi screens take only
    // rootNavigation and fetch no view model here.
    composable(RootMyPageDestination.AccountSettingsEditWidth.name) {
        AccountInfoWidthScreen(rootNavigation)
    }
    // Family sharing uses only the shared view model, passed after the navigator, unlike the edit
    // screens that pass the view models first.
    composable(RootMyPageDestination.AccountSettingsFamilySharing.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        FamilySharingScreen(rootNavigation, vm)
    }
    composable(RootMyPageDestination.AccountSettingsChangePassword.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val changePwVm = hiltViewModel<ChangePasswordViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        ChangePasswordScreen(vm, changePwVm, rootNavigation)
    }
    composable(RootMyPageDestination.AccountSettingsSetSecondPassword.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val secondPwVm = hiltViewModel<SetSecondPasswordViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        SetSecondPasswordScreen(vm, secondPwVm, rootNavigation)
    }
    composable(RootMyPageDestination.AccountSettingsAgreements.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val agreementsVm = hiltViewModel<AgreementsViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        AgreementsScreen(vm, agreementsVm, rootNavigation)
    }
    // The termination flow spans three routes. Only the input step gets view models, so its
    // TerminationViewModel state is lost if that route is popped before or after the confirm step.
    composable(RootMyPageDestination.AccountSettingsAgreementsTerminationAgreement.name) {
        TerminationAgreementScreen(rootNavigation)
    }
    composable(RootMyPageDestination.AccountSettingsAgreementsTerminationInput.name) {
        val vm = hiltViewModel<MyPageSharedViewModel>(remember { rootNavigation.mainBackStackEntry })
        val terminationVm = hiltViewModel<TerminationViewModel>(
            LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )
        // The argument order differs from the sibling screens: the termination view model comes
        // first and the shared view model second.
        TerminationScreen(terminationVm, vm, rootNavigation)
    }
    composable(RootMyPageDestination.AccountSettingsAgreementsTerminationConfirm.name) {
        TerminationConfirmScreen(rootNavigation)
    }
    // The Wi-Fi setting and Internet connection screens each receive only the root navigator.
    composable(RootMyPageDestination.WiFiSetting.name) {
        WifiSettingScreen(rootNavigation)
    }
    composable(RootMyPageDestination.WifiInternetConnection.name) {
        WifiInternetConnectionScreen(rootNavigation)
    }
}
