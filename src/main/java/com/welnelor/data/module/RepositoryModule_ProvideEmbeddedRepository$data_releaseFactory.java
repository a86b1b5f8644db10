/*
 * Supplies EmbRepository by drawing an EmbApiService, a DataStoreManager and an AppBuildConfig
 * from their providers and passing them to
 * RepositoryModule.INSTANCE.provideEmbeddedRepository$data_release. It has the same shape as the
 * CloudRepository factory, but uses EmbApiService as the remote service. A null repository from
 * the module becomes a NullPointerException.
 */
package com.welnelor.data.module;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.data.local.DataStoreManager;
import com.welnelor.data.remote.service.EmbApiService;
import com.welnelor.domain.repository.EmbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEmbeddedRepository$data_releaseFactory implements Factory<EmbRepository> {
  /**
   * Remote service for this repository; a different type from CloudApiService.
   */
  private final Provider<EmbApiService> apiServiceProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public RepositoryModule_ProvideEmbeddedRepository$data_releaseFactory(
      Provider<EmbApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public EmbRepository get() {
    // The three providers are asked in parameter order on every call, so this factory reuses
    // nothing across calls.
    return provideEmbeddedRepository$data_release(apiServiceProvider.get(), dataStoreManagerProvider.get(), appBuildConfigProvider.get());
  }

  public static RepositoryModule_ProvideEmbeddedRepository$data_releaseFactory create(
      Provider<EmbApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new RepositoryModule_ProvideEmbeddedRepository$data_releaseFactory(apiServiceProvider, dataStoreManagerProvider, appBuildConfigProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; the same null check applies.
   */
  public static EmbRepository provideEmbeddedRepository$data_release(EmbApiService apiService,
      DataStoreManager dataStoreManager, AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEmbeddedRepository$data_release(apiService, dataStoreManager, appBuildConfig));
  }
}
