/*
 * Shared constant holding the name for the account database.
 */
package local.room

object RoomConstants {
    const val NAME_ACCOUNT_DB = "account_db"
}
