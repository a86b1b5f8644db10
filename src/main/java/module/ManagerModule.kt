/*
 * Dagger module that binds MSLoginManagerInterfaceImpl as the singleton implementation of
 * MSLoginManagerInterface, so injecting the interface yields one shared adapter.
 */
package module

import com.welnelor.domain.manager.MSLoginManagerInterface
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import manager.MSLoginManagerInterfaceImpl

@Module
abstract class ManagerModule {
    // Bind the MSLoginManagerInterfaceImpl to the MSLoginManagerInterface
    @Binds
    @Singleton
    abstract fun bindMSLoginManager(
        msLoginManagerInterfaceImpl: MSLoginManagerInterfaceImpl
    ): MSLoginManagerInterface
}
