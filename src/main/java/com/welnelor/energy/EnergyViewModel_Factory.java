/*
 * Builds EnergyViewModel instances for Dagger from four Providers: home manager, cloud device use
 * case, cloud third-party use case and demo repository. get() pulls one value from each provider
 * per call and passes them to newInstance, which runs the constructor. The constructor and create
 * only store the providers, so nothing is resolved until get() runs.
 */
package com.welnelor.energy;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyViewModel_Factory implements Factory<EnergyViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  private final Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider;

  private final Provider<DemoRepository> demoRepositoryProvider;

  public EnergyViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
    this.cldThirdPartyUseCaseProvider = cldThirdPartyUseCaseProvider;
    this.demoRepositoryProvider = demoRepositoryProvider;
  }

  @Override
  public EnergyViewModel get() {
    // Each argument has a distinct type, so reordering these calls fails to compile rather than
    // passing a wrong dependency.
    return newInstance(managerProvider.get(), cldDeviceUseCaseProvider.get(), cldThirdPartyUseCaseProvider.get(), demoRepositoryProvider.get());
  }

  public static EnergyViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    return new EnergyViewModel_Factory(managerProvider, cldDeviceUseCaseProvider, cldThirdPartyUseCaseProvider, demoRepositoryProvider);
  }

  /**
   * Static so that generated code holding already resolved dependencies can skip the Provider
   * layer.
   */
  public static EnergyViewModel newInstance(HomeManager manager, CldDeviceUseCase cduc,
      CldThirdPartyUseCase ctpuc, DemoRepository repository) {
    return new EnergyViewModel(manager, cduc, ctpuc, repository);
  }
}
