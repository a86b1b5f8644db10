/*
 * Names which end of the date range a picked date belongs to.
 */
package com.welnelor.products.energy_management

enum class TouDateType {
	Start,
	End,
}
