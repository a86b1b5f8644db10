/*
 * Carries CldAdvancedTouResponse<ScheduleNameValidationResponse> as a runtime Type so Gson can
 * read validationResult from schedule name replies.
 */
package repository

import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.advanced_tou.CldAdvancedTouResponse

import remote.entity.cloud.advanced_tou.ScheduleNameValidationResponse

class ScheduleNameValidationTypeToken: TypeToken<CldAdvancedTouResponse<ScheduleNameValidationResponse>>()
