package com.welnelor.common_feature.domain.usecase

import com.welnelor.common_feature.domain.model.RemoteConfigNoticeState
import com.welnelor.common_feature.domain.repository.RemoteConfigRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    suspend fun initAndActivate() = remoteConfigRepository.initAndActivate()

    /**
     * Both getters read the repository property on every call; nothing is cached in this use case.
     */
    fun getNotice(): RemoteConfigNoticeState = remoteConfigRepository.notice

    fun getForceUpdateNeeded() = remoteConfigRepository.forceUpdateNeeded
}
