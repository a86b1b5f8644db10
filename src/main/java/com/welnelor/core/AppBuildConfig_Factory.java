/*
 * Builds AppBuildConfig for Dagger from nine separately provided values: version code and name,
 * package name, a debuggable flag, googleClientId, googleMapKey, flavor, msKey and
 * msAuthJsonResourceId. The constructor only stores the providers. get resolves all of them
 * together and hands the results to newInstance in declaration order. create is the static
 * counterpart of the constructor.
 */
package com.welnelor.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBuildConfig_Factory implements Factory<AppBuildConfig> {
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> packageNameProvider;

  private final Provider<Boolean> isDebuggableProvider;

  private final Provider<String> googleClientIdProvider;

  private final Provider<String> googleMapKeyProvider;

  private final Provider<String> flavorProvider;

  private final Provider<String> msKeyProvider;

  private final Provider<Integer> msAuthJsonResourceIdProvider;

  public AppBuildConfig_Factory(Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider, Provider<String> packageNameProvider,
      Provider<Boolean> isDebuggableProvider, Provider<String> googleClientIdProvider,
      Provider<String> googleMapKeyProvider, Provider<String> flavorProvider,
      Provider<String> msKeyProvider, Provider<Integer> msAuthJsonResourceIdProvider) {
    this.versionCodeProvider = versionCodeProvider;
    this.versionNameProvider = versionNameProvider;
    this.packageNameProvider = packageNameProvider;
    this.isDebuggableProvider = isDebuggableProvider;
    this.googleClientIdProvider = googleClientIdProvider;
    this.googleMapKeyProvider = googleMapKeyProvider;
    this.flavorProvider = flavorProvider;
    this.msKeyProvider = msKeyProvider;
    this.msAuthJsonResourceIdProvider = msAuthJsonResourceIdProvider;
  }

  @Override
  public AppBuildConfig get() {
    // The Integer and Boolean results are auto-unboxed for newInstance's int and boolean
    // parameters, so a null from versionCodeProvider, isDebuggableProvider or
    // msAuthJsonResourceIdProvider throws NullPointerException here. Arguments are evaluated left
    // to right, so a failing provider stops the ones after it from being called.
    return newInstance(versionCodeProvider.get(), versionNameProvider.get(), packageNameProvider.get(), isDebuggableProvider.get(), googleClientIdProvider.get(), googleMapKeyProvider.get(), flavorProvider.get(), msKeyProvider.get(), msAuthJsonResourceIdProvider.get());
  }

  public static AppBuildConfig_Factory create(Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider, Provider<String> packageNameProvider,
      Provider<Boolean> isDebuggableProvider, Provider<String> googleClientIdProvider,
      Provider<String> googleMapKeyProvider, Provider<String> flavorProvider,
      Provider<String> msKeyProvider, Provider<Integer> msAuthJsonResourceIdProvider) {
    return new AppBuildConfig_Factory(versionCodeProvider, versionNameProvider, packageNameProvider, isDebuggableProvider, googleClientIdProvider, googleMapKeyProvider, flavorProvider, msKeyProvider, msAuthJsonResourceIdProvider);
  }

  /**
   * The version code, flag and resource id are primitives, so a caller passing values directly
   * cannot supply null for them; the five String values get no such check here.
   */
  public static AppBuildConfig newInstance(int versionCode, String versionName,
      String packageName, boolean isDebuggable, String googleClientId, String googleMapKey,
      String flavor, String msKey, int msAuthJsonResourceId) {
    return new AppBuildConfig(versionCode, versionName, packageName, isDebuggable, googleClientId, googleMapKey, flavor, msKey, msAuthJsonResourceId);
  }
}
