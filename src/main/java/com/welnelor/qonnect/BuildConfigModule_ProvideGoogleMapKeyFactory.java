/*
 * Follows the same pattern as the client-ID factory, but for the Google Maps key. Each get()
 * fetches a Context from contextProvider and hands it with the module to provideGoogleMapKey. That
 * method's null check turns a null from the module into an exception instead of an injected null.
 */
package com.welnelor.qonnect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuildConfigModule_ProvideGoogleMapKeyFactory implements Factory<String> {
  private final BuildConfigModule module;

  private final Provider<Context> contextProvider;

  public BuildConfigModule_ProvideGoogleMapKeyFactory(BuildConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideGoogleMapKey(module, contextProvider.get());
  }

  public static BuildConfigModule_ProvideGoogleMapKeyFactory create(BuildConfigModule module,
      Provider<Context> contextProvider) {
    return new BuildConfigModule_ProvideGoogleMapKeyFactory(module, contextProvider);
  }

  public static String provideGoogleMapKey(BuildConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapKey(context));
  }
}
