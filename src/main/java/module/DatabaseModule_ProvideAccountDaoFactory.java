/*
 * Supplies AccountDao objects to Dagger by asking the held DatabaseModule to build one from an
 * AccountDatabase taken from its provider. get resolves the database and delegates to the static
 * provideAccountDao, which checks the module's result.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import local.room.AccountDao;
import local.room.AccountDatabase;

public final class DatabaseModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  /**
   * The module instance is held directly rather than through a provider, so every get calls the
   * same DatabaseModule object.
   */
  private final DatabaseModule module;

  private final Provider<AccountDatabase> accountDatabaseProvider;

  public DatabaseModule_ProvideAccountDaoFactory(DatabaseModule module,
      Provider<AccountDatabase> accountDatabaseProvider) {
    this.module = module;
    this.accountDatabaseProvider = accountDatabaseProvider;
  }

  @Override
  public AccountDao get() {
    return provideAccountDao(module, accountDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAccountDaoFactory create(DatabaseModule module,
      Provider<AccountDatabase> accountDatabaseProvider) {
    return new DatabaseModule_ProvideAccountDaoFactory(module, accountDatabaseProvider);
  }

  public static AccountDao provideAccountDao(DatabaseModule instance,
      AccountDatabase accountDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDao(accountDatabase));
  }
}
