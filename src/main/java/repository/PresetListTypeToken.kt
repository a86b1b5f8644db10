/*
 * Carries CldAdvancedTouResponse<PresetListResponse> as a runtime Type so Gson parses preset lists
 * with the right body class.
 */
package repository

import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.advanced_tou.CldAdvancedTouResponse

import remote.entity.cloud.advanced_tou.PresetListResponse

class PresetListTypeToken: TypeToken<CldAdvancedTouResponse<PresetListResponse>>()
