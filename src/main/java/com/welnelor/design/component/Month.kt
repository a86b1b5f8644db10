/*
 * ZERO comes first so that each month's ordinal is its calendar number: Jan.ordinal is 1 and
 * Dec.ordinal is 12.
 */
package com.welnelor.design.component

enum class Month {
    ZERO, Jan, Feb, Mar, Apr, May, Jun, Jul, Aug, Sep, Oct, Nov, Dec
}
