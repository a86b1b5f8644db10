/*
 * Request body holding a single, non-null alarm mail receive flag string.
 */
package remote.entity.cloud

data class AlarmMailRequest (
    val alarmMailRecvFlag: String
)
