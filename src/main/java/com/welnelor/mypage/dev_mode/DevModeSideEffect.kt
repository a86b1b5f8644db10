/*
 * Defines the one-shot events DevModeViewModel posts; LogoutSuccess is the only one.
 */
package com.welnelor.mypage.dev_mode

sealed class DevModeSideEffect {
  object LogoutSuccess : DevModeSideEffect()
}
