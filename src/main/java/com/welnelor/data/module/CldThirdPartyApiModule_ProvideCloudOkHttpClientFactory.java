/*
 * Builds the OkHttpClient for the third-party cloud API. It takes a CldThirdPartyInterceptor and
 * an AppBuildConfig from their providers and hands both to
 * CldThirdPartyApiModule.INSTANCE.provideCloudOkHttpClient. A null client from the module raises
 * an exception instead of being returned.
 */
package com.welnelor.data.module;

import com.welnelor.core.AppBuildConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CldThirdPartyApiModule_ProvideCloudOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Source of the interceptor passed to the module as the client's base interceptor.
   */
  private final Provider<CldThirdPartyInterceptor> baseInterceptorProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public CldThirdPartyApiModule_ProvideCloudOkHttpClientFactory(
      Provider<CldThirdPartyInterceptor> baseInterceptorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.baseInterceptorProvider = baseInterceptorProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks both providers again and calls the module anew, so any caching has to come
    // from the scope of this binding.
    return provideCloudOkHttpClient(baseInterceptorProvider.get(), appBuildConfigProvider.get());
  }

  public static CldThirdPartyApiModule_ProvideCloudOkHttpClientFactory create(
      Provider<CldThirdPartyInterceptor> baseInterceptorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new CldThirdPartyApiModule_ProvideCloudOkHttpClientFactory(baseInterceptorProvider, appBuildConfigProvider);
  }

  public static OkHttpClient provideCloudOkHttpClient(CldThirdPartyInterceptor baseInterceptor,
      AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(CldThirdPartyApiModule.INSTANCE.provideCloudOkHttpClient(baseInterceptor, appBuildConfig));
  }
}
