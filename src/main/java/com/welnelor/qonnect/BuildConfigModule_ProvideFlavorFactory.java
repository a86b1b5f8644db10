/*
 * Adapts BuildConfigModule.provideFlavor() to Dagger's Factory so components can obtain the flavor
 * string; get() delegates to the static provideFlavor, which throws rather than return null.
 */
package com.welnelor.qonnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvideFlavorFactory implements Factory<String> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideFlavorFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideFlavor(module);
  }

  public static BuildConfigModule_ProvideFlavorFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideFlavorFactory(module);
  }

  public static String provideFlavor(BuildConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlavor());
  }
}
