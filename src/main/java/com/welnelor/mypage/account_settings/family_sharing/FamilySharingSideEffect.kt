/*
 * Sealed, so a when over its one object case is exhaustive.
 */
package com.welnelor.mypage.account_settings.family_sharing

sealed class FamilySharingSideEffect {
    object DeleteAccountSuccess : FamilySharingSideEffect()
}
