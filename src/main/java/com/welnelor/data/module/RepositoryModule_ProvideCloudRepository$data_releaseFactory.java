/*
 * Supplies CloudRepository, combining the remote CloudApiService, the local DataStoreManager and
 * the AppBuildConfig. get() draws one value from each provider and passes all three to
 * RepositoryModule.INSTANCE.provideCloudRepository$data_release. checkNotNullFromProvides turns a
 * null repository into a NullPointerException.
 */
package com.welnelor.data.module;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.data.local.DataStoreManager;
import com.welnelor.data.remote.service.CloudApiService;
import com.welnelor.domain.repository.CloudRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCloudRepository$data_releaseFactory implements Factory<CloudRepository> {
  private final Provider<CloudApiService> apiServiceProvider;

  /**
   * Local store handed to the repository alongside the remote service.
   */
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public RepositoryModule_ProvideCloudRepository$data_releaseFactory(
      Provider<CloudApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public CloudRepository get() {
    // Providers are called in argument order: service, then data store, then build config. The
    // module method's parameter order must stay in step with this call.
    return provideCloudRepository$data_release(apiServiceProvider.get(), dataStoreManagerProvider.get(), appBuildConfigProvider.get());
  }

  public static RepositoryModule_ProvideCloudRepository$data_releaseFactory create(
      Provider<CloudApiService> apiServiceProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new RepositoryModule_ProvideCloudRepository$data_releaseFactory(apiServiceProvider, dataStoreManagerProvider, appBuildConfigProvider);
  }

  /**
   * Static variant for when the three dependencies are already resolved; it applies the same null
   * check.
   */
  public static CloudRepository provideCloudRepository$data_release(CloudApiService apiService,
      DataStoreManager dataStoreManager, AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCloudRepository$data_release(apiService, dataStoreManager, appBuildConfig));
  }
}
