package remote.entity.cloud

/**
 * Only target may be null; msgType and energyPolicy are required.
 */
data class CldEnergyPolicyRequest(
    val target: String?,
    val msgType: String,
    val energyPolicy: String,
)
