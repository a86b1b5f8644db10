/*
 * Declares the Hilt component tree that scopes and injects the app's objects, with SingletonC at
 * the root. Each *CBuilderModule names one child component and binds that child's Builder to the
 * matching Hilt builder type. Installing a builder module in a parent is what makes the child its
 * subcomponent: SingletonC holds ActivityRetainedC and ServiceC, ActivityRetainedC holds ActivityC
 * and ViewModelC, ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC.
 * Hilt's component managers reach each builder through entry-point interfaces on the parent, so a
 * parent must exist before its children are built. Every child inherits all of its ancestors'
 * bindings.
 */
package com.welnelor.qonnect;

import com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel_HiltModules;
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel_HiltModules;
import com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel_HiltModules;
import com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel_HiltModules;
import com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel_HiltModules;
import com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel_HiltModules;
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel_HiltModules;
import com.welnelor.advanced_tou.schedule.add.TouAddScheduleViewModel_HiltModules;
import com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel_HiltModules;
import com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel_HiltModules;
import com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel_HiltModules;
import com.welnelor.common_feature.data.module.HiltWrapper_CloudApiModule;
import com.welnelor.common_feature.data.module.RepositoryModule;
import com.welnelor.common_feature.energy_flow.EnergyFlowViewModel_HiltModules;
import com.welnelor.data.module.HiltWrapper_CldThirdPartyApiModule;
import com.welnelor.data.module.HiltWrapper_RepositoryModule;
import com.welnelor.energy.EnergyViewModel_HiltModules;
import com.welnelor.energy.annualreport.AnnualReportViewModel_HiltModules;
import com.welnelor.findaccount.FindAccountViewModel_HiltModules;
import com.welnelor.home.HomeViewModel_HiltModules;
import com.welnelor.location.LocationViewModel_HiltModules;
import com.welnelor.mypage.MyPageSharedViewModel_HiltModules;
import com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel_HiltModules;
import com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel_HiltModules;
import com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel_HiltModules;
import com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel_HiltModules;
import com.welnelor.mypage.account_settings.security_service.AgreementsViewModel_HiltModules;
import com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel_HiltModules;
import com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel_HiltModules;
import com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel_HiltModules;
import com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel_HiltModules;
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingViewModel_HiltModules;
import com.welnelor.mypage.app_settings.AppSettingsViewModel_HiltModules;
import com.welnelor.mypage.dev_mode.DevModeViewModel_HiltModules;
import com.welnelor.mypage.installation_settings.InstallationSettingsViewModel_HiltModules;
import com.welnelor.mypage.main.MyPageMainViewModel_HiltModules;
import com.welnelor.products.ProductsViewModel_HiltModules;
import com.welnelor.products.ac_combiner.ACCombinerViewModel_HiltModules;
import com.welnelor.products.ac_hub.ACHubViewModel_HiltModules;
import com.welnelor.products.ac_module.ACModuleViewModel_HiltModules;
import com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel_HiltModules;
import com.welnelor.products.energy_management.InverterSettingViewModel_HiltModules;
import com.welnelor.products.energy_management.settings.TouEditViewModel_HiltModules;
import com.welnelor.products.energy_storage.EnergyStorageViewModel_HiltModules;
import com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel_HiltModules;
import com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel_HiltModules;
import com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel_HiltModules;
import com.welnelor.products.home_appliance.HomeApplianceViewModel_HiltModules;
import com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel_HiltModules;
import com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel_HiltModules;
import com.welnelor.products.home_appliance.smart_plug.SmartPlugViewModel_HiltModules;
import com.welnelor.products.home_appliance.tv.TVViewModel_HiltModules;
import com.welnelor.signin.SignInViewModel_HiltModules;
import com.welnelor.signup.SignUpViewModel_HiltModules;
import com.welnelor.signup.agreement.SignUpAgreementViewModel_HiltModules;
import com.welnelor.signup.input.SignUpInputViewModel_HiltModules;
import com.welnelor.splash.SplashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import module.DatabaseModule;
import module.HiltWrapper_EmbeddedApiModule;
import module.ManagerModule;

