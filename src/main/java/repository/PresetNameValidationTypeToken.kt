/*
 * Carries CldAdvancedTouResponse<PresetNameValidationResponse> as a runtime Type, letting Gson
 * read preset name validation replies with a typed body.
 */
package repository

import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.advanced_tou.CldAdvancedTouResponse

import remote.entity.cloud.advanced_tou.PresetNameValidationResponse

class PresetNameValidationTypeToken: TypeToken<CldAdvancedTouResponse<PresetNameValidationResponse>>()
