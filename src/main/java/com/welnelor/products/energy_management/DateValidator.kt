/*
 * Accepts a date only when it lies after this same moment one day ago.
 */
package com.welnelor.products.energy_management

import org.joda.time.DateTime

private object DateValidator : (Long) -> Boolean {
	override fun invoke(date: Long): Boolean {
		val today = DateTime.now().minusDays(1)
		val selectedDate = DateTime(date)
		return selectedDate.isAfter(today)
	}
}
