/*
 * Wraps a nullable list of LocationItem entries, each a location id and name.
 */
package remote.entity.thirdparty.smartthings

data class CldThirdPartySmartThingsLocationResponse(
    val items: List<LocationItem>?
)
