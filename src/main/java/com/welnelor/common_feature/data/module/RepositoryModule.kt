/*
 * Registers Dagger bindings so that code injecting CloudRepository, RealtimeRepository or
 * RemoteConfigRepository receives the matching Impl class from the data layer.
 */
package com.welnelor.common_feature.data.module

import com.welnelor.common_feature.data.repository.CloudRepositoryImpl
import com.welnelor.common_feature.data.repository.RealTimeRepositoryImpl
import com.welnelor.common_feature.data.repository.RemoteConfigRepositoryImpl
import com.welnelor.common_feature.domain.repository.CloudRepository
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.common_feature.domain.repository.RemoteConfigRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class RepositoryModule {

    @Singleton
    @Binds
    abstract fun bindsCloudRepository(
        cloudRepositoryImpl: CloudRepositoryImpl
    ): CloudRepository

    @Singleton
    @Binds
    abstract fun bindsRealTimeRepository(
        realTimeRepositoryImpl: RealTimeRepositoryImpl
    ): RealtimeRepository

    @Singleton
    @Binds
    abstract fun bindsRemoteConfigRepository(
        remoteConfigRepositoryImpl: RemoteConfigRepositoryImpl
    ): RemoteConfigRepository

}
