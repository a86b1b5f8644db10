/*
 * Exposes KeyModule.provide for AgreementsViewModel as a Dagger Factory of String.
 */
package com.welnelor.mypage.account_settings.security_service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one lazily created instance held by InstanceHolder, since the factory has no
    // state that could differ between callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null.
    return Preconditions.checkNotNullFromProvides(AgreementsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
