/*
 * Presents the AccountInfoNameViewModel key string as a Dagger Factory<String>. The get method and
 * the static provide both delegate to KeyModule.provide, with checkNotNullFromProvides throwing on
 * null. The create method returns a single shared instance, which is safe to reuse because the
 * class holds no state.
 */
package com.welnelor.mypage.account_settings.account_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInfoNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountInfoNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountInfoNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder lazily on the first create call, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final AccountInfoNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInfoNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
