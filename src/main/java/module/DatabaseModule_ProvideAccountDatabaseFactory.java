/*
 * Supplies AccountDatabase objects to Dagger from the held DatabaseModule and an Android Context
 * taken from a provider. The static provideAccountDatabase makes the module call and rejects a
 * null result.
 */
package module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import local.room.AccountDatabase;

public final class DatabaseModule_ProvideAccountDatabaseFactory implements Factory<AccountDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAccountDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountDatabase get() {
    // The factory caches nothing. Each get asks the provider for a Context again and calls the
    // module method again.
    return provideAccountDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAccountDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAccountDatabaseFactory(module, contextProvider);
  }

  public static AccountDatabase provideAccountDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDatabase(context));
  }
}
