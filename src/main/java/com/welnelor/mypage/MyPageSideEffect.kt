/*
 * Sealed root for one-off MyPage events, with no subtypes declared.
 */
package com.welnelor.mypage

sealed class MyPageSideEffect {

}
