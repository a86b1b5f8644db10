/*
 * Request body with a target, a message type, and an integer storm cover flag and charge type.
 */
package remote.entity.cloud

data class CldStormCoverSettingRequest (val target:String, val msgType:String, val stormCoverFlag: Int, val stormCoverChargeType: Int)
