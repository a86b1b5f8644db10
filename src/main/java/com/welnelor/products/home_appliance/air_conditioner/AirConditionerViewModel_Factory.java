/*
 * Builds AirConditionerViewModel objects for Dagger from four dependency providers. The
 * constructor stores them, and get resolves each one and forwards the values to the static
 * newInstance, which calls the view model constructor. The static newInstance can also be called
 * directly with dependencies already in hand. The static create is a plain constructor call and
 * resolves nothing.
 */
package com.welnelor.products.home_appliance.air_conditioner;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirConditionerViewModel_Factory implements Factory<AirConditionerViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<SmartThingsUseCase> smartThingsUseCaseProvider;

  private final Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider;

  private final Provider<DemoRepository> demoRepositoryProvider;

  public AirConditionerViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.smartThingsUseCaseProvider = smartThingsUseCaseProvider;
    this.cldThirdPartyUseCaseProvider = cldThirdPartyUseCaseProvider;
    this.demoRepositoryProvider = demoRepositoryProvider;
  }

  @Override
  public AirConditionerViewModel get() {
    // The argument order here is SmartThingsUseCase before CldThirdPartyUseCase, the reverse of
    // the home appliance factory. It must match the AirConditionerViewModel constructor. Each call
    // asks all providers anew.
    return newInstance(managerProvider.get(), smartThingsUseCaseProvider.get(), cldThirdPartyUseCaseProvider.get(), demoRepositoryProvider.get());
  }

  public static AirConditionerViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    // Only wraps the providers. No dependency is obtained until get.
    return new AirConditionerViewModel_Factory(managerProvider, smartThingsUseCaseProvider, cldThirdPartyUseCaseProvider, demoRepositoryProvider);
  }

  public static AirConditionerViewModel newInstance(HomeManager manager,
      SmartThingsUseCase smartThingsUseCase, CldThirdPartyUseCase cldThirdPartyUseCase,
      DemoRepository demoRepository) {
    return new AirConditionerViewModel(manager, smartThingsUseCase, cldThirdPartyUseCase, demoRepository);
  }
}
