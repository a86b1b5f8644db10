/*
 * Lists the login outcomes; SplashState uses None as its starting loginType.
 */
package com.welnelor.splash

enum class ResultLoginType {
    LoginSuccess,
    NeedReLogin,
    FirstOpen,
    DisabledServer,
    NetworkError,
    None,
}
