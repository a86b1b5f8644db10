/*
 * Hands Dagger the version code from BuildConfigModule, boxing the module's int into the Integer
 * that the Factory interface returns; it needs no Context and calls the module again on every get.
 */
package com.welnelor.qonnect;

import dagger.internal.Factory;

public final class BuildConfigModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideVersionCodeFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideVersionCode(module);
  }

  public static BuildConfigModule_ProvideVersionCodeFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideVersionCodeFactory(module);
  }

  /**
   * Returns a primitive, so unlike the String factories there is no null check.
   */
  public static int provideVersionCode(BuildConfigModule instance) {
    return instance.provideVersionCode();
  }
}
