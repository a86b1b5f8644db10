/*
 * Serves the AccountInfoTelephoneViewModel key string as a Dagger Factory<String>. Both get and
 * the static provide call KeyModule.provide and hand back its result once checkNotNullFromProvides
 * confirms it is not null. The create method always returns the same stateless instance from the
 * nested holder.
 */
package com.welnelor.mypage.account_settings.account_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInfoTelephoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountInfoTelephoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountInfoTelephoneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so exactly one factory
   * object exists.
   */
  private static final class InstanceHolder {
    private static final AccountInfoTelephoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInfoTelephoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
