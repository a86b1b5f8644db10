/*
 * Builds TVViewModel instances from four injected providers. The constructor or create stores
 * them, and each get call asks every provider for a value in a fixed order and passes them to
 * newInstance, which calls the view model constructor directly. Whether dependencies are shared or
 * fresh depends on the providers supplied.
 */
package com.welnelor.products.home_appliance.tv;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVViewModel_Factory implements Factory<TVViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<SmartThingsUseCase> smartThingsUseCaseProvider;

  private final Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider;

  private final Provider<DemoRepository> demoRepositoryProvider;

  public TVViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    this.managerProvider = managerProvider;
    this.smartThingsUseCaseProvider = smartThingsUseCaseProvider;
    this.cldThirdPartyUseCaseProvider = cldThirdPartyUseCaseProvider;
    this.demoRepositoryProvider = demoRepositoryProvider;
  }

  @Override
  public TVViewModel get() {
    // Every call queries all four providers again and builds a new view model, so nothing is
    // cached; the argument order must match the constructor's parameters.
    return newInstance(managerProvider.get(), smartThingsUseCaseProvider.get(), cldThirdPartyUseCaseProvider.get(), demoRepositoryProvider.get());
  }

  public static TVViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<SmartThingsUseCase> smartThingsUseCaseProvider,
      Provider<CldThirdPartyUseCase> cldThirdPartyUseCaseProvider,
      Provider<DemoRepository> demoRepositoryProvider) {
    return new TVViewModel_Factory(managerProvider, smartThingsUseCaseProvider, cldThirdPartyUseCaseProvider, demoRepositoryProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold the dependencies.
   */
  public static TVViewModel newInstance(HomeManager manager, SmartThingsUseCase stuc,
      CldThirdPartyUseCase ctpuc, DemoRepository repository) {
    return new TVViewModel(manager, stuc, ctpuc, repository);
  }
}
