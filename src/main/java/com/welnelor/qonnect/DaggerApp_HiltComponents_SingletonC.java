/*
 * Wires the app's object graph with Dagger and Hilt. A builder creates the singleton component,
 * which hands out nested builders for the activity-retained, activity, fragment, view, view-model
 * and service components, and each child keeps references to its parents. Every binding is reached
 * through a SwitchingProvider whose integer id selects a constructor call in a switch, so nothing
 * is built until some provider's get() runs. Singleton bindings are wrapped in DoubleCheck, so the
 * first object is cached and reused. View-model providers are not wrapped, and each request builds
 * a new view model, looked up by fully qualified class name in a map.
 */
package com.welnelor.qonnect;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel;
import com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel;
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel;
import com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel;
import com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel;
import com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel;
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel;
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.schedule.add.TouAddScheduleViewModel;
import com.welnelor.advanced_tou.schedule.add.TouAddScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel;
import com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel;
import com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel;
import com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.common_feature.data.module.CloudApiModule;
import com.welnelor.common_feature.data.module.CloudApiModule_ProvideCloudHttpClientFactory;
import com.welnelor.common_feature.data.module.CloudApiModule_ProvideWebSocketClientFactory;
import com.welnelor.common_feature.data.module.HiltWrapper_CloudApiModule;
import com.welnelor.common_feature.data.remote.api.CloudApi;
import com.welnelor.common_feature.data.remote.realtime.RealTimeWebSocketService;
import com.welnelor.common_feature.data.repository.CloudRepositoryImpl;
import com.welnelor.common_feature.data.repository.RealTimeRepositoryImpl;
import com.welnelor.common_feature.data.repository.RemoteConfigRepositoryImpl;
import com.welnelor.common_feature.domain.repository.CloudRepository;
import com.welnelor.common_feature.domain.repository.RealtimeRepository;
import com.welnelor.common_feature.domain.repository.RemoteConfigRepository;
import com.welnelor.common_feature.domain.usecase.DeviceUseCase;
import com.welnelor.common_feature.domain.usecase.RemoteConfigUseCase;
import com.welnelor.common_feature.domain.usecase.ReportUseCase;
import com.welnelor.common_feature.domain.usecase.StormCoverUseCase;
import com.welnelor.common_feature.domain.usecase.WeatherUseCase;
import com.welnelor.common_feature.energy_flow.EnergyFlowViewModel;
import com.welnelor.common_feature.energy_flow.EnergyFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.core.AppBuildConfig;
import com.welnelor.core.util.NetworkUtil;
import com.welnelor.data.local.DataStoreManager;
import com.welnelor.data.module.CldThirdPartyApiModule;
import com.welnelor.data.module.CldThirdPartyApiModule_ProvideCldThirdPartyApiService$data_releaseFactory;
import com.welnelor.data.module.CldThirdPartyApiModule_ProvideCloudOkHttpClientFactory;
import com.welnelor.data.module.CldThirdPartyApiModule_ProvideCloudRetrofitFactory;
import com.welnelor.data.module.CldThirdPartyInterceptor;
import com.welnelor.data.module.CloudApiModule_ProvideCloudApiService$data_releaseFactory;
import com.welnelor.data.module.CloudApiModule_ProvideCloudOkHttpClientFactory;
import com.welnelor.data.module.CloudApiModule_ProvideCloudRetrofitFactory;
import com.welnelor.data.module.CloudInterceptor;
import com.welnelor.data.module.HiltWrapper_CldThirdPartyApiModule;
import com.welnelor.data.module.HiltWrapper_RepositoryModule;
import com.welnelor.data.module.RepositoryModule;
import com.welnelor.data.module.RepositoryModule_BindAdvancedTouRepository$data_releaseFactory;
import com.welnelor.data.module.RepositoryModule_ProvideCldThirdPartyRepository$data_releaseFactory;
import com.welnelor.data.module.RepositoryModule_ProvideCloudRepository$data_releaseFactory;
import com.welnelor.data.module.RepositoryModule_ProvideDummyRepository$data_releaseFactory;
import com.welnelor.data.module.RepositoryModule_ProvideEmbeddedRepository$data_releaseFactory;
import com.welnelor.data.module.RepositoryModule_ProvideLocalRepository$data_releaseFactory;
import com.welnelor.data.remote.service.CloudApiService;
import com.welnelor.data.remote.service.EmbApiService;
import com.welnelor.device_connect.wifi.configuration.FoxWifiConfiguration;
import com.welnelor.domain.manager.EmbNetworkManager;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.manager.MSLoginManagerInterface;
import com.welnelor.domain.repository.CldAdvancedTouRepository;
import com.welnelor.domain.repository.CldThirdPartyRepository;
import com.welnelor.domain.repository.DemoRepository;
import com.welnelor.domain.repository.EmbRepository;
import com.welnelor.domain.repository.LocalRepository;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;
import com.welnelor.domain.usecase.cloud.CldThirdPartyUseCase;
import com.welnelor.domain.usecase.cloud.CloudAccountUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;
import com.welnelor.domain.usecase.cloud.CloudSignInUseCse;
import com.welnelor.domain.usecase.cloud.CloudSignUpUseCase;
import com.welnelor.domain.usecase.cloud.CloudSystemSettingUseCase;
import com.welnelor.domain.usecase.embedded.EmbeddedUseCase;
import com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase;
import com.welnelor.energy.EnergyViewModel;
import com.welnelor.energy.EnergyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.energy.annualreport.AnnualReportViewModel;
import com.welnelor.energy.annualreport.AnnualReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.findaccount.FindAccountViewModel;
import com.welnelor.findaccount.FindAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.home.HomeViewModel;
import com.welnelor.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.location.LocationViewModel;
import com.welnelor.location.LocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.MyPageSharedViewModel;
import com.welnelor.mypage.MyPageSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel;
import com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel;
import com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel;
import com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel;
import com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.security_service.AgreementsViewModel;
import com.welnelor.mypage.account_settings.security_service.AgreementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel;
import com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel;
import com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel;
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel;
import com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingViewModel;
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.account_settings.wifi.util.AcWifiConfiguration;
import com.welnelor.mypage.account_settings.wifi.util.EmbWifiConnectionUtil;
import com.welnelor.mypage.account_settings.wifi.util.Gen3WifiConfiguration;
import com.welnelor.mypage.app_settings.AppSettingsViewModel;
import com.welnelor.mypage.app_settings.AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.dev_mode.DevModeViewModel;
import com.welnelor.mypage.dev_mode.DevModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.installation_settings.InstallationSettingsViewModel;
import com.welnelor.mypage.installation_settings.InstallationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.mypage.main.MyPageMainViewModel;
import com.welnelor.mypage.main.MyPageMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.ProductsViewModel;
import com.welnelor.products.ProductsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.ac_combiner.ACCombinerViewModel;
import com.welnelor.products.ac_combiner.ACCombinerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.ac_hub.ACHubViewModel;
import com.welnelor.products.ac_hub.ACHubViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.ac_module.ACModuleViewModel;
import com.welnelor.products.ac_module.ACModuleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel;
import com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.energy_management.InverterSettingViewModel;
import com.welnelor.products.energy_management.InverterSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.energy_management.settings.TouEditViewModel;
import com.welnelor.products.energy_management.settings.TouEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.energy_storage.EnergyStorageViewModel;
import com.welnelor.products.energy_storage.EnergyStorageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel;
import com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel;
import com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel;
import com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.home_appliance.HomeApplianceViewModel;
import com.welnelor.products.home_appliance.HomeApplianceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel;
import com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel;
import com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.home_appliance.smart_plug.SmartPlugViewModel;
import com.welnelor.products.home_appliance.smart_plug.SmartPlugViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.products.home_appliance.tv.TVViewModel;
import com.welnelor.products.home_appliance.tv.TVViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.signin.SignInViewModel;
import com.welnelor.signin.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.signup.SignUpViewModel;
import com.welnelor.signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.signup.agreement.SignUpAgreementViewModel;
import com.welnelor.signup.agreement.SignUpAgreementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.signup.input.SignUpInputViewModel;
import com.welnelor.signup.input.SignUpInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welnelor.splash.SplashViewModel;
import com.welnelor.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import local.room.AccountDao;
import local.room.AccountDatabase;

import manager.MSLoginManager;
import manager.MSLoginManagerInterfaceImpl;

import module.DatabaseModule;
import module.DatabaseModule_ProvideAccountDaoFactory;
import module.DatabaseModule_ProvideAccountDatabaseFactory;
import module.EmbeddedApiModule;
import module.EmbeddedApiModule_ProvideEmbeddedApiService$data_releaseFactory;
import module.EmbeddedApiModule_ProvideEmbeddedOkHttpClientFactory;
import module.EmbeddedApiModule_ProvideEmbeddedRetrofitFactory;
import module.EmbeddedInterceptor;
import module.HiltWrapper_EmbeddedApiModule;

import okhttp3.OkHttpClient;

import provider.ActivityProvider;

