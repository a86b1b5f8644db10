/*
 * Supplies a String to Dagger by calling BuildConfigModule.provideMSKey with a Context that the
 * context provider yields on each get. Both get and the static provideMSKey go through the same
 * method, so the null check applies either way.
 */
package com.welnelor.qonnect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildConfigModule_ProvideMSKeyFactory implements Factory<String> {
  private final BuildConfigModule module;

  private final Provider<Context> contextProvider;

  public BuildConfigModule_ProvideMSKeyFactory(BuildConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideMSKey(module, contextProvider.get());
  }

  public static BuildConfigModule_ProvideMSKeyFactory create(BuildConfigModule module,
      Provider<Context> contextProvider) {
    return new BuildConfigModule_ProvideMSKeyFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a null key fails here rather
   * than reaching the code that injects it.
   */
  public static String provideMSKey(BuildConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMSKey(context));
  }
}
