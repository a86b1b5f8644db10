/*
 * Network availability levels, each with an integer code.
 */
package com.welnelor.domain.constants

enum class NetworkStatus(val code: Int) {
    Active(2),
    Available(1),
    NotAvailable(0),
    ;

    companion object {
        /**
         * Null, and any code other than 2 or 1 (such as 0 or 3), maps to NotAvailable.
         */
        fun parseToCode(code: Int?): NetworkStatus {
            return when (code) {
                Active.code -> Active
                Available.code -> Available
                else -> NotAvailable
            }
        }
    }
}
