/*
 * Supplies the RootViewModel key string through one shared factory instance.
 */
package com.welnelor.qonnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the instance held by InstanceHolder, which the JVM creates on first access to that
   * holder class, so create never allocates a new factory.
   */
  public static RootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide and throws if it returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RootViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
