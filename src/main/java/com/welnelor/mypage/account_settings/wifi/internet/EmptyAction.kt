/*
 * Being a data object, every use refers to one instance and compares equal.
 */
package com.welnelor.mypage.account_settings.wifi.internet

/** No-op callback. */
data object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
