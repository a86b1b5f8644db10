/*
 * Dagger module that supplies the Room account database and the DAO read from it.
 */
package module

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import local.room.AccountDao
import local.room.AccountDatabase

@Module
class DatabaseModule {

    /**
     * Singleton scope makes every DAO come from one database on the file account_db, built with
     * the application context.
     */
    @Singleton
    @Provides
    fun provideAccountDatabase(@ApplicationContext context: Context): AccountDatabase {
        return Room.databaseBuilder(
            context,
            AccountDatabase::class.java, "account_db"
        ).build()
    }

    /**
     * Unscoped, so each injection calls accountDao() again on the shared singleton database.
     */
    @Provides
    fun provideAccountDao(accountDatabase: AccountDatabase): AccountDao {
        return accountDatabase.accountDao()
    }
}
