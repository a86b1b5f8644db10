/*
 * Hands Dagger the DevModeViewModel key string as a Factory. create always returns one shared
 * instance. get and provide both return KeyModule.provide's value, and checkNotNullFromProvides
 * throws if that value is null.
 */
package com.welnelor.mypage.dev_mode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DevModeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the singleton is created
   * lazily and only once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DevModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
