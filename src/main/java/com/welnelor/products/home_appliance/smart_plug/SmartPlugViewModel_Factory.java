/*
 * Builds SmartPlugViewModel instances from four injected providers. The constructor or create
 * stores them, and each get call asks every provider for a value in a fixed order and hands them
 * to newInstance, which calls the view model constructor directly. Whether dependencies are shared
 * or fresh depends on the providers passed in.
 */
package com.welnelor.products.home_appliance.smart_plug;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartPlugViewModel_Factory implements Factory<SmartPlugViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<SmartThingsUseCase> smartThingsUseCaseProvider;

  private final Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider;

  private final Provider<DemoRepository> demoRepositoryProvider;

  public SmartPlugViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.smartThingsUseCaseProvider = smartThingsUseCaseProvider;
    this.cldThirdPartyUseCaseProvider = cldThirdPartyUseCaseProvider;
    this.demoRepositoryProvider = demoRepositoryProvider;
  }

  @Override
  public SmartPlugViewModel get() {
    // Every call queries all four providers again and builds a new view model, so nothing is
    // cached here; the argument order must match the constructor's parameter order.
    return newInstance(managerProvider.get(), smartThingsUseCaseProvider.get(), cldThirdPartyUseCaseProvider.get(), demoRepositoryProvider.get());
  }

  public static SmartPlugViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    return new SmartPlugViewModel_Factory(managerProvider, smartThingsUseCaseProvider, cldThirdPartyUseCaseProvider, demoRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold the four dependencies.
   */
  public static SmartPlugViewModel newInstance(HomeManager manager,
      SmartThingsUseCase stuc, CldThirdPartyUseCase ctpuc, DemoRepository repository) {
    return new SmartPlugViewModel(manager, stuc, ctpuc, repository);
  }
}
