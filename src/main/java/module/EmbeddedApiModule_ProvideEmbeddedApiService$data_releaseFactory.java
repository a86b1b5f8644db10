/*
 * Supplies EmbApiService to Dagger by taking a Retrofit from its provider and handing it to
 * EmbeddedApiModule.INSTANCE. No module object is stored because the module is reached through its
 * static INSTANCE field, so the Retrofit provider is the only state.
 */
package module;

import com.welnelor.data.remote.service.EmbApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EmbeddedApiModule_ProvideEmbeddedApiService$data_releaseFactory implements Factory<EmbApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public EmbeddedApiModule_ProvideEmbeddedApiService$data_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmbApiService get() {
    return provideEmbeddedApiService$data_release(retrofitProvider.get());
  }

  public static EmbeddedApiModule_ProvideEmbeddedApiService$data_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EmbeddedApiModule_ProvideEmbeddedApiService$data_releaseFactory(retrofitProvider);
  }

  public static EmbApiService provideEmbeddedApiService$data_release(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(EmbeddedApiModule.INSTANCE.provideEmbeddedApiService$data_release(retrofit));
  }
}
