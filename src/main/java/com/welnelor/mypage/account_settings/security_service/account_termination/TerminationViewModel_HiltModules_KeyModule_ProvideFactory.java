/*
 * Provides KeyModule.provide for TerminationViewModel as a stateless Dagger Factory of String.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TerminationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, built lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TerminationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TerminationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TerminationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
