/*
 * Creates CloudInterceptor instances from a DataStoreManager and an AppBuildConfig, both pulled
 * from injected providers on each get(). Unlike CldThirdPartyInterceptor, this interceptor also
 * receives the build configuration.
 */
package com.welnelor.data.module;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudInterceptor_Factory implements Factory<CloudInterceptor> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public CloudInterceptor_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public CloudInterceptor get() {
    // Argument order must match the CloudInterceptor constructor: data store first, build config
    // second.
    return newInstance(dataStoreManagerProvider.get(), appBuildConfigProvider.get());
  }

  public static CloudInterceptor_Factory create(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new CloudInterceptor_Factory(dataStoreManagerProvider, appBuildConfigProvider);
  }

  /**
   * Calls the constructor directly, so no null check is needed and every call returns a new
   * object.
   */
  public static CloudInterceptor newInstance(DataStoreManager dataStoreManager,
      AppBuildConfig appBuildConfig) {
    return new CloudInterceptor(dataStoreManager, appBuildConfig);
  }
}
