/*
 * Two account-search kinds, each tied to a design-module string resource id.
 */
package com.welnelor.findaccount

enum class FindAccountType(val res: Int) {
    ID(com.welnelor.design.R.string.login_id),
    PASSWORD(com.welnelor.design.R.string.login_pw)
}
