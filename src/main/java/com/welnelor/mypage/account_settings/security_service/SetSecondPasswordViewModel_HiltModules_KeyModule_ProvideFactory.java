/*
 * Offers KeyModule.provide for SetSecondPasswordViewModel as a stateless Dagger Factory of String.
 */
package com.welnelor.mypage.account_settings.security_service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetSecondPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetSecondPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers get the same instance, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides raises an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SetSecondPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetSecondPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetSecondPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
