/*
 * Creates TouEditScheduleInfoViewModel objects for Dagger from a repository provider and a
 * HomeManager provider. get() reads both providers and hands the results to newInstance, which
 * calls the two-argument constructor. Callers that already hold both objects can call newInstance
 * directly.
 */
package com.welnelor.advanced_tou.schedule.edit;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.CldAdvancedTouRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouEditScheduleInfoViewModel_Factory implements Factory<TouEditScheduleInfoViewModel> {
  private final Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider;

  private final Provider<HomeManager> managerProvider;

  public TouEditScheduleInfoViewModel_Factory(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider,
      Provider<HomeManager> managerProvider) {
    this.advancedTouRepositoryProvider = advancedTouRepositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TouEditScheduleInfoViewModel get() {
    // Both providers are asked again on every call, so whether two view models share one
    // repository or manager depends on how those providers are scoped. The argument order must
    // match the constructor: repository first, then manager.
    return newInstance(advancedTouRepositoryProvider.get(), managerProvider.get());
  }

  public static TouEditScheduleInfoViewModel_Factory create(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider,
      Provider<HomeManager> managerProvider) {
    return new TouEditScheduleInfoViewModel_Factory(advancedTouRepositoryProvider, managerProvider);
  }

  public static TouEditScheduleInfoViewModel newInstance(
      CldAdvancedTouRepository advancedTouRepository, HomeManager manager) {
    return new TouEditScheduleInfoViewModel(advancedTouRepository, manager);
  }
}
