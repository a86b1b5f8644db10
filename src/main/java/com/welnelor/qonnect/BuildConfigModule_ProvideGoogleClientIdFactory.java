/*
 * Supplies the Google client ID string to Dagger. Each get() pulls a Context from the injected
 * provider and passes it, together with the held module, to the static provideGoogleClientId,
 * which throws if the module returns null. The static form lets a caller pass a Context directly
 * without building a factory.
 */
package com.welnelor.qonnect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildConfigModule_ProvideGoogleClientIdFactory implements Factory<String> {
  private final BuildConfigModule module;

  private final Provider<Context> contextProvider;

  public BuildConfigModule_ProvideGoogleClientIdFactory(BuildConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideGoogleClientId(module, contextProvider.get());
  }

  public static BuildConfigModule_ProvideGoogleClientIdFactory create(BuildConfigModule module,
      Provider<Context> contextProvider) {
    return new BuildConfigModule_ProvideGoogleClientIdFactory(module, contextProvider);
  }

  public static String provideGoogleClientId(BuildConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleClientId(context));
  }
}
