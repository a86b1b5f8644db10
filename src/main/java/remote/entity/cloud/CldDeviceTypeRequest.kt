/*
 * Request body with a single required product model name.
 */
package remote.entity.cloud

data class CldDeviceTypeRequest(
    val productModelNm: String,
)
