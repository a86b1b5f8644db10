/*
 * Holds one location's id and name, both nullable.
 */
package remote.entity.thirdparty.smartthings

data class LocationItem(
    val locationId: String?,
    val name: String?
)
