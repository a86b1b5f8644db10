/*
 * Creates ACStormCoverSettingViewModel objects for Dagger from a CldDeviceUseCase and a
 * HomeManager. Each dependency sits behind its own provider. get() resolves both and forwards them
 * to newInstance, which runs the constructor, so every call gives a new view model.
 */
package com.welnelor.products.ac_storm_cover;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ACStormCoverSettingViewModel_Factory implements Factory<ACStormCoverSettingViewModel> {
  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  private final Provider<HomeManager> homeManagerProvider;

  /**
   * The argument order is use case first, manager second, and create() and newInstance keep the
   * same order.
   */
  public ACStormCoverSettingViewModel_Factory(
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider,
      Provider<HomeManager> homeManagerProvider) {
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public ACStormCoverSettingViewModel get() {
    // Both providers are queried on every call, so any scoping of the use case or the manager is
    // decided by those providers, not by this factory.
    return newInstance(cldDeviceUseCaseProvider.get(), homeManagerProvider.get());
  }

  public static ACStormCoverSettingViewModel_Factory create(
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider,
      Provider<HomeManager> homeManagerProvider) {
    return new ACStormCoverSettingViewModel_Factory(cldDeviceUseCaseProvider, homeManagerProvider);
  }

  /**
   * Lets code that already has both dependencies build the view model without going through the
   * providers.
   */
  public static ACStormCoverSettingViewModel newInstance(CldDeviceUseCase cldDeviceUseCase,
      HomeManager homeManager) {
    return new ACStormCoverSettingViewModel(cldDeviceUseCase, homeManager);
  }
}
