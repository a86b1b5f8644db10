package com.welnelor.signup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnelor.core.navarg.SocialAccountArgument
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.signup.agreement.SignUpAgreementScreen
import com.welnelor.signup.agreement.SignUpAgreementViewModel
import com.welnelor.signup.complete.SignUpCompleteScreen
import com.welnelor.signup.input.SignUpInputScreen
import com.welnelor.signup.input.SignUpInputViewModel
import com.welnelor.signup.input.SignUpSocialInputScreen

/**
 * 회원 가입 네비게이션 그래프를 등록합니다.
 * 일반 가입은 이용약관 → 회원정보 입력 → 가입 완료, 소셜 가입은 이용약관 → 추가 정보 입력 순서입니다.
 */
fun NavGraphBuilder.signUpNavigation(rootNavigation: RootNavigation) {
    // 1단계: 이용약관 화면 (일반 가입 플로우)
    composable(SignUpRootDestination.Agreement.name) {
        // 재조합 사이에 같은 back stack entry를 유지해 공유 ViewModel을 가져옵니다.
        val navBackStackEntry = remember { rootNavigation.signUpBackStackEntry }
        // Scoping to the shared entry gives Agreement and Input the same SignUpViewModel instance.
        // The default owner would give each screen its own copy and lose earlier choices.
        val signUpViewModel = hiltViewModel<SignUpViewModel>(navBackStackEntry)
        // 약관 동의 화면은 자신만의 ViewModel을 씁니다.
        val agreementViewModel: SignUpAgreementViewModel = hiltViewModel()
        SignUpAgreementScreen(
            false,
            rootNavigation = rootNavigation,
            sharedViewModel = signUpViewModel,
            viewModel = agreementViewModel,
        )
    }
    // 2단계: 회원정보 입력 화면 (일반 가입 플로우)
    composable(SignUpRootDestination.Input.name) {
        // 재조합 사이에 같은 back stack entry를 유지해 공유 ViewModel을 가져옵니다.
        val navBackStackEntry = remember { rootNavigation.signUpBackStackEntry }
        val signUpViewModel = hiltViewModel<SignUpViewModel>(navBackStackEntry)
        // This view model is scoped to this destination only and is not shared with the other
        // steps.
        val signUpInputViewModel: SignUpInputViewModel = hiltViewModel()
        SignUpInputScreen(
            rootNavigation = rootNavigation,
            sharedViewModel = signUpViewModel,
            inputViewModel = signUpInputViewModel,
        )
    }
    // 3단계: 회원가입 완료 화면 (일반 가입 플로우)
    composable(SignUpRootDestination.Complete.name) {
        SignUpCompleteScreen(navigation = rootNavigation)
    }

    // 소셜 로그인 회원가입의 1단계: 이용약관 화면 (소셜 플로우)
    composable(
        route = SignUpRootDestination.SocialAgreement.name +
            "?socialEmail={socialEmail}" +
            "&socialName={socialName}" +
            "&socialType={socialType}" +
            "&socialToken={socialToken}",
    ) { backStackEntry ->
        // 소셜 플로우 전용 NavBackStackEntry를 사용해 ViewModel을 가져옵니다.
        val navBackStackEntry = remember { rootNavigation.socialSignUpBackStackEntry }
        // This is a separate entry from signUpBackStackEntry, so social and regular sign-up never
        // share SignUpViewModel state.
        val signUpViewModel = hiltViewModel<SignUpViewModel>(navBackStackEntry)
        val agreementViewModel: SignUpAgreementViewModel = hiltViewModel()
        // NavArguments에서 소셜 정보를 파싱해 SignUpViewModel에 저장합니다.
        LaunchedEffect(backStackEntry) {
            // When parse returns null, nothing is updated and the shared view model keeps whatever
            // account it already held.
            SocialAccountArgument.parse(backStackEntry.arguments)
                ?.let { signUpViewModel.updateSocialAccount(it) }
        }
        SignUpAgreementScreen(
            isSocial = true,
            rootNavigation = rootNavigation,
            sharedViewModel = signUpViewModel,
            viewModel = agreementViewModel,
        )
    }
    // 소셜 로그인 회원가입의 2단계: 추가 정보 입력 화면
    composable(SignUpRootDestination.SocialInput.name) { backStackEntry ->
        val navBackStackEntry = remember { rootNavigation.socialSignUpBackStackEntry }
        val signUpViewModel = hiltViewModel<SignUpViewModel>(navBackStackEntry)
        val signUpInputViewModel: SignUpInputViewModel = hiltViewModel()
        // SocialAgreement 화면에서 파싱된 소셜 데이터를 가져와 입력 화면 ViewModel에 전달합니다.
        LaunchedEffect(backStackEntry) {
            // This copies from the social-flow SignUpViewModel, so it only has data if
            // SocialAgreement stored an account first. Keying on backStackEntry runs the copy once
            // per entry, so later recompositions don't overwrite what the user has typed.
            signUpInputViewModel.setName(signUpViewModel.socialAccount.name)
            signUpInputViewModel.setEmail(signUpViewModel.socialAccount.email)
        }
        SignUpSocialInputScreen(
            rootNavigation = rootNavigation,
            sharedViewModel = signUpViewModel,
            inputViewModel = signUpInputViewModel,
        )
    }
}
