/*
 * Holds the dev mode screen state; every field has a default, so DevModeState() needs no
 * arguments.
 */
package com.welnelor.mypage.dev_mode

data class DevModeState(
  val isLoading: Boolean = false,
  val region: String = "-",
  val version: String = "-"
)
