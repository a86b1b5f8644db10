/*
 * Turns an (index, item) key function into an index-only key lookup over a fixed item list.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

public class DeleteScheduleItemKey(
    private val key: (Int, ScheduleState) -> Any,
    private val items: List<ScheduleState>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // An index outside items throws here, before key runs.
        val item = this@DeleteScheduleItemKey.items[index]
        return this@DeleteScheduleItemKey.key(index, item)
    }
}
