/*
 * Builds the OkHttpClient for the main cloud API. It takes a CloudInterceptor and an
 * AppBuildConfig from their providers and passes them to
 * CloudApiModule.INSTANCE.provideCloudOkHttpClient, rejecting a null result. It has the same shape
 * as the third-party client factory but depends on CloudInterceptor instead of
 * CldThirdPartyInterceptor.
 */
package com.welnelor.data.module;

import com.welnelor.core.AppBuildConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CloudApiModule_ProvideCloudOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<CloudInterceptor> baseInterceptorProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public CloudApiModule_ProvideCloudOkHttpClientFactory(
      Provider<CloudInterceptor> baseInterceptorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.baseInterceptorProvider = baseInterceptorProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, so this factory keeps no client between calls.
    return provideCloudOkHttpClient(baseInterceptorProvider.get(), appBuildConfigProvider.get());
  }

  public static CloudApiModule_ProvideCloudOkHttpClientFactory create(
      Provider<CloudInterceptor> baseInterceptorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new CloudApiModule_ProvideCloudOkHttpClientFactory(baseInterceptorProvider, appBuildConfigProvider);
  }

  public static OkHttpClient provideCloudOkHttpClient(CloudInterceptor baseInterceptor,
      AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(CloudApiModule.INSTANCE.provideCloudOkHttpClient(baseInterceptor, appBuildConfig));
  }
}
