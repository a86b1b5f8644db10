/*
 * Supplies AdvancedTouRepositoryImpl objects to Dagger, building each one from a CloudApiService
 * taken from its provider on every get call. create wraps a provider in a new factory, and
 * newInstance calls the constructor directly when a service is already at hand.
 */
package repository;

import com.welnelor.data.remote.service.CloudApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedTouRepositoryImpl_Factory implements Factory<AdvancedTouRepositoryImpl> {
  private final Provider<CloudApiService> apiServiceProvider;

  public AdvancedTouRepositoryImpl_Factory(Provider<CloudApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvancedTouRepositoryImpl get() {
    // Nothing is cached, so whether the repositories share one service depends on the scope of the
    // provider passed in.
    return newInstance(apiServiceProvider.get());
  }

  public static AdvancedTouRepositoryImpl_Factory create(
      Provider<CloudApiService> apiServiceProvider) {
    return new AdvancedTouRepositoryImpl_Factory(apiServiceProvider);
  }

  public static AdvancedTouRepositoryImpl newInstance(CloudApiService apiService) {
    return new AdvancedTouRepositoryImpl(apiService);
  }
}
