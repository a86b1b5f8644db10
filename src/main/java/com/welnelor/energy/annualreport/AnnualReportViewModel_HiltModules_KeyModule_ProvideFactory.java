/*
 * Wraps KeyModule.provide for AnnualReportViewModel as a stateless Dagger Factory of String,
 * reused through one lazily created instance.
 */
package com.welnelor.energy.annualreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnualReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnnualReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the provided key is ever null.
    return Preconditions.checkNotNullFromProvides(AnnualReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first touches the holder class, and the JVM runs that initialization
     * once.
     */
    private static final AnnualReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnualReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
