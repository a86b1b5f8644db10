/*
 * Hands Dagger the version-name String from BuildConfigModule, asking the module again on every
 * get call rather than caching the result.
 */
package com.welnelor.qonnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideVersionNameFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideVersionNameFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideVersionName(module);
  }

  public static BuildConfigModule_ProvideVersionNameFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideVersionNameFactory(module);
  }

  /**
   * checkNotNullFromProvides throws on a null result, so a version name obtained through this
   * method is never null.
   */
  public static String provideVersionName(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVersionName());
  }
}
