/*
 * Wraps KeyModule.provide as a Dagger factory for the SignUpInputViewModel key string, checking
 * the result for null on both get and provide.
 */
package com.welnelor.signup.input;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignUpInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one lazily created instance is shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignUpInputViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignUpInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
