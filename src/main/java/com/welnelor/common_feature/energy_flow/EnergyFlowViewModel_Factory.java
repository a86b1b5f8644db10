/*
 * Assembles EnergyFlowViewModel for Dagger from four use cases (report, storm cover, weather,
 * device) and a RealtimeRepository. The constructor stores only providers, and no dependency is
 * resolved until get. get pulls all five and passes them in a fixed order to newInstance, the only
 * caller of the view model's constructor here. create offers the same wiring statically.
 */
package com.welnelor.common_feature.energy_flow;

import com.welnelor.common_feature.domain.repository.RealtimeRepository;
import com.welnelor.common_feature.domain.usecase.DeviceUseCase;
import com.welnelor.common_feature.domain.usecase.ReportUseCase;
import com.welnelor.common_feature.domain.usecase.StormCoverUseCase;
import com.welnelor.common_feature.domain.usecase.WeatherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyFlowViewModel_Factory implements Factory<EnergyFlowViewModel> {
  /**
   * There is one provider per constructor argument, and each is queried once per get.
   */
  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<StormCoverUseCase> stormCoverUseCaseProvider;

  private final Provider<WeatherUseCase> weatherUseCaseProvider;

  private final Provider<DeviceUseCase> deviceUseCaseProvider;

  private final Provider<RealtimeRepository> realtimeRepositoryProvider;

  public EnergyFlowViewModel_Factory(Provider<ReportUseCase> reportUseCaseProvider,
      Provider<StormCoverUseCase> stormCoverUseCaseProvider,
      Provider<WeatherUseCase> weatherUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider) {
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.stormCoverUseCaseProvider = stormCoverUseCaseProvider;
    this.weatherUseCaseProvider = weatherUseCaseProvider;
    this.deviceUseCaseProvider = deviceUseCaseProvider;
    this.realtimeRepositoryProvider = realtimeRepositoryProvider;
  }

  @Override
  public EnergyFlowViewModel get() {
    // Java evaluates these arguments left to right, so the report provider is called first and the
    // realtime repository provider last. If any provider throws, the providers after it are not
    // called and no view model is built.
    return newInstance(reportUseCaseProvider.get(), stormCoverUseCaseProvider.get(), weatherUseCaseProvider.get(), deviceUseCaseProvider.get(), realtimeRepositoryProvider.get());
  }

  public static EnergyFlowViewModel_Factory create(Provider<ReportUseCase> reportUseCaseProvider,
      Provider<StormCoverUseCase> stormCoverUseCaseProvider,
      Provider<WeatherUseCase> weatherUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider) {
    return new EnergyFlowViewModel_Factory(reportUseCaseProvider, stormCoverUseCaseProvider, weatherUseCaseProvider, deviceUseCaseProvider, realtimeRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model directly, without
   * going through the providers.
   */
  public static EnergyFlowViewModel newInstance(ReportUseCase reportUseCase,
      StormCoverUseCase stormCoverUseCase, WeatherUseCase weatherUseCase,
      DeviceUseCase deviceUseCase, RealtimeRepository realtimeRepository) {
    return new EnergyFlowViewModel(reportUseCase, stormCoverUseCase, weatherUseCase, deviceUseCase, realtimeRepository);
  }
}
