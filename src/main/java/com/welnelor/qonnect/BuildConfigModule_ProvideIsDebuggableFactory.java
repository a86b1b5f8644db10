/*
 * Wraps BuildConfigModule.provideIsDebuggable() as a Factory<Boolean>. The static method returns a
 * primitive boolean, which get() autoboxes, so unlike the String factories no null check applies.
 */
package com.welnelor.qonnect;

import dagger.internal.Factory;

public final class BuildConfigModule_ProvideIsDebuggableFactory implements Factory<Boolean> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideIsDebuggableFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsDebuggable(module);
  }

  public static BuildConfigModule_ProvideIsDebuggableFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideIsDebuggableFactory(module);
  }

  public static boolean provideIsDebuggable(BuildConfigModule instance) {
    return instance.provideIsDebuggable();
  }
}
