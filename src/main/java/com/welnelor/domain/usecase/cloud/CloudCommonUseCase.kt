/*
 * Gives the app the shared cloud checks: server health, token validity, home id, device profiles
 * and device existence. It also covers user validation, time for a timezone, notices and terms.
 * Each call suspends and returns the repository's SourceResult unchanged, with no caching, so
 * every call makes a new request through CloudRepository.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import com.welnelor.domain.model.cloud.DeviceTime
import com.welnelor.domain.model.cloud.Notice
import com.welnelor.domain.model.cloud.ServerHealth
import com.welnelor.domain.model.cloud.Terms
import com.welnelor.domain.model.cloud.TokenValidation
import com.welnelor.domain.model.cloud.UserValidation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CloudCommonUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun isServerStatusOkay(): SourceResult<ServerHealth> =
        cloudRepository.getServerStatus()

    suspend fun isTokenValid(): SourceResult<TokenValidation> =
        cloudRepository.getTokenValidationCheck()

    /**
     * The payload is typed Any, so callers can in practice only act on whether the result is a
     * success.
     */
    suspend fun getHomeIdCheck(): SourceResult<Any> =
        cloudRepository.getHomeIdCheck()

    suspend fun getDeviceInfo(): SourceResult<List<DeviceProfileInformation>> =
        cloudRepository.getDeviceProfileInformation()

    suspend fun getUserValidation(emailUserId: String): SourceResult<UserValidation> =
        cloudRepository.getUserValidation(emailUserId)

    suspend fun getTimeToTimezone(timezone: String): SourceResult<DeviceTime> =
        cloudRepository.getTimeToTimezone(timezone)

    suspend fun getDeviceIsExist(): SourceResult<Boolean> =
        cloudRepository.getDeviceIsExist()

    /**
     * The language is a raw String here, while getTermsList takes the Language enum.
     */
    suspend fun getNotice(language: String): SourceResult<Notice> =
        cloudRepository.getNotice(language)

    /**
     * Forwards to getCurrentTerm with the user type, language and region in the same order.
     */
    suspend fun getTermsList(
        userType: TermsUserType,
        language: Language,
        region: Region
    ): SourceResult<List<Terms>> = cloudRepository.getCurrentTerm(userType, language, region)

}