/**
 * Acts only as a namespace for the nested modules and components; Dagger implements the abstract
 * component classes, and this holder keeps no state of its own.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type.
   */
  private App_HiltComponents() {}

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, here SingletonC, so it inherits every singleton binding.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the child's own Builder under Hilt's generic ActivityRetainedComponentBuilder type,
     * the type the retained-component manager asks for; without this binding the builder would be
     * reachable only by its concrete name.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created from, and can use the bindings
   * of, the retained component that outlives activity recreation.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Gives ActivityComponentManager the ActivityComponentBuilder it requests through
     * ActivityRetainedC's builder entry point.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so view models hang off the retained scope rather than a
   * single activity's, and a ViewModelC cannot see ActivityC bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory obtains this builder to create a fresh ViewModelC for each view model
     * it constructs.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places ViewC under the activity: views built this way see
   * activity bindings but none from a fragment.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Bound so ViewComponentManager can fetch the builder through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making every FragmentC a child of its hosting activity's component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager requests this generic builder type through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC rather than ActivityC, so ViewWithFragmentC is the one view component
   * that can also use fragment bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services sit directly under the application component with no
   * retained or activity scope in between.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager obtains this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Singleton
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BuildConfigModule.class,
          DatabaseModule.class,
          HiltWrapper_CldThirdPartyApiModule.class,
          HiltWrapper_CloudApiModule.class,
          com.welnelor.data.module.HiltWrapper_CloudApiModule.class,
          HiltWrapper_EmbeddedApiModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_RepositoryModule.class,
          ManagerModule.class,
          RepositoryModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Activity-level child of ActivityRetainedC. The one activity injector it implements is
   * RootActivity_GeneratedInjector. Its DefaultViewModelFactories and HiltViewModelFactory entry
   * points supply the factory that sends view-model creation into ViewModelC, and the two builder
   * entry points let the managers create FragmentC and ViewC under it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements RootActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Adds no methods: the activity seed and build() come from ActivityComponentBuilder, and
    // @Subcomponent.Builder tells Dagger to implement it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model plus Hilt's factory module. Each view model listed here
   * has a matching KeyModule on ActivityRetainedC, so adding or removing a view model means
   * editing both lists in step.
   */
  @Subcomponent(
      modules = {
          ACCombinerViewModel_HiltModules.BindsModule.class,
          ACHubViewModel_HiltModules.BindsModule.class,
          ACModuleViewModel_HiltModules.BindsModule.class,
          ACStormCoverSettingViewModel_HiltModules.BindsModule.class,
          AccountInfoEmailViewModel_HiltModules.BindsModule.class,
          AccountInfoNameViewModel_HiltModules.BindsModule.class,
          AccountInfoTelephoneViewModel_HiltModules.BindsModule.class,
          AgreementsViewModel_HiltModules.BindsModule.class,
          AirConditionerViewModel_HiltModules.BindsModule.class,
          AnnualReportViewModel_HiltModules.BindsModule.class,
          AppSettingsViewModel_HiltModules.BindsModule.class,
          BatteryProductInfoViewModel_HiltModules.BindsModule.class,
          BatterySettingViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          DevModeViewModel_HiltModules.BindsModule.class,
          EnergyFlowViewModel_HiltModules.BindsModule.class,
          EnergyStorageViewModel_HiltModules.BindsModule.class,
          EnergyViewModel_HiltModules.BindsModule.class,
          FamilySharingViewModel_HiltModules.BindsModule.class,
          FindAccountViewModel_HiltModules.BindsModule.class,
          HeatPumpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeApplianceViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InstallationSettingsViewModel_HiltModules.BindsModule.class,
          InverterProductInfoViewModel_HiltModules.BindsModule.class,
          InverterSettingViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          MyPageMainViewModel_HiltModules.BindsModule.class,
          MyPageSharedViewModel_HiltModules.BindsModule.class,
          ProductsViewModel_HiltModules.BindsModule.class,
          RootViewModel_HiltModules.BindsModule.class,
          SetSecondPasswordViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpAgreementViewModel_HiltModules.BindsModule.class,
          SignUpInputViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SmartPlugViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TVViewModel_HiltModules.BindsModule.class,
          TerminationViewModel_HiltModules.BindsModule.class,
          TouAddPresetViewModel_HiltModules.BindsModule.class,
          TouAddScheduleViewModel_HiltModules.BindsModule.class,
          TouDeleteScheduleViewModel_HiltModules.BindsModule.class,
          TouEditPresetViewModel_HiltModules.BindsModule.class,
          TouEditScheduleInfoViewModel_HiltModules.BindsModule.class,
          TouEditViewModel_HiltModules.BindsModule.class,
          TouEnergyManagementViewModel_HiltModules.BindsModule.class,
          TouPresetSettingViewModel_HiltModules.BindsModule.class,
          TouPresetSharedViewModel_HiltModules.BindsModule.class,
          TouPresetTimeTableViewModel_HiltModules.BindsModule.class,
          TouScheduleSharedViewModel_HiltModules.BindsModule.class,
          TouScheduleTimeTableViewModel_HiltModules.BindsModule.class,
          WifiInternetConnectionViewModel_HiltModules.BindsModule.class,
          WifiSettingViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The seeds for each new ViewModelC are set through the inherited ViewModelComponentBuilder
    // methods before build() is called.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Retained-scope component built under SingletonC. Besides the builder modules that make
   * ActivityC and ViewModelC its children, it installs every view model's KeyModule and the
   * lifecycle module whose binding the retained-lifecycle entry point exposes.
   * ActivityComponentBuilderEntryPoint is how ActivityComponentManager gets builders for
   * ActivityC.
   */
  @Subcomponent(
      modules = {
          ACCombinerViewModel_HiltModules.KeyModule.class,
          ACHubViewModel_HiltModules.KeyModule.class,
          ACModuleViewModel_HiltModules.KeyModule.class,
          ACStormCoverSettingViewModel_HiltModules.KeyModule.class,
          AccountInfoEmailViewModel_HiltModules.KeyModule.class,
          AccountInfoNameViewModel_HiltModules.KeyModule.class,
          AccountInfoTelephoneViewModel_HiltModules.KeyModule.class,
          AgreementsViewModel_HiltModules.KeyModule.class,
          AirConditionerViewModel_HiltModules.KeyModule.class,
          AnnualReportViewModel_HiltModules.KeyModule.class,
          AppSettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BatteryProductInfoViewModel_HiltModules.KeyModule.class,
          BatterySettingViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          DevModeViewModel_HiltModules.KeyModule.class,
          EnergyFlowViewModel_HiltModules.KeyModule.class,
          EnergyStorageViewModel_HiltModules.KeyModule.class,
          EnergyViewModel_HiltModules.KeyModule.class,
          FamilySharingViewModel_HiltModules.KeyModule.class,
          FindAccountViewModel_HiltModules.KeyModule.class,
          HeatPumpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeApplianceViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InstallationSettingsViewModel_HiltModules.KeyModule.class,
          InverterProductInfoViewModel_HiltModules.KeyModule.class,
          InverterSettingViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          MyPageMainViewModel_HiltModules.KeyModule.class,
          MyPageSharedViewModel_HiltModules.KeyModule.class,
          ProductsViewModel_HiltModules.KeyModule.class,
          RootViewModel_HiltModules.KeyModule.class,
          SetSecondPasswordViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpAgreementViewModel_HiltModules.KeyModule.class,
          SignUpInputViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SmartPlugViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TVViewModel_HiltModules.KeyModule.class,
          TerminationViewModel_HiltModules.KeyModule.class,
          TouAddPresetViewModel_HiltModules.KeyModule.class,
          TouAddScheduleViewModel_HiltModules.KeyModule.class,
          TouDeleteScheduleViewModel_HiltModules.KeyModule.class,
          TouEditPresetViewModel_HiltModules.KeyModule.class,
          TouEditScheduleInfoViewModel_HiltModules.KeyModule.class,
          TouEditViewModel_HiltModules.KeyModule.class,
          TouEnergyManagementViewModel_HiltModules.KeyModule.class,
          TouPresetSettingViewModel_HiltModules.KeyModule.class,
          TouPresetSharedViewModel_HiltModules.KeyModule.class,
          TouPresetTimeTableViewModel_HiltModules.KeyModule.class,
          TouScheduleSharedViewModel_HiltModules.KeyModule.class,
          TouScheduleTimeTableViewModel_HiltModules.KeyModule.class,
          WifiInternetConnectionViewModel_HiltModules.KeyModule.class,
          WifiSettingViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained by the retained-component manager through SingletonC's builder entry point; its
    // scope ends with the retained lifecycle, not with a single activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installs no modules, so a service sees only SingletonC bindings plus its own seed.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager seeds this builder with the service before calling build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC that installs only the builder module for ViewWithFragmentC.
   * Its DefaultViewModelFactories entry point gives fragments the same Hilt view-model factory
   * path the activity uses.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager seeds this builder with the fragment before calling build().
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * No modules: a ViewC sees activity, retained and singleton bindings, but none from a fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager seeds this builder with the view before calling build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * No modules of its own; as a child of FragmentC it resolves fragment, activity, retained and
   * singleton bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint and seeded with the
     * view before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
