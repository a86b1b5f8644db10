/*
 * Creates CldThirdPartyInterceptor instances by calling its constructor with a DataStoreManager
 * taken from the injected provider.
 */
package com.welnelor.data.module;

import com.welnelor.data.local.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CldThirdPartyInterceptor_Factory implements Factory<CldThirdPartyInterceptor> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public CldThirdPartyInterceptor_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public CldThirdPartyInterceptor get() {
    // No module method is involved, so each get() constructs a fresh interceptor. No null check is
    // applied, because a constructor cannot return null.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static CldThirdPartyInterceptor_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new CldThirdPartyInterceptor_Factory(dataStoreManagerProvider);
  }

  public static CldThirdPartyInterceptor newInstance(DataStoreManager dataStoreManager) {
    return new CldThirdPartyInterceptor(dataStoreManager);
  }
}
