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
     * The notice is null when none is set or it cannot be read.
     */
    val notice: RemoteConfigNoticeState? get() = remoteConfigRepository.notice

    val forceUpdateNeeded: Boolean get() = remoteConfigRepository.forceUpdateNeeded
}
