/*
 * Supplies the OkHttpClient for the embedded API to Dagger. get takes an EmbeddedInterceptor and
 * an AppBuildConfig from their providers and passes both to EmbeddedApiModule.INSTANCE. The result
 * is null-checked before it is returned. Nothing is cached, so each get asks both providers and
 * the module again.
 */
package module;

import com.welnelor.core.AppBuildConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EmbeddedApiModule_ProvideEmbeddedOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The field is typed as EmbeddedInterceptor even though it is named baseInterceptor. The
   * constructor and create take the interceptor provider first and the build config provider
   * second, matching the module method.
   */
  private final Provider<EmbeddedInterceptor> baseInterceptorProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public EmbeddedApiModule_ProvideEmbeddedOkHttpClientFactory(
      Provider<EmbeddedInterceptor> baseInterceptorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.baseInterceptorProvider = baseInterceptorProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is resolved before the build config provider because Java evaluates
    // arguments left to right.
    return provideEmbeddedOkHttpClient(baseInterceptorProvider.get(), appBuildConfigProvider.get());
  }

  public static EmbeddedApiModule_ProvideEmbeddedOkHttpClientFactory create(
      Provider<EmbeddedInterceptor> baseInterceptorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new EmbeddedApiModule_ProvideEmbeddedOkHttpClientFactory(baseInterceptorProvider, appBuildConfigProvider);
  }

  public static OkHttpClient provideEmbeddedOkHttpClient(
      EmbeddedInterceptor baseInterceptor, AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(EmbeddedApiModule.INSTANCE.provideEmbeddedOkHttpClient(baseInterceptor, appBuildConfig));
  }
}
