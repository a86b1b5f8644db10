/*
 * Builds HeatPumpViewModel objects for Dagger from providers of its four dependencies. get
 * resolves every provider on each call and hands the results to the static newInstance, which
 * invokes the view model constructor. The static create just calls the constructor, so
 * dependencies are resolved only later, by get.
 */
package com.welnelor.products.home_appliance.heat_pump;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeatPumpViewModel_Factory implements Factory<HeatPumpViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<SmartThingsUseCase> smartThingsUseCaseProvider;

  private final Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider;

  private final Provider<DemoRepository> demoRepositoryProvider;

  public HeatPumpViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.smartThingsUseCaseProvider = smartThingsUseCaseProvider;
    this.cldThirdPartyUseCaseProvider = cldThirdPartyUseCaseProvider;
    this.demoRepositoryProvider = demoRepositoryProvider;
  }

  @Override
  public HeatPumpViewModel get() {
    // Values go in constructor order: HomeManager, SmartThingsUseCase, CldThirdPartyUseCase,
    // DemoRepository. Sharing of objects between view models depends on each provider's scoping,
    // since every call asks again.
    return newInstance(managerProvider.get(), smartThingsUseCaseProvider.get(), cldThirdPartyUseCaseProvider.get(), demoRepositoryProvider.get());
  }

  public static HeatPumpViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    // Resolves nothing itself. It only stores the providers.
    return new HeatPumpViewModel_Factory(managerProvider, smartThingsUseCaseProvider, cldThirdPartyUseCaseProvider, demoRepositoryProvider);
  }

  public static HeatPumpViewModel newInstance(HomeManager manager,
      SmartThingsUseCase smartThingsUseCase, CldThirdPartyUseCase cldThirdPartyUseCase,
      DemoRepository demoRepository) {
    return new HeatPumpViewModel(manager, smartThingsUseCase, cldThirdPartyUseCase, demoRepository);
  }
}
