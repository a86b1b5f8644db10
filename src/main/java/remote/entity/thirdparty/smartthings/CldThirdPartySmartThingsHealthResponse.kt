/*
 * Pairs a SmartThings device id with its health state string, both nullable.
 */
package remote.entity.thirdparty.smartthings

data class CldThirdPartySmartThingsHealthResponse(
    val deviceId: String?,
    val state: String?
)
