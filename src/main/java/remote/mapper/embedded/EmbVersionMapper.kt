/*
 * Reduces the API version response to its documentsBase string, empty when missing.
 */
package remote.mapper.embedded

import com.welnelor.data.remote.entity.embedded.EmbApiVersionResponse

object EmbVersionMapper {
    fun toApiVersion(response: EmbApiVersionResponse): String {
        return response.documentsBase.orEmpty()
    }
}
