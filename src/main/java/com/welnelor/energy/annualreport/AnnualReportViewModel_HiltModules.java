/*
 * Registers AnnualReportViewModel with Hilt. BindsModule places it in a map of ViewModel and
 * KeyModule adds its key to a set, both using the fully qualified class name.
 */
package com.welnelor.energy.annualreport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnnualReportViewModel_HiltModules {
  private AnnualReportViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.energy.annualreport.AnnualReportViewModel")
    public abstract ViewModel binds(AnnualReportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds above.
      return "com.welnelor.energy.annualreport.AnnualReportViewModel";
    }
  }
}
