/*
 * Dagger module that binds each domain repository interface to its implementation as an app-wide
 * singleton, passing in the API services, DataStoreManager, AccountDao and AppBuildConfig taken
 * from the graph. The cloud and embedded repositories share the same DataStoreManager and
 * AppBuildConfig singletons. The advanced TOU repository reuses CloudApiService, so its calls go
 * through CloudInterceptor's region and token handling.
 */
package com.welnelor.data.module

import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.data.remote.service.EmbApiService
import com.welnelor.data.repository.CloudRepositoryImpl
import com.welnelor.data.repository.DemoRepositoryImpl
import com.welnelor.data.repository.EmbRepositoryImpl
import com.welnelor.data.repository.LocalRepositoryImpl
import com.welnelor.domain.repository.CldAdvancedTouRepository
import com.welnelor.domain.repository.CldThirdPartyRepository
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.repository.DemoRepository
import com.welnelor.domain.repository.EmbRepository
import com.welnelor.domain.repository.LocalRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import local.room.AccountDao
import remote.service.CldThirdPartyApiService
import repository.AdvancedTouRepositoryImpl
import repository.CldThirdPartyRepositoryImpl

@Module
object RepositoryModule {
    @Provides
    @Singleton
    internal fun provideCloudRepository(
        apiService: CloudApiService,
        dataStoreManager: DataStoreManager,
        appBuildConfig: AppBuildConfig
    ): CloudRepository {
        return CloudRepositoryImpl(apiService, dataStoreManager, appBuildConfig)
    }

    @Provides
    @Singleton
    internal fun provideCldThirdPartyRepository(
        apiService: CldThirdPartyApiService
    ): CldThirdPartyRepository {
        // This service's client uses CldThirdPartyInterceptor, so no bearer token is added by the
        // interceptors.
        return CldThirdPartyRepositoryImpl(apiService)
    }

    @Provides
    @Singleton
    internal fun provideLocalRepository(
        accountDao: AccountDao
    ): LocalRepository {
        return LocalRepositoryImpl(accountDao)
    }

    @Provides
    @Singleton
    internal fun provideEmbeddedRepository(
        apiService: EmbApiService,
        dataStoreManager: DataStoreManager,
        appBuildConfig: AppBuildConfig
    ): EmbRepository {
        // The argument order differs from CloudRepositoryImpl, with AppBuildConfig placed before
        // DataStoreManager.
        return EmbRepositoryImpl(apiService, appBuildConfig, dataStoreManager)
    }

    @Provides
    @Singleton
    internal fun provideDummyRepository(
    ): DemoRepository {
        // It is built with no injected dependencies.
        return DemoRepositoryImpl()
    }

    @Singleton
    @Provides
    internal fun bindAdvancedTouRepository( apiService: CloudApiService ) : CldAdvancedTouRepository {
        // It shares the cloud service singleton with CloudRepositoryImpl.
        return AdvancedTouRepositoryImpl(apiService)
    }

}
