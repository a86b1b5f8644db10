/*
 * Room data-access methods for the account table; the writes and lookups suspend, while getAll
 * streams the whole table.
 */
package local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {
    /**
     * REPLACE fires only on a primary-key clash, so an account with id 0 always inserts a fresh
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(account: Account)

    @Delete
    suspend fun delete(account: Account)

    @Update
    suspend fun update(account: Account)

    @Query("DELETE FROM account")
    suspend fun deleteAll()

    /**
     * Room emits a new list whenever the account table changes.
     */
    @Query("SELECT * FROM account")
    fun getAll(): kotlinx.coroutines.flow.Flow<List<Account>>

    @Query("SELECT * FROM account WHERE userId = :id")
    suspend fun findById(id: String): Account?

    @Query("SELECT * FROM account WHERE userEmail = :email")
    suspend fun findByEmail(email: String): Account?
}
