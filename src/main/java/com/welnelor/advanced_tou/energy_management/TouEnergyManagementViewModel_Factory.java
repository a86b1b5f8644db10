/*
 * Builds TouEnergyManagementViewModel instances for Dagger from four providers: a
 * CldAdvancedTouRepository, a CloudSystemSettingUseCase, a HomeManager and a CldDeviceUseCase.
 * Each get call reads every provider once and passes the four values to newInstance, which calls
 * the view model constructor. The providers are stored unchanged at construction, so whether calls
 * share dependencies depends on how those providers are scoped.
 */
package com.welnelor.advanced_tou.energy_management;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.CldAdvancedTouRepository;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;
import com.welnelor.domain.usecase.cloud.CloudSystemSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouEnergyManagementViewModel_Factory implements Factory<TouEnergyManagementViewModel> {
  private final Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider;

  private final Provider<CloudSystemSettingUseCase> settingUseCaseProvider;

  private final Provider<HomeManager> managerProvider;

  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  public TouEnergyManagementViewModel_Factory(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider,
      Provider<CloudSystemSettingUseCase> settingUseCaseProvider,
      Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    this.advancedTouRepositoryProvider = advancedTouRepositoryProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.managerProvider = managerProvider;
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
  }

  @Override
  public TouEnergyManagementViewModel get() {
    // The providers are read in the constructor's parameter order, and every call builds a new
    // view model, so any reuse of one instance is left to the caller.
    return newInstance(advancedTouRepositoryProvider.get(), settingUseCaseProvider.get(), managerProvider.get(), cldDeviceUseCaseProvider.get());
  }

  /**
   * A static path to a factory that is equivalent to the constructor, taking the same four
   * providers in the same order.
   */
  public static TouEnergyManagementViewModel_Factory create(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider,
      Provider<CloudSystemSettingUseCase> settingUseCaseProvider,
      Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    return new TouEnergyManagementViewModel_Factory(advancedTouRepositoryProvider, settingUseCaseProvider, managerProvider, cldDeviceUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static TouEnergyManagementViewModel newInstance(
      CldAdvancedTouRepository advancedTouRepository, CloudSystemSettingUseCase settingUseCase,
      HomeManager manager, CldDeviceUseCase cldDeviceUseCase) {
    return new TouEnergyManagementViewModel(advancedTouRepository, settingUseCase, manager, cldDeviceUseCase);
  }
}
