/*
 * Supplies an Integer to Dagger by asking a BuildConfigModule for it, with a Context that the
 * context provider yields on each get call. The static create and provideMSJson helpers let
 * callers either build the factory or run the module method directly without a factory instance.
 */
package com.welnelor.qonnect;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildConfigModule_ProvideMSJsonFactory implements Factory<Integer> {
  private final BuildConfigModule module;

  private final Provider<Context> contextProvider;

  public BuildConfigModule_ProvideMSJsonFactory(BuildConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideMSJson(module, contextProvider.get());
  }

  public static BuildConfigModule_ProvideMSJsonFactory create(BuildConfigModule module,
      Provider<Context> contextProvider) {
    return new BuildConfigModule_ProvideMSJsonFactory(module, contextProvider);
  }

  /**
   * The module returns a primitive int, which get boxes into an Integer, so no null check is
   * needed here.
   */
  public static int provideMSJson(BuildConfigModule instance, Context context) {
    return instance.provideMSJson(context);
  }
}
