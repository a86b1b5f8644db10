/*
 * Stateless conversions from cloud response entities to domain models, each replacing a missing
 * field with a fixed default (false, empty string or zero) so no null from the response reaches a
 * domain field. Every function is independent, with no shared state or required call order.
 */
package com.welnelor.data.remote.mapper.cloud

import com.welnelor.data.remote.entity.cloud.Data
import com.welnelor.data.remote.entity.cloud.TokenValidationResponse
import com.welnelor.domain.model.cloud.DeviceTime
import com.welnelor.domain.model.cloud.Notice
import com.welnelor.domain.model.cloud.ServerHealth
import com.welnelor.domain.model.cloud.TokenValidation
import com.welnelor.domain.model.cloud.UserValidation

import remote.entity.cloud.NoticeResponse
import remote.entity.cloud.UserValidationResponse
import remote.entity.cloud.UserValidationResult

/**
 * Cloud 공통 도메인 매퍼 클래스
 */
object CloudCommonMapper {

    /*
   * 서버 상태 체크
   */
    fun getServerHealthCheck(responseData: Data<Boolean>): ServerHealth {
        // A null data flag reads as unhealthy, not as unknown.
        return ServerHealth(
                isHealth = responseData.data ?: false
        )
    }

    /*
    * 토큰 검증
    */
    fun getTokenValidation(responseData: TokenValidationResponse): TokenValidation {
        return TokenValidation(
                isValidUsers = responseData.isValidUsers ?: false
        )
    }

    /*
    * User 검증
    */
    fun getUserValidation(responseData: UserValidationResponse): UserValidation {
        // A missing result object yields an invalid, non-installer user with empty id and issuer,
        // the same as a result whose fields are all null.
        return UserValidation(
                isValid = responseData.result?.isValid ?: false,
                id = responseData.result?.id ?: "",
                issuer = responseData.result?.issuer ?: "",
                isInstaller = responseData.result?.isInstaller ?: false
        )
    }

    /*
    * Device 현재 시간
    */
    fun getDeviceTime(response: Data<Double>): DeviceTime {
        // toLong truncates toward zero before the value becomes text, so 12.9 gives "12" and a
        // null value gives "0".
        return DeviceTime(
                time = (response.data ?: 0.0).toLong().toString()
        )
    }

    /*
  * 공지 정보
  */
    fun getNotice(responseData: NoticeResponse): Notice {
        return Notice(
                title = responseData.title ?: "",
                contents = responseData.contents ?: "",
                noticeTarget = responseData.noticeTarget ?: ""

        )
    }

}
