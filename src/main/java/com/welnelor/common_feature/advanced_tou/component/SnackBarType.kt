/*
 * Turns an optional name string into a SnackBarType.
 */
package com.welnelor.common_feature.advanced_tou.component

enum class SnackBarType() {
    Success,
    Fail;

    companion object {
        /**
         * Only the exact string "Success" gives Success; null and every other string give Fail.
         */
        fun parseToSnackBarType(name:String?): SnackBarType {
            return if(name == "Success"){
                SnackBarType.Success
            }else if(name == "Fail"){
                SnackBarType.Fail
            }else{
                SnackBarType.Fail
            }
        }
    }
}
