/*
 * Turns an account lookup response into a FindID, using an empty user id when none is returned.
 */
package remote.mapper.cloud

import com.welnelor.domain.model.cloud.FindID
import remote.entity.cloud.FindAccountResponse

object FindIDMapper {
    fun toFindID(response: FindAccountResponse): FindID {
        return FindID(
            userId = response.result?.userId ?: "",
        )
    }
}
