/*
 * Builds TouEditPresetViewModel for Dagger from one CldAdvancedTouRepository provider. The
 * provider is stored at construction and read on each get, and the repository goes to newInstance,
 * which calls the constructor. The static create offers the same result as the constructor.
 */
package com.welnelor.advanced_tou.preset.edit;

import com.welnelor.domain.repository.CldAdvancedTouRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouEditPresetViewModel_Factory implements Factory<TouEditPresetViewModel> {
  private final Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider;

  public TouEditPresetViewModel_Factory(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider) {
    this.advancedTouRepositoryProvider = advancedTouRepositoryProvider;
  }

  @Override
  public TouEditPresetViewModel get() {
    // A new view model is produced on each call, while sharing of the repository depends on the
    // provider's scope.
    return newInstance(advancedTouRepositoryProvider.get());
  }

  public static TouEditPresetViewModel_Factory create(
      Provider<CldAdvancedTouRepository> advancedTouRepositoryProvider) {
    return new TouEditPresetViewModel_Factory(advancedTouRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, bypassing the provider.
   */
  public static TouEditPresetViewModel newInstance(
      CldAdvancedTouRepository advancedTouRepository) {
    return new TouEditPresetViewModel(advancedTouRepository);
  }
}
