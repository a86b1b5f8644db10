/*
 * Builds HomeApplianceViewModel objects for Dagger from four providers of its dependencies. The
 * instance stores the providers, and each get call pulls one value from every provider and passes
 * them to newInstance, which calls the view model constructor. The static newInstance also serves
 * callers that already hold the four dependencies. The static create only wraps the providers, so
 * nothing is resolved until get runs.
 */
package com.welnelor.products.home_appliance;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeApplianceViewModel_Factory implements Factory<HomeApplianceViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider;

  private final Provider<SmartThingsUseCase> smartThingsUseCaseProvider;

  private final Provider<DemoRepository> demoRepositoryProvider;

  public HomeApplianceViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.cldThirdPartyUseCaseProvider = cldThirdPartyUseCaseProvider;
    this.smartThingsUseCaseProvider = smartThingsUseCaseProvider;
    this.demoRepositoryProvider = demoRepositoryProvider;
  }

  @Override
  public HomeApplianceViewModel get() {
    // Every get asks all four providers again. Whether two view models share a dependency object
    // therefore depends on how each provider scopes its value. Arguments follow constructor order:
    // HomeManager, CldThirdPartyUseCase, SmartThingsUseCase, DemoRepository.
    return newInstance(managerProvider.get(), cldThirdPartyUseCaseProvider.get(), smartThingsUseCaseProvider.get(), demoRepositoryProvider.get());
  }

  public static HomeApplianceViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    // Does nothing beyond the constructor. Resolving any dependency waits until get is called.
    return new HomeApplianceViewModel_Factory(managerProvider, cldThirdPartyUseCaseProvider, smartThingsUseCaseProvider, demoRepositoryProvider);
  }

  public static HomeApplianceViewModel newInstance(HomeManager manager,
      CldThirdPartyUseCase cldThirdPartyUseCase, SmartThingsUseCase smartThingsUseCase,
      DemoRepository demoRepository) {
    return new HomeApplianceViewModel(manager, cldThirdPartyUseCase, smartThingsUseCase, demoRepository);
  }
}
