/*
 * Builds TouAddPresetViewModel for Dagger from two providers, a CldAdvancedTouRepository and a
 * HomeManager. get pulls one value from each provider on every call and passes them to
 * newInstance, which invokes the constructor. As a result, each call returns a distinct view
 * model.
 */
package com.welnelor.advanced_tou.preset.add;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.CldAdvancedTouRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouAddPresetViewModel_Factory implements Factory<TouAddPresetViewModel> {
  private final Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider;

  private final Provider<HomeManager> managerProvider;

  public TouAddPresetViewModel_Factory(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider,
      Provider<HomeManager> managerProvider) {
    this.advancedTouRepositoryProvider = advancedTouRepositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TouAddPresetViewModel get() {
    // The repository comes first and the manager second, matching the constructor; because the two
    // types differ, swapping them fails to compile.
    return newInstance(advancedTouRepositoryProvider.get(), managerProvider.get());
  }

  public static TouAddPresetViewModel_Factory create(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider,
      Provider<HomeManager> managerProvider) {
    return new TouAddPresetViewModel_Factory(advancedTouRepositoryProvider, managerProvider);
  }

  /**
   * A direct construction path for callers that already hold both dependencies, without going
   * through providers.
   */
  public static TouAddPresetViewModel newInstance(CldAdvancedTouRepository advancedTouRepository,
      HomeManager manager) {
    return new TouAddPresetViewModel(advancedTouRepository, manager);
  }
}
