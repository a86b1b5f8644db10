/*
 * Declares the version-1 Room database, with the account table as its only entity, and exposes
 * AccountDao.
 */
package local.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Account::class],
    version = 1,
    exportSchema = false
)
abstract class AccountDatabase: RoomDatabase() {
    abstract fun accountDao(): AccountDao
}
