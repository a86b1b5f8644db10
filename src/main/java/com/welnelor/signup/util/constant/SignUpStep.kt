package com.welnelor.signup.util.constant

/**
 * Ordinals follow declaration order, so Agreement comes before Input.
 */
enum class SignUpStep {
    Agreement, // 약관 동의
    Input, // 회원정보 입력
}
