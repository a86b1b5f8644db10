/*
 * Wraps KeyModule.provide as a Dagger Factory of String, so the family sharing view model's key
 * can be supplied to the key set.
 */
package com.welnelor.mypage.account_settings.family_sharing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamilySharingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FamilySharingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance is returned to every caller. It is built lazily when InstanceHolder first
    // loads, and the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FamilySharingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FamilySharingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FamilySharingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
