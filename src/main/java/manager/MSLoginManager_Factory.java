/*
 * Supplies MSLoginManager instances to Dagger from six providers held in final fields, one for
 * each constructor argument. get resolves all six and forwards them to newInstance, which calls
 * the constructor directly. create is a static shorthand for the constructor. The factory caches
 * no manager, so each get builds a new one.
 */
package manager;

import android.content.Context;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.data.local.DataStoreManager;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import provider.ActivityProvider;

public final class MSLoginManager_Factory implements Factory<MSLoginManager> {
  /**
   * The six provider fields are set once in the constructor and never reassigned. Their order
   * matches the parameter order of the MSLoginManager constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<ActivityProvider> activityProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  public MSLoginManager_Factory(Provider<Context> contextProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.activityProvider = activityProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.localUseCaseProvider = localUseCaseProvider;
  }

  @Override
  public MSLoginManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in argument order. If
    // one throws, the providers after it are never called and no manager is built.
    return newInstance(contextProvider.get(), appBuildConfigProvider.get(), activityProvider.get(), dataStoreManagerProvider.get(), homeManagerProvider.get(), localUseCaseProvider.get());
  }

  public static MSLoginManager_Factory create(Provider<Context> contextProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    return new MSLoginManager_Factory(contextProvider, appBuildConfigProvider, activityProvider, dataStoreManagerProvider, homeManagerProvider, localUseCaseProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a manager without wrapping them in
   * providers.
   */
  public static MSLoginManager newInstance(Context context, AppBuildConfig appBuildConfig,
      ActivityProvider activityProvider, DataStoreManager dataStoreManager,
      HomeManager homeManager, LocalUseCase localUseCase) {
    return new MSLoginManager(context, appBuildConfig, activityProvider, dataStoreManager, homeManager, localUseCase);
  }
}
