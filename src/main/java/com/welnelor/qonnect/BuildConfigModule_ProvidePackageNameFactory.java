/*
 * Hands Dagger the package-name String from BuildConfigModule; get delegates to the static
 * providePackageName so the module call and its null check sit in one place.
 */
package com.welnelor.qonnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvidePackageNameFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvidePackageNameFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePackageName(module);
  }

  public static BuildConfigModule_ProvidePackageNameFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvidePackageNameFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw instead of passing null on.
   */
  public static String providePackageName(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageName());
  }
}
