/*
 * Supplies the embedded-API Retrofit to Dagger from an OkHttpClient provider. It delegates
 * construction to EmbeddedApiModule.INSTANCE and null-checks the result. It sits between the
 * OkHttpClient factory and the EmbApiService factory, and each link takes the previous object
 * through a provider.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class EmbeddedApiModule_ProvideEmbeddedRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public EmbeddedApiModule_ProvideEmbeddedRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is resolved first, so a failure while building the client surfaces here
    // before any Retrofit is made.
    return provideEmbeddedRetrofit(okHttpClientProvider.get());
  }

  public static EmbeddedApiModule_ProvideEmbeddedRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EmbeddedApiModule_ProvideEmbeddedRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideEmbeddedRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(EmbeddedApiModule.INSTANCE.provideEmbeddedRetrofit(okHttpClient));
  }
}
