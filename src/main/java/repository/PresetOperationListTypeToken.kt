/*
 * Carries CldAdvancedTouResponse<OperationListResponse> as a runtime Type so Gson builds a
 * preset's operation list with its real body class.
 */
package repository

import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.advanced_tou.CldAdvancedTouResponse
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationListResponse

class PresetOperationListTypeToken: TypeToken<CldAdvancedTouResponse<OperationListResponse>>()
