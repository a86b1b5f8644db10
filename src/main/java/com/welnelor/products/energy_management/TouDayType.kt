/*
 * Distinguishes the weekday and weekend groups that a TOU edit applies to.
 */
package com.welnelor.products.energy_management

enum class TouDayType {
	Weekday,
	Weekend,
}
