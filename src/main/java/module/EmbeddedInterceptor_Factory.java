/*
 * Supplies EmbeddedInterceptor objects to Dagger, building each one from a DataStoreManager taken
 * from its provider. newInstance calls the constructor directly for callers that already hold a
 * DataStoreManager.
 */
package module;

import com.welnelor.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmbeddedInterceptor_Factory implements Factory<EmbeddedInterceptor> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public EmbeddedInterceptor_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public EmbeddedInterceptor get() {
    // A new interceptor is built on every get, because this factory caches nothing.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static EmbeddedInterceptor_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new EmbeddedInterceptor_Factory(dataStoreManagerProvider);
  }

  public static EmbeddedInterceptor newInstance(DataStoreManager dataStoreManager) {
    return new EmbeddedInterceptor(dataStoreManager);
  }
}
