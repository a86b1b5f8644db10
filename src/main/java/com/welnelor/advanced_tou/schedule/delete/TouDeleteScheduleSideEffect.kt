/*
 * Declares an empty sealed side-effect type for the deletion screen.
 */
package com.welnelor.advanced_tou.schedule.delete

sealed class TouDeleteScheduleSideEffect {
}
