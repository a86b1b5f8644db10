package com.welnelor.common_feature.advanced_tou.schedule.delete

public class DeleteScheduleItemContentType(
    private val items: List<ScheduleState>
) : (Int) -> Any? {

    // Items share no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException here instead of returning null.
        this@DeleteScheduleItemContentType.items[index]
        return null
    }
}
