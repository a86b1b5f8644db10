/*
 * Turns cloud device responses into domain models: a list of device profiles, a generation type
 * and a health flag, each built in one pass from its response with no shared state.
 */
package remote.mapper.cloud

import android.text.TextUtils
import com.welnelor.data.remote.entity.cloud.Data
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.model.cloud.DeviceHealth
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import remote.entity.cloud.DeviceProfileResponse
import remote.entity.cloud.DeviceStatusResponse

object DeviceInformationMapper {

    fun getDeviceInformation(response: DeviceProfileResponse): List<DeviceProfileInformation> {
        // A null result gives an empty list. Missing fields get "", 0 or 0.0, except the product
        // model and time zone, which fall back to fixed values.
        return response.result?.map {
            // emsVersion is the Int of the second and third characters of emsVer: "V12" gives "12"
            // and so 12. A null value or one shorter than three characters gives 0, and so does a
            // slice with a non-digit, such as ".2" from "1.2x".
            DeviceProfileInformation(
                deviceId = it.deviceId ?: "",
                siteId = it.siteId?.toString() ?: "",
                productModelName = it.productModelNm ?: "HCORE5001H",
                warrantyDate = it.warrantyDt ?: "",
                timeZone = it.timezone ?: "Europe/Paris",
                pvCapacity = it.pvCap ?: 0,
                batteryCount = it.batteryCnt ?: 0,
                installationDate = it.installDt ?: "",
                installerCompany = it.installerCompany ?: "",
                installerTelephone = it.installerTelNum ?: "",
                installerEmail = it.installerEmail ?: "",
                latitude = it.latitude ?: 0.0,
                longitude = it.longitude ?: 0.0,
                address = it.address ?: "",
                foxBoxId = it.foxBoxId ?: "",
                emsTypeCode = it.emsTypeCode ?: "",
                emsVersion = if (TextUtils.isDigitsOnly(it.emsVer?.takeIf { v -> v.length >= 3 }?.slice(1..2) ?: "0"))
                    it.emsVer?.takeIf { v -> v.length >= 3 }?.slice(1..2)?.toInt() ?: 0
                else
                    0,
            )
        } ?: emptyList<DeviceProfileInformation>()
    }

    /**
     * The raw data text goes to GenType.parse unchanged, with no default applied here.
     */
    fun getDeviceType(response : Data<String>) : GenType {
        return GenType.parse(response.data)
    }

    /**
     * isHealth is true only when responseCd is exactly "0". A null or any other code gives false.
     */
    fun getDeviceHealth(response : DeviceStatusResponse) : DeviceHealth {
        return DeviceHealth(
            isHealth = response.responseCd == "0"
        )
    }
}
