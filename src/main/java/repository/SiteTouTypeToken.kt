/*
 * Carries CldAdvancedTouResponse<AdvancedTouResponse> as a runtime Type so Gson parses the site's
 * TOU reply into its typed body.
 */
package repository

import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.advanced_tou.CldAdvancedTouResponse

import remote.entity.cloud.advanced_tou.AdvancedTouResponse

class SiteTouTypeToken: TypeToken<CldAdvancedTouResponse<AdvancedTouResponse>>()
