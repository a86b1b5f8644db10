/*
 * Builds AnnualReportViewModel instances for Dagger from a cloud repository Provider and a home
 * manager Provider. Each get() resolves both providers at that moment and passes them to
 * newInstance, which runs the constructor. create only stores the providers.
 */
package com.welnelor.energy.annualreport;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualReportViewModel_Factory implements Factory<AnnualReportViewModel> {
  private final Provider<CloudRepository> cldRepositoryProvider;

  private final Provider<HomeManager> homeManagerProvider;

  public AnnualReportViewModel_Factory(Provider<CloudRepository> cldRepositoryProvider,
      Provider<HomeManager> homeManagerProvider) {
    this.cldRepositoryProvider = cldRepositoryProvider;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public AnnualReportViewModel get() {
    // Argument order follows the constructor: repository first, home manager second.
    return newInstance(cldRepositoryProvider.get(), homeManagerProvider.get());
  }

  public static AnnualReportViewModel_Factory create(Provider<CloudRepository> cldRepositoryProvider,
      Provider<HomeManager> homeManagerProvider) {
    return new AnnualReportViewModel_Factory(cldRepositoryProvider, homeManagerProvider);
  }

  public static AnnualReportViewModel newInstance(CloudRepository cldRepository,
      HomeManager homeManager) {
    return new AnnualReportViewModel(cldRepository, homeManager);
  }
}
