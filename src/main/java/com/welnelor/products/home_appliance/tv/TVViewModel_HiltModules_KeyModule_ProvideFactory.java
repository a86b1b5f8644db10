/*
 * Supplies the TVViewModel key string through one shared factory instance; get and provide both
 * delegate to KeyModule.provide and check that the result is not null.
 */
package com.welnelor.products.home_appliance.tv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TVViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TVViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays creating the single instance until create first runs, relying on
   * class-initialization thread safety.
   */
  private static final class InstanceHolder {
    private static final TVViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TVViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
