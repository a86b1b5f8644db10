/*
 * Declares an empty singleton object in the design utility package.
 */
package com.welnelor.design.util

object BatteryStatusUtil {
}
