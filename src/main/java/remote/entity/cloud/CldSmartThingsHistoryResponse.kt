/*
 * Groups SmartThings history entries by device category, and Gson maps JSON keys such as "Air
 * Conditioner" and "Smart Plug", which contain spaces, onto these fields.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so a category that is missing from the JSON stays null rather than
 * empty.
 */
data class CldSmartThingsHistoryResponse(

	@field:SerializedName("Air Conditioner")
	val airConditioner: List<SmartThingsAirConditioner>?,

	@field:SerializedName("HeatPump")
	val heatPump: List<SmartThingsHeatPump>?,

	@field:SerializedName("Smart Plug")
	val smartPlug: List<SmartThingsSmartPlug>?,

	@field:SerializedName("TV")
	val tV: List<SmartThingsTV>?
)
