/*
 * Builds TouPresetTimeTableViewModel objects for Dagger, passing each one a
 * CldAdvancedTouRepository. The factory keeps a Provider, not a repository. Each get() asks that
 * provider for a repository and hands it to the view model's constructor through newInstance().
 */
package com.welnelor.advanced_tou.preset.time_table;

import com.welnelor.domain.repository.CldAdvancedTouRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouPresetTimeTableViewModel_Factory implements Factory<TouPresetTimeTableViewModel> {
  /**
   * Resolution is deferred until get(); whether two get() calls receive the same repository
   * depends on how the provider is scoped.
   */
  private final Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider;

  public TouPresetTimeTableViewModel_Factory(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider) {
    this.advancedTouRepositoryProvider = advancedTouRepositoryProvider;
  }

  @Override
  public TouPresetTimeTableViewModel get() {
    return newInstance(advancedTouRepositoryProvider.get());
  }

  /**
   * Unlike the no-argument factories, this one carries state, so create() makes a new factory per
   * call.
   */
  public static TouPresetTimeTableViewModel_Factory create(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider) {
    return new TouPresetTimeTableViewModel_Factory(advancedTouRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no Provider.
   */
  public static TouPresetTimeTableViewModel newInstance(
      CldAdvancedTouRepository advancedTouRepository) {
    return new TouPresetTimeTableViewModel(advancedTouRepository);
  }
}
