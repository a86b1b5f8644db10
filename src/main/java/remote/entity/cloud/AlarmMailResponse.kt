/*
 * Response holding the alarm mail flag and user id, both nullable.
 */
package remote.entity.cloud

data class AlarmMailResponse (
    val alarmMailRecvFlag: String? = null,
    val userId: String? = null
)
