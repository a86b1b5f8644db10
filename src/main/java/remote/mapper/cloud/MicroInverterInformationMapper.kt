/*
 * Converts a micro-inverter profile list response into domain profiles, one for each result entry
 * in the same order.
 */
package remote.mapper.cloud

import com.welnelor.domain.model.cloud.MicroInverterProfileInformation
import remote.entity.cloud.MicroInverterProfileListResponse

object MicroInverterInformationMapper {
    fun toMicroInverterInformation(response: MicroInverterProfileListResponse): List<MicroInverterProfileInformation> {
        // A null result gives an empty list. Missing ids in an entry become empty strings, and a
        // missing siteId becomes 0.
        return response.result?.map {
            MicroInverterProfileInformation(
                it.combinerId ?: "",
                it.siteId ?: 0,
                it.deviceId ?: ""
            )
        } ?: emptyList()
    }
}
