package local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates id when it is 0; userId and userEmail have no unique constraint.
 */
@Entity(tableName = "account")
data class Account(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo("userId") val userId: String?,
    @ColumnInfo("userEmail") val userEmail: String?,
    @ColumnInfo("accessToken") val accessToken: String?
)