import remote.service.CldThirdPartyApiService;

import retrofit2.Retrofit;

/**
 * The switch statements cast every constructed object to the type parameter T, and the view-model
 * map stores typed providers through raw Provider casts; these suppressions cover those unchecked
 * and raw conversions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // The class holds only nested types and the static builder() entry point, so it is never
  // instantiated.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder with no modules set. Building two such builders yields two
  // independent SingletonCImpl graphs, each with its own DoubleCheck caches, so singletons would
  // not be shared between them.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This is the only module build() insists on; it stays null until applicationContextModule()
     * is called. Its Context feeds DataStoreManager, the account database, NetworkUtil,
     * EmbWifiConnectionUtil, MSLoginManager and the four build-config values that take a Context
     * (singleton cases 12, 13, 15 and 16).
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * This is optional: when left null, build() substitutes a default-constructed
     * BuildConfigModule. Singleton cases 8 to 16 read their version, package, flavor and key
     * values from it, and those values feed AppBuildConfig.
     */
    private BuildConfigModule buildConfigModule;

    /**
     * This is optional as well; build() creates one if none was set. It is passed, as an instance,
     * to the account database factory (case 34) and to the DAO factory in accountDao().
     */
    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException instead of clearing the field. Calling the
     * method again replaces the earlier module, and the last value set before build() wins.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * This setter follows the same rule: null is rejected, and a later call overrides an earlier
     * one. Supplying an instance here stops build() from creating the default one.
     */
    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    /**
     * Supplying a DatabaseModule here means build() keeps it instead of constructing a new one, so
     * a preconfigured module reaches the database and DAO factories.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_CldThirdPartyApiModule(
        HiltWrapper_CldThirdPartyApiModule hiltWrapper_CldThirdPartyApiModule) {
      // Only the null check runs here; the argument is dropped, so passing a configured instance
      // has no effect on the graph.
      Preconditions.checkNotNull(hiltWrapper_CldThirdPartyApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cldThirdPartyApiModule(CldThirdPartyApiModule cldThirdPartyApiModule) {
      // The third-party Retrofit, OkHttp and service bindings (singleton cases 23 to 25) are
      // produced by static factory methods that take no module instance, which is why this
      // argument is never stored.
      Preconditions.checkNotNull(cldThirdPartyApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_CloudApiModule(HiltWrapper_CloudApiModule hiltWrapper_CloudApiModule) {
      // As with the other deprecated setters, a null still throws, but a non-null argument is
      // discarded and the builder is returned unchanged.
      Preconditions.checkNotNull(hiltWrapper_CloudApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cloudApiModule(CloudApiModule cloudApiModule) {
      // This overload takes the common_feature CloudApiModule. Its HttpClient bindings (singleton
      // cases 28 and 32) come from static factory calls, so the instance passed here is not
      // needed.
      Preconditions.checkNotNull(cloudApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_CloudApiModule(
        com.welnelor.data.module.HiltWrapper_CloudApiModule hiltWrapper_CloudApiModule) {
      // This overload is the com.welnelor.data.module variant of the one above. It likewise only
      // rejects null and keeps nothing.
      Preconditions.checkNotNull(hiltWrapper_CloudApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cloudApiModule(com.welnelor.data.module.CloudApiModule cloudApiModule) {
      // This is the com.welnelor.data.module variant of cloudApiModule. The overload above takes the
      // common_feature class of the same simple name.
      Preconditions.checkNotNull(cloudApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_EmbeddedApiModule(
        HiltWrapper_EmbeddedApiModule hiltWrapper_EmbeddedApiModule) {
      // This setter rejects null and discards any other value; the embedded API bindings do not
      // need an instance of this wrapper.
      Preconditions.checkNotNull(hiltWrapper_EmbeddedApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder embeddedApiModule(EmbeddedApiModule embeddedApiModule) {
      // Embedded Retrofit, OkHttp and service objects (singleton cases 46 to 48) are made through
      // static factory methods, so no EmbeddedApiModule instance is kept.
      Preconditions.checkNotNull(embeddedApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The component answers the fragment context flag through getDisableFragmentGetContextFix in
      // SingletonCImpl, not through this module instance, so the argument is only null-checked.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_RepositoryModule(
        HiltWrapper_RepositoryModule hiltWrapper_RepositoryModule) {
      // This setter is null-checked and then ignored; the repository bindings are reached through
      // static factories on RepositoryModule.
      Preconditions.checkNotNull(hiltWrapper_RepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance was not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Every repository binding (singleton cases 2, 17, 22, 33, 42 and 45) calls a static
      // RepositoryModule factory without a module instance, so nothing is kept here.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * The required-module check runs first, so a builder without an application context module
     * throws before any default is created. For example,
     * builder().applicationContextModule(m).build() returns a SingletonCImpl holding m plus a
     * fresh BuildConfigModule and a fresh DatabaseModule.
     */
    public App_HiltComponents.SingletonC build() {
      // When the field is still null, this throws an IllegalStateException that names
      // ApplicationContextModule. The component cannot work without it, because the Context
      // underlies several singleton cases.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Filling defaults only when null lets a caller override either module while still allowing
      // the common case of setting just the context.
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The constructor only assigns provider fields, so building the component creates none of
      // the bound objects; each is made on its first get().
      return new SingletonCImpl(applicationContextModule, buildConfigModule, databaseModule);
    }
  }

  // Builds the view component for a View that lives inside a fragment. It carries all four
  // ancestor components so the child can reach any of them, and build() refuses to run until a
  // View has been supplied.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View throws immediately, and a second call replaces the first View.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Calling build() without first calling view() throws IllegalStateException naming View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Keeps references to the singleton and fragment components and declares no bindings or
  // injection methods of its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Builds a fragment component under a given activity. The parent references come from
  // ActivityCImpl.fragmentComponentBuilder, and the Fragment must be set before build().
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here, so build() can only see a Fragment that was really provided.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // If fragment() was never called, this throws IllegalStateException naming Fragment, and no
      // FragmentCImpl is created.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // A per-fragment component that forwards view-model factory requests to its activity and can
  // spawn view components for views inside the fragment.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The self reference is handed to ViewWithFragmentCBuilder so that child views can reach this
     * fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so a fragment's view models come from the same key set and
     * view-model map as the activity's. Each call still yields a new factory with its own
     * ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment along with all of its ancestors, so views inside the fragment see the
      // whole chain of parent components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builds a view component for a View attached directly to an activity; unlike
  // ViewWithFragmentCBuilder, it carries no fragment component.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected, and the last View set before build() is the one used.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Calling build() without a View throws IllegalStateException naming View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Keeps only the singleton reference and declares no bindings or injection methods.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Builds the per-activity component from the singleton and the activity-retained component; an
  // Activity must be set first.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity throws NullPointerException here rather than failing later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // If activity() was never called, this throws IllegalStateException naming Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // A per-activity component that injects RootActivity, supplies the Hilt view-model factory, and
  // creates fragment and view component builders that reference this activity.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The self reference is passed to the fragment and view builders so their components can reach
     * this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectRootActivity(RootActivity rootActivity) {
      // Delegates to the private helper, which returns the injected instance; this override
      // discards that return value.
      injectRootActivity2(rootActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new factory that pairs the key set from getViewModelKeys with a fresh
      // ViewModelCBuilder. Every view model created through it therefore gets its own
      // ViewModelCImpl built from the shared singleton and retained components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The list is sorted by simple class name in the same order as the view-model map and the
      // SwitchingProvider ids 0 to 53. Adding a view model means adding it here, in the map, in a
      // provider field, and in a new switch case.
      return ImmutableSet.<String>of(ACCombinerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ACHubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ACModuleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ACStormCoverSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AccountInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AccountInfoNameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AccountInfoTelephoneViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AgreementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AirConditionerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AnnualReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BatteryProductInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BatterySettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DevModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnergyFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnergyStorageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnergyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FamilySharingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FindAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HeatPumpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeApplianceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InstallationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InverterProductInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InverterSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyPageMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyPageSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RootViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SetSecondPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpAgreementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpInputViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SmartPlugViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TVViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TerminationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouAddPresetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouAddScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouDeleteScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouEditPresetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouEditScheduleInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouEnergyManagementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouPresetSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouPresetSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouPresetTimeTableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouScheduleSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TouScheduleTimeTableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WifiInternetConnectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // This returns a new builder on every call, so callers never share view-model component
      // state.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes the retained component and this activity, so fragments can reach both as well as
      // the singleton.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get a component that knows this activity and its
      // retained parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets RootActivity's activityProvider member through the members injector. The value comes
     * from the singleton's cached ActivityProvider (case 0), which MSLoginManager also receives in
     * case 37, so every injected RootActivity and the login manager share one ActivityProvider.
     */
    private RootActivity injectRootActivity2(RootActivity instance) {
      RootActivity_MembersInjector.injectActivityProvider(instance, singletonCImpl.activityProvider.get());
      return instance;
    }
  }

  // Gathers the SavedStateHandle and ViewModelLifecycle for one view-model component. Both are
  // required, and build() checks each in turn.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws here, and a second call replaces the handle set earlier.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // This setter has the same rules as savedStateHandle(): null throws, and the last value set
      // wins.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The handle is checked before the lifecycle, so a builder missing both reports
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // A per-view-model component whose provider fields produce each view model from singleton
  // bindings. None of its providers is wrapped in DoubleCheck, so each get() constructs a new view
  // model.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * There is one provider field per view model. The id given to its SwitchingProvider in
     * initialize selects the switch case that constructs it.
     */
    private Provider<ACCombinerViewModel> aCCombinerViewModelProvider;

    private Provider<ACHubViewModel> aCHubViewModelProvider;

    private Provider<ACModuleViewModel> aCModuleViewModelProvider;

    private Provider<ACStormCoverSettingViewModel> aCStormCoverSettingViewModelProvider;

    private Provider<AccountInfoEmailViewModel> accountInfoEmailViewModelProvider;

    private Provider<AccountInfoNameViewModel> accountInfoNameViewModelProvider;

    private Provider<AccountInfoTelephoneViewModel> accountInfoTelephoneViewModelProvider;

    private Provider<AgreementsViewModel> agreementsViewModelProvider;

    private Provider<AirConditionerViewModel> airConditionerViewModelProvider;

    private Provider<AnnualReportViewModel> annualReportViewModelProvider;

    private Provider<AppSettingsViewModel> appSettingsViewModelProvider;

    private Provider<BatteryProductInfoViewModel> batteryProductInfoViewModelProvider;

    private Provider<BatterySettingViewModel> batterySettingViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<DevModeViewModel> devModeViewModelProvider;

    private Provider<EnergyFlowViewModel> energyFlowViewModelProvider;

    private Provider<EnergyStorageViewModel> energyStorageViewModelProvider;

    private Provider<EnergyViewModel> energyViewModelProvider;

    private Provider<FamilySharingViewModel> familySharingViewModelProvider;

    private Provider<FindAccountViewModel> findAccountViewModelProvider;

    private Provider<HeatPumpViewModel> heatPumpViewModelProvider;

    private Provider<HomeApplianceViewModel> homeApplianceViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InstallationSettingsViewModel> installationSettingsViewModelProvider;

    private Provider<InverterProductInfoViewModel> inverterProductInfoViewModelProvider;

    private Provider<InverterSettingViewModel> inverterSettingViewModelProvider;

    private Provider<LocationViewModel> locationViewModelProvider;

    private Provider<MyPageMainViewModel> myPageMainViewModelProvider;

    private Provider<MyPageSharedViewModel> myPageSharedViewModelProvider;

    private Provider<ProductsViewModel> productsViewModelProvider;

    private Provider<RootViewModel> rootViewModelProvider;

    private Provider<SetSecondPasswordViewModel> setSecondPasswordViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SignUpAgreementViewModel> signUpAgreementViewModelProvider;

    private Provider<SignUpInputViewModel> signUpInputViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SmartPlugViewModel> smartPlugViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TVViewModel> tVViewModelProvider;

    private Provider<TerminationViewModel> terminationViewModelProvider;

    private Provider<TouAddPresetViewModel> touAddPresetViewModelProvider;

    private Provider<TouAddScheduleViewModel> touAddScheduleViewModelProvider;

    private Provider<TouDeleteScheduleViewModel> touDeleteScheduleViewModelProvider;

    private Provider<TouEditPresetViewModel> touEditPresetViewModelProvider;

    private Provider<TouEditScheduleInfoViewModel> touEditScheduleInfoViewModelProvider;

    private Provider<TouEditViewModel> touEditViewModelProvider;

    private Provider<TouEnergyManagementViewModel> touEnergyManagementViewModelProvider;

    private Provider<TouPresetSettingViewModel> touPresetSettingViewModelProvider;

    private Provider<TouPresetSharedViewModel> touPresetSharedViewModelProvider;

    private Provider<TouPresetTimeTableViewModel> touPresetTimeTableViewModelProvider;

    private Provider<TouScheduleSharedViewModel> touScheduleSharedViewModelProvider;

    private Provider<TouScheduleTimeTableViewModel> touScheduleTimeTableViewModelProvider;

    private Provider<WifiInternetConnectionViewModel> wifiInternetConnectionViewModelProvider;

    private Provider<WifiSettingViewModel> wifiSettingViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The providers must exist before getHiltViewModelMap reads them, which is why initialize
      // runs inside the constructor.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 53 match the switch cases in this class's SwitchingProvider. The order of these
      // assignments does not matter, because a SwitchingProvider reads singleton fields only when
      // get() is called. Changing an id here without changing its case would build the wrong class
      // and fail the cast at the caller.
      this.aCCombinerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.aCHubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.aCModuleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.aCStormCoverSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.accountInfoEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.accountInfoNameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.accountInfoTelephoneViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.agreementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.airConditionerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.annualReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.appSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.batteryProductInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.batterySettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.devModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.energyFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.energyStorageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.energyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.familySharingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.findAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.heatPumpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.homeApplianceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.installationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.inverterProductInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.inverterSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.locationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.myPageMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.myPageSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.productsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.rootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.setSecondPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.signUpAgreementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.signUpInputViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.smartPlugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.tVViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.terminationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.touAddPresetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.touAddScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.touDeleteScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.touEditPresetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.touEditScheduleInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.touEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.touEnergyManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.touPresetSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.touPresetSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.touPresetTimeTableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.touScheduleSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.touScheduleTimeTableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.wifiInternetConnectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.wifiSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
    }

    /**
     * Builds a new CldThirdPartyUseCase on each call around the singleton domain CloudRepository
     * (singleton case 2). Cases 8, 17, 20, 21, 36 and 38 call it, so each of those view models
     * gets its own use-case object over the same repository.
     */
    private CldThirdPartyUseCase cldThirdPartyUseCase() {
      return new CldThirdPartyUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());
    }

    /**
     * Constructed per call on bindsCloudRepositoryProvider, the common_feature CloudRepository
     * backed by CloudRepositoryImpl, not the domain repository. Only case 15 uses it.
     */
    private StormCoverUseCase stormCoverUseCase() {
      return new StormCoverUseCase(singletonCImpl.bindsCloudRepositoryProvider.get());
    }

    /**
     * Like stormCoverUseCase, this creates a fresh WeatherUseCase each call over the
     * common_feature repository, and only EnergyFlowViewModel (case 15) receives it.
     */
    private WeatherUseCase weatherUseCase() {
      return new WeatherUseCase(singletonCImpl.bindsCloudRepositoryProvider.get());
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw Provider casts are needed because
      // Provider<X> is not a subtype of Provider<ViewModel>. The expected size of 54 matches the
      // 54 entries. For example, a lookup of com.welnelor.home.HomeViewModel returns
      // homeViewModelProvider, whose get() runs case 22 and returns a new HomeViewModel on the
      // cached HomeManager.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(54).put("com.welnelor.products.ac_combiner.ACCombinerViewModel", ((Provider) aCCombinerViewModelProvider)).put("com.welnelor.products.ac_hub.ACHubViewModel", ((Provider) aCHubViewModelProvider)).put("com.welnelor.products.ac_module.ACModuleViewModel", ((Provider) aCModuleViewModelProvider)).put("com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel", ((Provider) aCStormCoverSettingViewModelProvider)).put("com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel", ((Provider) accountInfoEmailViewModelProvider)).put("com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel", ((Provider) accountInfoNameViewModelProvider)).put("com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel", ((Provider) accountInfoTelephoneViewModelProvider)).put("com.welnelor.mypage.account_settings.security_service.AgreementsViewModel", ((Provider) agreementsViewModelProvider)).put("com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel", ((Provider) airConditionerViewModelProvider)).put("com.welnelor.energy.annualreport.AnnualReportViewModel", ((Provider) annualReportViewModelProvider)).put("com.welnelor.mypage.app_settings.AppSettingsViewModel", ((Provider) appSettingsViewModelProvider)).put("com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel", ((Provider) batteryProductInfoViewModelProvider)).put("com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel", ((Provider) batterySettingViewModelProvider)).put("com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.welnelor.mypage.dev_mode.DevModeViewModel", ((Provider) devModeViewModelProvider)).put("com.welnelor.common_feature.energy_flow.EnergyFlowViewModel", ((Provider) energyFlowViewModelProvider)).put("com.welnelor.products.energy_storage.EnergyStorageViewModel", ((Provider) energyStorageViewModelProvider)).put("com.welnelor.energy.EnergyViewModel", ((Provider) energyViewModelProvider)).put("com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel", ((Provider) familySharingViewModelProvider)).put("com.welnelor.findaccount.FindAccountViewModel", ((Provider) findAccountViewModelProvider)).put("com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel", ((Provider) heatPumpViewModelProvider)).put("com.welnelor.products.home_appliance.HomeApplianceViewModel", ((Provider) homeApplianceViewModelProvider)).put("com.welnelor.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.welnelor.mypage.installation_settings.InstallationSettingsViewModel", ((Provider) installationSettingsViewModelProvider)).put("com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel", ((Provider) inverterProductInfoViewModelProvider)).put("com.welnelor.products.energy_management.InverterSettingViewModel", ((Provider) inverterSettingViewModelProvider)).put("com.welnelor.location.LocationViewModel", ((Provider) locationViewModelProvider)).put("com.welnelor.mypage.main.MyPageMainViewModel", ((Provider) myPageMainViewModelProvider)).put("com.welnelor.mypage.MyPageSharedViewModel", ((Provider) myPageSharedViewModelProvider)).put("com.welnelor.products.ProductsViewModel", ((Provider) productsViewModelProvider)).put("com.welnelor.qonnect.RootViewModel", ((Provider) rootViewModelProvider)).put("com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel", ((Provider) setSecondPasswordViewModelProvider)).put("com.welnelor.signin.SignInViewModel", ((Provider) signInViewModelProvider)).put("com.welnelor.signup.agreement.SignUpAgreementViewModel", ((Provider) signUpAgreementViewModelProvider)).put("com.welnelor.signup.input.SignUpInputViewModel", ((Provider) signUpInputViewModelProvider)).put("com.welnelor.signup.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("com.welnelor.products.home_appliance.smart_plug.SmartPlugViewModel", ((Provider) smartPlugViewModelProvider)).put("com.welnelor.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.welnelor.products.home_appliance.tv.TVViewModel", ((Provider) tVViewModelProvider)).put("com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel", ((Provider) terminationViewModelProvider)).put("com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel", ((Provider) touAddPresetViewModelProvider)).put("com.welnelor.advanced_tou.schedule.add.TouAddScheduleViewModel", ((Provider) touAddScheduleViewModelProvider)).put("com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel", ((Provider) touDeleteScheduleViewModelProvider)).put("com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel", ((Provider) touEditPresetViewModelProvider)).put("com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel", ((Provider) touEditScheduleInfoViewModelProvider)).put("com.welnelor.products.energy_management.settings.TouEditViewModel", ((Provider) touEditViewModelProvider)).put("com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel", ((Provider) touEnergyManagementViewModelProvider)).put("com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel", ((Provider) touPresetSettingViewModelProvider)).put("com.welnelor.advanced_tou.preset.TouPresetSharedViewModel", ((Provider) touPresetSharedViewModelProvider)).put("com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel", ((Provider) touPresetTimeTableViewModelProvider)).put("com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel", ((Provider) touScheduleSharedViewModelProvider)).put("com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel", ((Provider) touScheduleTimeTableViewModelProvider)).put("com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel", ((Provider) wifiInternetConnectionViewModelProvider)).put("com.welnelor.mypage.account_settings.wifi.setting.WifiSettingViewModel", ((Provider) wifiSettingViewModelProvider)).build();
    }

    /**
     * A single class stands in for every view-model provider: the id fixed at construction selects
     * which constructor get() runs, and the three component references give each case access to
     * singletons and to the per-component helper methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // No caching happens here; every call constructs a new instance. Trace: id 29 makes a
        // ProductsViewModel. Its first HomeManager get() triggers singleton case 1, which builds
        // the cloud repository chain, and later view models reuse that HomeManager.
        switch (id) {
          case 0: // com.welnelor.products.ac_combiner.ACCombinerViewModel 
          // Even this one-argument view model can trigger heavy setup: if HomeManager has not been
          // built yet, this call builds the cloud repository, Retrofit, OkHttp, DataStoreManager
          // and AppBuildConfig first.
          return (T) new ACCombinerViewModel(singletonCImpl.homeManagerProvider.get());

          case 1: // com.welnelor.products.ac_hub.ACHubViewModel 
          return (T) new ACHubViewModel(singletonCImpl.homeManagerProvider.get());

          case 2: // com.welnelor.products.ac_module.ACModuleViewModel 
          // Three singletons are injected here; AppBuildConfig, in turn, pulls all nine
          // build-config values (singleton cases 8 to 16) on first use.
          return (T) new ACModuleViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.appBuildConfigProvider.get());

          case 3: // com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel 
          return (T) new ACStormCoverSettingViewModel(singletonCImpl.cldDeviceUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get());

          case 4: // com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel 
          return (T) new AccountInfoEmailViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 5: // com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel 
          return (T) new AccountInfoNameViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 6: // com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel 
          return (T) new AccountInfoTelephoneViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get(), singletonCImpl.localUseCaseProvider.get());

          case 7: // com.welnelor.mypage.account_settings.security_service.AgreementsViewModel 
          // CloudCommonUseCase and LocalUseCase wrap the same cached domain CloudRepository that
          // is also passed directly as the third argument.
          return (T) new AgreementsViewModel(singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.localUseCaseProvider.get(), singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 8: // com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel 
          // Mixes the third-party SmartThings use case (singleton case 21, backed by the second
          // Retrofit pipeline) with a fresh CldThirdPartyUseCase and the cached DemoRepository.
          return (T) new AirConditionerViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.smartThingsUseCaseProvider.get(), viewModelCImpl.cldThirdPartyUseCase(), singletonCImpl.provideDummyRepository$data_releaseProvider.get());

          case 9: // com.welnelor.energy.annualreport.AnnualReportViewModel 
          return (T) new AnnualReportViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get(), singletonCImpl.homeManagerProvider.get());

          case 10: // com.welnelor.mypage.app_settings.AppSettingsViewModel 
          return (T) new AppSettingsViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.appBuildConfigProvider.get(), singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 11: // com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel 
          return (T) new BatteryProductInfoViewModel(singletonCImpl.homeManagerProvider.get());

          case 12: // com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel 
          return (T) new BatterySettingViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.cldDeviceUseCaseProvider.get());

          case 13: // com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 14: // com.welnelor.mypage.dev_mode.DevModeViewModel 
          return (T) new DevModeViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.appBuildConfigProvider.get(), singletonCImpl.homeManagerProvider.get());

          case 15: // com.welnelor.common_feature.energy_flow.EnergyFlowViewModel 
          // This is the only view model built on the common_feature use cases. The report and
          // device use cases are singletons, storm cover and weather are new per call, and the
          // real-time repository is the cached RealTimeRepositoryImpl reached through
          // bindsRealTimeRepositoryProvider.
          return (T) new EnergyFlowViewModel(singletonCImpl.reportUseCaseProvider.get(), viewModelCImpl.stormCoverUseCase(), viewModelCImpl.weatherUseCase(), singletonCImpl.deviceUseCaseProvider.get(), singletonCImpl.bindsRealTimeRepositoryProvider.get());

          case 16: // com.welnelor.products.energy_storage.EnergyStorageViewModel 
          return (T) new EnergyStorageViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.cldDeviceUseCaseProvider.get());

          case 17: // com.welnelor.energy.EnergyViewModel 
          return (T) new EnergyViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.cldDeviceUseCaseProvider.get(), viewModelCImpl.cldThirdPartyUseCase(), singletonCImpl.provideDummyRepository$data_releaseProvider.get());

          case 18: // com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel 
          // This receives the LocalRepository backed by the account database DAO; its first use
          // opens the database through singleton cases 33 and 34.
          return (T) new FamilySharingViewModel(singletonCImpl.provideLocalRepository$data_releaseProvider.get());

          case 19: // com.welnelor.findaccount.FindAccountViewModel 
          return (T) new FindAccountViewModel(singletonCImpl.cloudAccountUseCaseProvider.get());

          case 20: // com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel 
          return (T) new HeatPumpViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.smartThingsUseCaseProvider.get(), viewModelCImpl.cldThirdPartyUseCase(), singletonCImpl.provideDummyRepository$data_releaseProvider.get());

          case 21: // com.welnelor.products.home_appliance.HomeApplianceViewModel 
          return (T) new HomeApplianceViewModel(singletonCImpl.homeManagerProvider.get(), viewModelCImpl.cldThirdPartyUseCase(), singletonCImpl.smartThingsUseCaseProvider.get(), singletonCImpl.provideDummyRepository$data_releaseProvider.get());

          case 22: // com.welnelor.home.HomeViewModel 
          return (T) new HomeViewModel(singletonCImpl.homeManagerProvider.get());

          case 23: // com.welnelor.mypage.installation_settings.InstallationSettingsViewModel 
          return (T) new InstallationSettingsViewModel(singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.localUseCaseProvider.get());

          case 24: // com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel 
          return (T) new InverterProductInfoViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.cldDeviceUseCaseProvider.get());

          case 25: // com.welnelor.products.energy_management.InverterSettingViewModel 
          return (T) new InverterSettingViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.cldDeviceUseCaseProvider.get());

          case 26: // com.welnelor.location.LocationViewModel 
          return (T) new LocationViewModel(singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.localUseCaseProvider.get());

          case 27: // com.welnelor.mypage.main.MyPageMainViewModel 
          // The fourth argument is the cached MSLoginManagerInterface, which wraps the single
          // MSLoginManager from singleton case 37.
          return (T) new MyPageMainViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.bindsRealTimeRepositoryProvider.get(), singletonCImpl.bindMSLoginManagerProvider.get());

          case 28: // com.welnelor.mypage.MyPageSharedViewModel 
          return (T) new MyPageSharedViewModel(singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.provideCloudRepository$data_releaseProvider.get(), singletonCImpl.provideLocalRepository$data_releaseProvider.get(), singletonCImpl.localUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.appBuildConfigProvider.get());

          case 29: // com.welnelor.products.ProductsViewModel 
          return (T) new ProductsViewModel(singletonCImpl.homeManagerProvider.get());

          case 30: // com.welnelor.qonnect.RootViewModel 
          // RootViewModel shares the same HomeManager, real-time repository and login manager
          // instances as MyPageMainViewModel and SignInViewModel, because each comes from a
          // DoubleCheck singleton.
          return (T) new RootViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.appBuildConfigProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.bindsRealTimeRepositoryProvider.get(), singletonCImpl.bindMSLoginManagerProvider.get());

          case 31: // com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel 
          return (T) new SetSecondPasswordViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 32: // com.welnelor.signin.SignInViewModel 
          // This has nine dependencies, all cached singletons. The first SignInViewModel can
          // therefore trigger the cloud chain, the database, the web-socket service and the login
          // manager together.
          return (T) new SignInViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get(), singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.localUseCaseProvider.get(), singletonCImpl.cloudSignInUseCseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.provideLocalRepository$data_releaseProvider.get(), singletonCImpl.bindsRealTimeRepositoryProvider.get(), singletonCImpl.appBuildConfigProvider.get(), singletonCImpl.bindMSLoginManagerProvider.get());

          case 33: // com.welnelor.signup.agreement.SignUpAgreementViewModel 
          return (T) new SignUpAgreementViewModel(singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.localUseCaseProvider.get());

          case 34: // com.welnelor.signup.input.SignUpInputViewModel 
          return (T) new SignUpInputViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.cloudSignUpUseCaseProvider.get());

          case 35: // com.welnelor.signup.SignUpViewModel 
          return (T) new SignUpViewModel(singletonCImpl.cloudSignUpUseCaseProvider.get());

          case 36: // com.welnelor.products.home_appliance.smart_plug.SmartPlugViewModel 
          return (T) new SmartPlugViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.smartThingsUseCaseProvider.get(), viewModelCImpl.cldThirdPartyUseCase(), singletonCImpl.provideDummyRepository$data_releaseProvider.get());

          case 37: // com.welnelor.splash.SplashViewModel 
          // Splash is the only view model that takes RemoteConfigUseCase, whose repository
          // (singleton case 41) is built with no inputs.
          return (T) new SplashViewModel(singletonCImpl.provideCloudRepository$data_releaseProvider.get(), singletonCImpl.cloudCommonUseCaseProvider.get(), singletonCImpl.localUseCaseProvider.get(), singletonCImpl.remoteConfigUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.appBuildConfigProvider.get(), singletonCImpl.bindMSLoginManagerProvider.get());

          case 38: // com.welnelor.products.home_appliance.tv.TVViewModel 
          return (T) new TVViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.smartThingsUseCaseProvider.get(), viewModelCImpl.cldThirdPartyUseCase(), singletonCImpl.provideDummyRepository$data_releaseProvider.get());

          case 39: // com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel 
          return (T) new TerminationViewModel(singletonCImpl.localUseCaseProvider.get(), singletonCImpl.cloudAccountUseCaseProvider.get(), singletonCImpl.bindsRealTimeRepositoryProvider.get());

          case 40: // com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel 
          return (T) new TouAddPresetViewModel(singletonCImpl.bindAdvancedTouRepository$data_releaseProvider.get(), singletonCImpl.homeManagerProvider.get());

          case 41: // com.welnelor.advanced_tou.schedule.add.TouAddScheduleViewModel 
          // This view model and those in cases 42, 47, 50 and 51 are constructed with no
          // arguments, so their get() touches no singleton.
          return (T) new TouAddScheduleViewModel();

          case 42: // com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel 
          return (T) new TouDeleteScheduleViewModel();

          case 43: // com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel 
          return (T) new TouEditPresetViewModel(singletonCImpl.bindAdvancedTouRepository$data_releaseProvider.get());

          case 44: // com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel 
          return (T) new TouEditScheduleInfoViewModel(singletonCImpl.bindAdvancedTouRepository$data_releaseProvider.get(), singletonCImpl.homeManagerProvider.get());

          case 45: // com.welnelor.products.energy_management.settings.TouEditViewModel 
          return (T) new TouEditViewModel(singletonCImpl.homeManagerProvider.get());

          case 46: // com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel 
          // The advanced TOU repository here (singleton case 42) is built from the same
          // CloudApiService as the domain cloud repository, so both share one Retrofit and one
          // OkHttp client.
          return (T) new TouEnergyManagementViewModel(singletonCImpl.bindAdvancedTouRepository$data_releaseProvider.get(), singletonCImpl.cloudSystemSettingUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.cldDeviceUseCaseProvider.get());

          case 47: // com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel 
          return (T) new TouPresetSettingViewModel();

          case 48: // com.welnelor.advanced_tou.preset.TouPresetSharedViewModel 
          return (T) new TouPresetSharedViewModel(singletonCImpl.homeManagerProvider.get());

          case 49: // com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel 
          return (T) new TouPresetTimeTableViewModel(singletonCImpl.bindAdvancedTouRepository$data_releaseProvider.get());

          case 50: // com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel 
          return (T) new TouScheduleSharedViewModel();

          case 51: // com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel 
          return (T) new TouScheduleTimeTableViewModel();

          case 52: // com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel 
          // EmbeddedUseCase sends requests through the embedded Retrofit pipeline (singleton cases
          // 46 to 48). EmbWifiConnectionUtil and NetworkUtil both use the application context.
          return (T) new WifiInternetConnectionViewModel(singletonCImpl.embeddedUseCaseProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.embWifiConnectionUtilProvider.get(), singletonCImpl.networkUtilProvider.get());

          case 53: // com.welnelor.mypage.account_settings.wifi.setting.WifiSettingViewModel 
          return (T) new WifiSettingViewModel(singletonCImpl.homeManagerProvider.get(), singletonCImpl.embWifiConnectionUtilProvider.get(), singletonCImpl.networkUtilProvider.get());

          // An id outside 0 to 53 can only come from a mismatch in initialize; it throws
          // AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // There is nothing to configure: build() always returns a new retained component tied to this
  // singleton.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Holds the retained lifecycle and creates activity component builders. Several activity
  // components may point to the same instance of this class.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck ensures one ActivityRetainedLifecycle per retained component, so every caller
      // of getActivityRetainedLifecycle sees the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 below, and later calls return that
      // cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Case 0 is this provider's only binding; it follows the same id-switch scheme as the
     * singleton and view-model providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's own lifecycle module through a static factory, with no
          // input from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 reaches this branch and throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds a service component from the singleton; the Service must be set before build().
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service throws here, so the later requirement check only fails when service() was
      // never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Calling build() without a Service throws IllegalStateException naming Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps only the singleton reference and declares no injection methods, so services get nothing
  // from this component.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // The root component: it owns the three modules and one DoubleCheck-wrapped provider for each
  // app-wide binding. Lower components reach these providers directly through their singletonCImpl
  // field.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final BuildConfigModule buildConfigModule;

    private final DatabaseModule databaseModule;

    /**
     * The self reference is passed to every SwitchingProvider and child builder, so they all read
     * provider fields from this single instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<ActivityProvider> activityProvider;

    private Provider<DataStoreManager> dataStoreManagerProvider;

    /**
     * Fields from here through provideMSJsonProvider hold the nine values that AppBuildConfig
     * (case 7) collects, each computed once and cached.
     */
    private Provider<Integer> provideVersionCodeProvider;

    private Provider<String> provideVersionNameProvider;

    private Provider<String> providePackageNameProvider;

    private Provider<Boolean> provideIsDebuggableProvider;

    private Provider<String> provideGoogleClientIdProvider;

    private Provider<String> provideGoogleMapKeyProvider;

    private Provider<String> provideFlavorProvider;

    private Provider<String> provideMSKeyProvider;

    private Provider<Integer> provideMSJsonProvider;

    private Provider<AppBuildConfig> appBuildConfigProvider;

    /**
     * The unsuffixed OkHttpClient and Retrofit fields form the cloud API pipeline (cases 5 and 4).
     * The fields ending in 2 form a separate third-party pipeline (cases 25 and 24) with its own
     * interceptor.
     */
    private Provider<OkHttpClient> provideCloudOkHttpClientProvider;

    private Provider<Retrofit> provideCloudRetrofitProvider;

    private Provider<CloudApiService> provideCloudApiService$data_releaseProvider;

    /**
     * This is the domain-layer CloudRepository. It is a different type from the common_feature
     * CloudRepository in bindsCloudRepositoryProvider, despite the shared simple name.
     */
    private Provider<com.welnelor.domain.repository.CloudRepository> provideCloudRepository$data_releaseProvider;

    private Provider<DemoRepository> provideDummyRepository$data_releaseProvider;

    private Provider<LocalUseCase> localUseCaseProvider;

    private Provider<HomeManager> homeManagerProvider;

    private Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

    private Provider<CloudCommonUseCase> cloudCommonUseCaseProvider;

    private Provider<OkHttpClient> provideCloudOkHttpClientProvider2;

    private Provider<Retrofit> provideCloudRetrofitProvider2;

    private Provider<CldThirdPartyApiService> provideCldThirdPartyApiService$data_releaseProvider;

    private Provider<CldThirdPartyRepository> provideCldThirdPartyRepository$data_releaseProvider;

    private Provider<SmartThingsUseCase> smartThingsUseCaseProvider;

    /**
     * There are two distinct ktor HttpClient singletons: this one backs CloudApi, and
     * provideWebSocketClientProvider backs the real-time web-socket service.
     */
    private Provider<HttpClient> provideCloudHttpClientProvider;

    /**
     * This field and the other implementation providers (realTimeRepositoryImplProvider,
     * mSLoginManagerInterfaceImplProvider, remoteConfigRepositoryImplProvider) are left uncached;
     * singleton behaviour comes from the DoubleCheck binding field that wraps each of them.
     */
    private Provider<CloudRepositoryImpl> cloudRepositoryImplProvider;

    private Provider<CloudRepository> bindsCloudRepositoryProvider;

    private Provider<ReportUseCase> reportUseCaseProvider;

    private Provider<DeviceUseCase> deviceUseCaseProvider;

    private Provider<HttpClient> provideWebSocketClientProvider;

    private Provider<RealTimeWebSocketService> realTimeWebSocketServiceProvider;

    private Provider<RealTimeRepositoryImpl> realTimeRepositoryImplProvider;

    private Provider<RealtimeRepository> bindsRealTimeRepositoryProvider;

    private Provider<AccountDatabase> provideAccountDatabaseProvider;

    private Provider<LocalRepository> provideLocalRepository$data_releaseProvider;

    private Provider<CloudAccountUseCase> cloudAccountUseCaseProvider;

    private Provider<MSLoginManager> mSLoginManagerProvider;

    private Provider<MSLoginManagerInterfaceImpl> mSLoginManagerInterfaceImplProvider;

    private Provider<MSLoginManagerInterface> bindMSLoginManagerProvider;

    private Provider<CloudSignInUseCse> cloudSignInUseCseProvider;

    private Provider<CloudSignUpUseCase> cloudSignUpUseCaseProvider;

    private Provider<RemoteConfigRepositoryImpl> remoteConfigRepositoryImplProvider;

    private Provider<RemoteConfigRepository> bindsRemoteConfigRepositoryProvider;

    private Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

    private Provider<CldAdvancedTouRepository> bindAdvancedTouRepository$data_releaseProvider;

    private Provider<CloudSystemSettingUseCase> cloudSystemSettingUseCaseProvider;

    /**
     * The embedded pipeline has its own OkHttpClient, Retrofit and EmbApiService, separate from
     * both cloud pipelines.
     */
    private Provider<OkHttpClient> provideEmbeddedOkHttpClientProvider;

    private Provider<Retrofit> provideEmbeddedRetrofitProvider;

    private Provider<EmbApiService> provideEmbeddedApiService$data_releaseProvider;

    private Provider<EmbRepository> provideEmbeddedRepository$data_releaseProvider;

    private Provider<EmbNetworkManager> embNetworkManagerProvider;

    private Provider<EmbeddedUseCase> embeddedUseCaseProvider;

    private Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider;

    private Provider<NetworkUtil> networkUtilProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        BuildConfigModule buildConfigModuleParam, DatabaseModule databaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.buildConfigModule = buildConfigModuleParam;
      this.databaseModule = databaseModuleParam;
      // The modules are stored before initialize runs, since several switch cases read
      // applicationContextModule, buildConfigModule and databaseModule through this instance.
      initialize(applicationContextModuleParam, buildConfigModuleParam, databaseModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final BuildConfigModule buildConfigModuleParam, final DatabaseModule databaseModuleParam) {
      // No binding is built here; each field only receives a wrapped SwitchingProvider. The ids
      // are independent of field order, and each id must match the case that constructs that
      // field's type.
      this.activityProvider = DoubleCheck.provider(new SwitchingProvider<ActivityProvider>(singletonCImpl, 0));
      this.dataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 6));
      this.provideVersionCodeProvider = DoubleCheck.provider(new SwitchingProvider<Integer>(singletonCImpl, 8));
      this.provideVersionNameProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 9));
      this.providePackageNameProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 10));
      this.provideIsDebuggableProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonCImpl, 11));
      this.provideGoogleClientIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 12));
      this.provideGoogleMapKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 13));
      this.provideFlavorProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 14));
      this.provideMSKeyProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 15));
      this.provideMSJsonProvider = DoubleCheck.provider(new SwitchingProvider<Integer>(singletonCImpl, 16));
      // AppBuildConfig can be assigned after its inputs or before them, because case 7 fetches
      // providers 8 to 16 only when get() runs.
      this.appBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppBuildConfig>(singletonCImpl, 7));
      this.provideCloudOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 5));
      this.provideCloudRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideCloudApiService$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CloudApiService>(singletonCImpl, 3));
      this.provideCloudRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<com.welnelor.domain.repository.CloudRepository>(singletonCImpl, 2));
      this.provideDummyRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<DemoRepository>(singletonCImpl, 17));
      this.localUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LocalUseCase>(singletonCImpl, 18));
      this.homeManagerProvider = DoubleCheck.provider(new SwitchingProvider<HomeManager>(singletonCImpl, 1));
      this.cldDeviceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CldDeviceUseCase>(singletonCImpl, 19));
      this.cloudCommonUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CloudCommonUseCase>(singletonCImpl, 20));
      this.provideCloudOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 25));
      this.provideCloudRetrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 24));
      this.provideCldThirdPartyApiService$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CldThirdPartyApiService>(singletonCImpl, 23));
      this.provideCldThirdPartyRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CldThirdPartyRepository>(singletonCImpl, 22));
      this.smartThingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SmartThingsUseCase>(singletonCImpl, 21));
      this.provideCloudHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 28));
      // The implementation provider must be assigned before the next line wraps it:
      // DoubleCheck.provider captures the field's current value, so swapping the two lines would
      // wrap null.
      this.cloudRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 27);
      // CloudRepositoryImpl is cached only through this wrapper. Calling
      // cloudRepositoryImplProvider.get() directly would construct a second instance with its own
      // CloudApi.
      this.bindsCloudRepositoryProvider = DoubleCheck.provider((Provider) cloudRepositoryImplProvider);
      this.reportUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ReportUseCase>(singletonCImpl, 26));
      this.deviceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DeviceUseCase>(singletonCImpl, 29));
      this.provideWebSocketClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 32));
      this.realTimeWebSocketServiceProvider = DoubleCheck.provider(new SwitchingProvider<RealTimeWebSocketService>(singletonCImpl, 31));
      this.realTimeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 30);
      // As with the cloud repository, the wrapper must come after the implementation field it
      // captures; it yields one RealTimeRepositoryImpl for the whole app.
      this.bindsRealTimeRepositoryProvider = DoubleCheck.provider((Provider) realTimeRepositoryImplProvider);
      this.provideAccountDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AccountDatabase>(singletonCImpl, 34));
      this.provideLocalRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<LocalRepository>(singletonCImpl, 33));
      this.cloudAccountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CloudAccountUseCase>(singletonCImpl, 35));
      this.mSLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<MSLoginManager>(singletonCImpl, 37));
      this.mSLoginManagerInterfaceImplProvider = new SwitchingProvider<>(singletonCImpl, 36);
      // This gives one MSLoginManagerInterfaceImpl, which wraps the single MSLoginManager cached
      // by mSLoginManagerProvider.
      this.bindMSLoginManagerProvider = DoubleCheck.provider((Provider) mSLoginManagerInterfaceImplProvider);
      this.cloudSignInUseCseProvider = DoubleCheck.provider(new SwitchingProvider<CloudSignInUseCse>(singletonCImpl, 38));
      this.cloudSignUpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CloudSignUpUseCase>(singletonCImpl, 39));
      this.remoteConfigRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 41);
      // The wrapper caches the RemoteConfigRepositoryImpl built by case 41 and must stay after
      // that assignment.
      this.bindsRemoteConfigRepositoryProvider = DoubleCheck.provider((Provider) remoteConfigRepositoryImplProvider);
      this.remoteConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigUseCase>(singletonCImpl, 40));
      this.bindAdvancedTouRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<CldAdvancedTouRepository>(singletonCImpl, 42));
      this.cloudSystemSettingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CloudSystemSettingUseCase>(singletonCImpl, 43));
      this.provideEmbeddedOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 48));
      this.provideEmbeddedRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 47));
      this.provideEmbeddedApiService$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<EmbApiService>(singletonCImpl, 46));
      this.provideEmbeddedRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<EmbRepository>(singletonCImpl, 45));
      this.embNetworkManagerProvider = DoubleCheck.provider(new SwitchingProvider<EmbNetworkManager>(singletonCImpl, 49));
      this.embeddedUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<EmbeddedUseCase>(singletonCImpl, 44));
      this.embWifiConnectionUtilProvider = DoubleCheck.provider(new SwitchingProvider<EmbWifiConnectionUtil>(singletonCImpl, 50));
      this.networkUtilProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUtil>(singletonCImpl, 51));
    }

    private CloudInterceptor cloudInterceptor() {
      // A new interceptor is made per call, but only case 5 calls it, and that result is cached,
      // so the cloud OkHttpClient ends up with exactly one. It shares the cached DataStoreManager
      // and AppBuildConfig.
      return new CloudInterceptor(dataStoreManagerProvider.get(), appBuildConfigProvider.get());
    }

    private CldThirdPartyInterceptor cldThirdPartyInterceptor() {
      // Only case 25 calls this, so the third-party OkHttpClient gets one interceptor, reading the
      // same DataStoreManager as the cloud interceptor.
      return new CldThirdPartyInterceptor(dataStoreManagerProvider.get());
    }

    private CloudApi cloudApi() {
      // This builds a new CloudApi per call over the shared cloud HttpClient. CloudRepositoryImpl
      // (case 27) and RealTimeRepositoryImpl (case 30) each receive their own CloudApi instance
      // over that single client.
      return new CloudApi(provideCloudHttpClientProvider.get());
    }

    private AccountDao accountDao() {
      // Combines the stored DatabaseModule with the cached AccountDatabase. Only case 33 calls it,
      // and that result is cached, so one DAO backs the LocalRepository.
      return DatabaseModule_ProvideAccountDaoFactory.provideAccountDao(databaseModule, provideAccountDatabaseProvider.get());
    }

    private EmbeddedInterceptor embeddedInterceptor() {
      // The embedded interceptor is created for case 48 only and reads the same cached
      // DataStoreManager as the other two interceptors.
      return new EmbeddedInterceptor(dataStoreManagerProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means this graph contributes no value to the fragment context flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every call produces a new builder, and therefore a new retained component with its own
      // lifecycle, once build() runs.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new ServiceCBuilder is created for each request; the builders share nothing except this
      // singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * The singleton-scope provider: id selects the case, and singletonCImpl gives each case access
     * to the other cached providers and the private helper methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace of a first homeManagerProvider.get(): case 1 needs case 2, which needs case 3,
        // then 4, then 5. Case 5 builds the interceptor, pulling case 6 and case 7, and case 7
        // pulls cases 8 to 16. Each result is cached, so later requests return immediately.
        switch (id) {
          case 0: // provider.ActivityProvider 
          // ActivityProvider takes no inputs. Its single cached instance is shared by RootActivity
          // injection and MSLoginManager.
          return (T) new ActivityProvider();

          case 1: // com.welnelor.domain.manager.HomeManager 
          // HomeManager combines the domain cloud repository, the demo repository and
          // LocalUseCase, which itself wraps that same cloud repository instance.
          return (T) new HomeManager(singletonCImpl.provideCloudRepository$data_releaseProvider.get(), singletonCImpl.provideDummyRepository$data_releaseProvider.get(), singletonCImpl.localUseCaseProvider.get());

          case 2: // com.welnelor.domain.repository.CloudRepository 
          // The domain cloud repository needs the cloud API service, DataStoreManager and
          // AppBuildConfig. LocalUseCase and the cloud use cases in cases 19, 20, 35, 38, 39 and
          // 43 all receive this one instance.
          return (T) RepositoryModule_ProvideCloudRepository$data_releaseFactory.provideCloudRepository$data_release(singletonCImpl.provideCloudApiService$data_releaseProvider.get(), singletonCImpl.dataStoreManagerProvider.get(), singletonCImpl.appBuildConfigProvider.get());

          case 3: // com.welnelor.data.remote.service.CloudApiService 
          // The service is created from the cloud Retrofit (case 4). Case 42's advanced TOU
          // repository also draws on this same service.
          return (T) CloudApiModule_ProvideCloudApiService$data_releaseFactory.provideCloudApiService$data_release(singletonCImpl.provideCloudRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // This Retrofit is built on the cloud OkHttpClient from case 5, not on the third-party
          // client from case 25.
          return (T) CloudApiModule_ProvideCloudRetrofitFactory.provideCloudRetrofit(singletonCImpl.provideCloudOkHttpClientProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // The client gets a fresh CloudInterceptor plus AppBuildConfig; caching this result is
          // what keeps the interceptor count at one.
          return (T) CloudApiModule_ProvideCloudOkHttpClientFactory.provideCloudOkHttpClient(singletonCImpl.cloudInterceptor(), singletonCImpl.appBuildConfigProvider.get());

          case 6: // com.welnelor.data.local.DataStoreManager 
          // DataStoreManager is built from the application context. Every interceptor and the
          // cloud and embedded repositories share this instance.
          return (T) new DataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.welnelor.core.AppBuildConfig 
          // The nine constructor arguments come from cases 8 to 16, so the first AppBuildConfig
          // request evaluates each build-config value once.
          return (T) new AppBuildConfig(singletonCImpl.provideVersionCodeProvider.get(), singletonCImpl.provideVersionNameProvider.get(), singletonCImpl.providePackageNameProvider.get(), singletonCImpl.provideIsDebuggableProvider.get(), singletonCImpl.provideGoogleClientIdProvider.get(), singletonCImpl.provideGoogleMapKeyProvider.get(), singletonCImpl.provideFlavorProvider.get(), singletonCImpl.provideMSKeyProvider.get(), singletonCImpl.provideMSJsonProvider.get());

          case 8: // java.lang.Integer 
          // The module method returns a primitive, which is boxed with Integer.valueOf to satisfy
          // Provider<Integer>.
          return (T) Integer.valueOf(singletonCImpl.buildConfigModule.provideVersionCode());

          case 9: // java.lang.String 
          return (T) BuildConfigModule_ProvideVersionNameFactory.provideVersionName(singletonCImpl.buildConfigModule);

          case 10: // java.lang.String 
          return (T) BuildConfigModule_ProvidePackageNameFactory.providePackageName(singletonCImpl.buildConfigModule);

          case 11: // java.lang.Boolean 
          // The primitive boolean from the module is boxed with Boolean.valueOf for
          // Provider<Boolean>.
          return (T) Boolean.valueOf(singletonCImpl.buildConfigModule.provideIsDebuggable());

          case 12: // java.lang.String 
          // Cases 12, 13, 15 and 16 read their value with the application context, while cases 9,
          // 10 and 14 use only the module.
          return (T) BuildConfigModule_ProvideGoogleClientIdFactory.provideGoogleClientId(singletonCImpl.buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // java.lang.String 
          return (T) BuildConfigModule_ProvideGoogleMapKeyFactory.provideGoogleMapKey(singletonCImpl.buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // java.lang.String 
          return (T) BuildConfigModule_ProvideFlavorFactory.provideFlavor(singletonCImpl.buildConfigModule);

          case 15: // java.lang.String 
          return (T) BuildConfigModule_ProvideMSKeyFactory.provideMSKey(singletonCImpl.buildConfigModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // java.lang.Integer 
          // This is both context-dependent and boxed: the module returns an int read with the
          // application context, and Integer.valueOf wraps it.
          return (T) Integer.valueOf(singletonCImpl.buildConfigModule.provideMSJson(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 17: // com.welnelor.domain.repository.DemoRepository 
          // The demo repository comes from a static factory with no inputs, and it is shared by
          // HomeManager and several view models.
          return (T) RepositoryModule_ProvideDummyRepository$data_releaseFactory.provideDummyRepository$data_release();

          case 18: // com.welnelor.domain.usecase.LocalUseCase 
          // LocalUseCase wraps the domain cloud repository. Because it is cached, HomeManager,
          // MSLoginManager and every view model that takes it share one instance.
          return (T) new LocalUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 19: // com.welnelor.domain.usecase.cloud.CldDeviceUseCase 
          return (T) new CldDeviceUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 20: // com.welnelor.domain.usecase.cloud.CloudCommonUseCase 
          return (T) new CloudCommonUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 21: // com.welnelor.domain.usecase.thirdparty.SmartThingsUseCase 
          // SmartThingsUseCase reaches the third-party repository in case 22, which sits on the
          // second Retrofit pipeline.
          return (T) new SmartThingsUseCase(singletonCImpl.provideCldThirdPartyRepository$data_releaseProvider.get());

          case 22: // com.welnelor.domain.repository.CldThirdPartyRepository 
          // The third-party repository depends only on the third-party API service from case 23.
          return (T) RepositoryModule_ProvideCldThirdPartyRepository$data_releaseFactory.provideCldThirdPartyRepository$data_release(singletonCImpl.provideCldThirdPartyApiService$data_releaseProvider.get());

          case 23: // remote.service.CldThirdPartyApiService 
          // The service is created from provideCloudRetrofitProvider2, keeping third-party calls
          // off the main cloud client.
          return (T) CldThirdPartyApiModule_ProvideCldThirdPartyApiService$data_releaseFactory.provideCldThirdPartyApiService$data_release(singletonCImpl.provideCloudRetrofitProvider2.get());

          case 24: // retrofit2.Retrofit 
          return (T) CldThirdPartyApiModule_ProvideCloudRetrofitFactory.provideCloudRetrofit(singletonCImpl.provideCloudOkHttpClientProvider2.get());

          case 25: // okhttp3.OkHttpClient 
          // This client is configured with its own CldThirdPartyInterceptor and the shared
          // AppBuildConfig.
          return (T) CldThirdPartyApiModule_ProvideCloudOkHttpClientFactory.provideCloudOkHttpClient(singletonCImpl.cldThirdPartyInterceptor(), singletonCImpl.appBuildConfigProvider.get());

          case 26: // com.welnelor.common_feature.domain.usecase.ReportUseCase 
          // ReportUseCase, like DeviceUseCase in case 29, takes the common_feature repository
          // through the cached binding, so both use one CloudRepositoryImpl.
          return (T) new ReportUseCase(singletonCImpl.bindsCloudRepositoryProvider.get());

          case 27: // com.welnelor.common_feature.data.repository.CloudRepositoryImpl 
          // CloudRepositoryImpl receives a new CloudApi from cloudApi(); it is reached as a
          // singleton only through bindsCloudRepositoryProvider.
          return (T) new CloudRepositoryImpl(singletonCImpl.cloudApi());

          case 28: // io.ktor.client.HttpClient 
          // This cloud HttpClient comes from a static factory with no inputs. It is cached, and
          // every CloudApi instance wraps it.
          return (T) CloudApiModule_ProvideCloudHttpClientFactory.provideCloudHttpClient();

          case 29: // com.welnelor.common_feature.domain.usecase.DeviceUseCase 
          return (T) new DeviceUseCase(singletonCImpl.bindsCloudRepositoryProvider.get());

          case 30: // com.welnelor.common_feature.data.repository.RealTimeRepositoryImpl 
          // The real-time repository combines its own CloudApi with the single cached
          // RealTimeWebSocketService.
          return (T) new RealTimeRepositoryImpl(singletonCImpl.cloudApi(), singletonCImpl.realTimeWebSocketServiceProvider.get());

          case 31: // com.welnelor.common_feature.data.remote.realtime.RealTimeWebSocketService 
          // The web-socket service uses the separate HttpClient from case 32, not the cloud client
          // from case 28.
          return (T) new RealTimeWebSocketService(singletonCImpl.provideWebSocketClientProvider.get());

          case 32: // io.ktor.client.HttpClient 
          // This second HttpClient is distinct from case 28's, although both have the same type.
          return (T) CloudApiModule_ProvideWebSocketClientFactory.provideWebSocketClient();

          case 33: // com.welnelor.domain.repository.LocalRepository 
          // Building the LocalRepository calls accountDao(), which in turn forces the account
          // database in case 34 to be created.
          return (T) RepositoryModule_ProvideLocalRepository$data_releaseFactory.provideLocalRepository$data_release(singletonCImpl.accountDao());

          case 34: // local.room.AccountDatabase 
          // The database is built from the stored DatabaseModule and the application context, and
          // cached so the DAO and repository share it.
          return (T) DatabaseModule_ProvideAccountDatabaseFactory.provideAccountDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // com.welnelor.domain.usecase.cloud.CloudAccountUseCase 
          return (T) new CloudAccountUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 36: // manager.MSLoginManagerInterfaceImpl 
          // The interface implementation wraps the cached MSLoginManager.
          // bindMSLoginManagerProvider caches this wrapper, so view models share one instance.
          return (T) new MSLoginManagerInterfaceImpl(singletonCImpl.mSLoginManagerProvider.get());

          case 37: // manager.MSLoginManager 
          // MSLoginManager needs the application context, AppBuildConfig, ActivityProvider,
          // DataStoreManager, HomeManager and LocalUseCase. Its first use can therefore trigger
          // most of the cloud graph.
          return (T) new MSLoginManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appBuildConfigProvider.get(), singletonCImpl.activityProvider.get(), singletonCImpl.dataStoreManagerProvider.get(), singletonCImpl.homeManagerProvider.get(), singletonCImpl.localUseCaseProvider.get());

          case 38: // com.welnelor.domain.usecase.cloud.CloudSignInUseCse 
          // CloudSignInUseCse and CloudSignUpUseCase (case 39) both wrap the same domain cloud
          // repository.
          return (T) new CloudSignInUseCse(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 39: // com.welnelor.domain.usecase.cloud.CloudSignUpUseCase 
          return (T) new CloudSignUpUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 40: // com.welnelor.common_feature.domain.usecase.RemoteConfigUseCase 
          return (T) new RemoteConfigUseCase(singletonCImpl.bindsRemoteConfigRepositoryProvider.get());

          case 41: // com.welnelor.common_feature.data.repository.RemoteConfigRepositoryImpl 
          // RemoteConfigRepositoryImpl takes no constructor inputs; it is cached through
          // bindsRemoteConfigRepositoryProvider.
          return (T) new RemoteConfigRepositoryImpl();

          case 42: // com.welnelor.domain.repository.CldAdvancedTouRepository 
          // The advanced TOU repository is built straight from the cloud API service, without
          // DataStoreManager or AppBuildConfig, unlike the domain cloud repository in case 2.
          return (T) RepositoryModule_BindAdvancedTouRepository$data_releaseFactory.bindAdvancedTouRepository$data_release(singletonCImpl.provideCloudApiService$data_releaseProvider.get());

          case 43: // com.welnelor.domain.usecase.cloud.CloudSystemSettingUseCase 
          return (T) new CloudSystemSettingUseCase(singletonCImpl.provideCloudRepository$data_releaseProvider.get());

          case 44: // com.welnelor.domain.usecase.embedded.EmbeddedUseCase 
          // EmbeddedUseCase receives the cached embedded repository directly and also through
          // EmbNetworkManager (case 49), so both refer to one EmbRepository.
          return (T) new EmbeddedUseCase(singletonCImpl.provideEmbeddedRepository$data_releaseProvider.get(), singletonCImpl.embNetworkManagerProvider.get());

          case 45: // com.welnelor.domain.repository.EmbRepository 
          // The embedded repository takes the embedded API service, DataStoreManager and
          // AppBuildConfig, mirroring the inputs of the cloud repository.
          return (T) RepositoryModule_ProvideEmbeddedRepository$data_releaseFactory.provideEmbeddedRepository$data_release(singletonCImpl.provideEmbeddedApiService$data_releaseProvider.get(), singletonCImpl.dataStoreManagerProvider.get(), singletonCImpl.appBuildConfigProvider.get());

          case 46: // com.welnelor.data.remote.service.EmbApiService 
          return (T) EmbeddedApiModule_ProvideEmbeddedApiService$data_releaseFactory.provideEmbeddedApiService$data_release(singletonCImpl.provideEmbeddedRetrofitProvider.get());

          case 47: // retrofit2.Retrofit 
          // This Retrofit uses the embedded OkHttpClient from case 48, so embedded calls go
          // through EmbeddedInterceptor rather than the cloud interceptors.
          return (T) EmbeddedApiModule_ProvideEmbeddedRetrofitFactory.provideEmbeddedRetrofit(singletonCImpl.provideEmbeddedOkHttpClientProvider.get());

          case 48: // okhttp3.OkHttpClient 
          return (T) EmbeddedApiModule_ProvideEmbeddedOkHttpClientFactory.provideEmbeddedOkHttpClient(singletonCImpl.embeddedInterceptor(), singletonCImpl.appBuildConfigProvider.get());

          case 49: // com.welnelor.domain.manager.EmbNetworkManager 
          // EmbNetworkManager wraps the same cached EmbRepository that case 44 passes to
          // EmbeddedUseCase.
          return (T) new EmbNetworkManager(singletonCImpl.provideEmbeddedRepository$data_releaseProvider.get());

          case 50: // com.welnelor.mypage.account_settings.wifi.util.EmbWifiConnectionUtil 
          // The three configuration objects are created inline. Because this result is cached,
          // each is made only once for the app's single EmbWifiConnectionUtil.
          return (T) new EmbWifiConnectionUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new FoxWifiConfiguration(), new AcWifiConfiguration(), new Gen3WifiConfiguration());

          case 51: // com.welnelor.core.util.NetworkUtil 
          // NetworkUtil needs only the application context and is cached, so the two Wi-Fi view
          // models share it.
          return (T) new NetworkUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // An id with no case here can only come from a mismatch in initialize; it throws
          // AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
