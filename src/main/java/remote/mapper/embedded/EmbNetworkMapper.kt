package remote.mapper.embedded

import com.welnelor.domain.constants.type.NetworkType
import com.welnelor.domain.model.embedded.EmbNetworkStatus
import remote.entity.embedded.EmbNetworkStatusEntity

object EmbNetworkMapper {
    /**
     * isConnect is true only for code 1, and a missing type is passed on as code 0.
     */
    fun getNetworkStatus(response: EmbNetworkStatusEntity) =
        EmbNetworkStatus(
            isConnect = response.status == 1,
            connectionType = NetworkType.codeToType(response.type ?: 0),
            ipAddress = response.ip.orEmpty()
        )
}
