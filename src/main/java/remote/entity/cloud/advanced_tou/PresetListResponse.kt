/*
 * Named list type for a JSON array of presets, so Gson can read the array into a concrete class
 * instead of needing a generic type token.
 */
package remote.entity.cloud.advanced_tou

import java.util.ArrayList

class PresetListResponse : ArrayList<PresetResponse>() {
    /**
     * Each of these overrides forwards straight to the ArrayList implementation.
     */
    override val size: Int get() = super.size
    override fun contains(element: PresetResponse): Boolean = super.contains(element)
    override fun indexOf(element: PresetResponse): Int = super.indexOf(element)
    override fun lastIndexOf(element: PresetResponse): Int = super.lastIndexOf(element)
    override fun remove(element: PresetResponse): Boolean = super.remove(element)
    override fun removeAt(index: Int): PresetResponse = super.removeAt(index)
}
