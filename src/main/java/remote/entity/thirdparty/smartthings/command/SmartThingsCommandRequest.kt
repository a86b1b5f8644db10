package remote.entity.thirdparty.smartthings.command

/**
 * Data class representing a single SmartThings command.
 */
data class SmartThingsCommandRequest(
    val capability: String,
    val command: String,
    val component: String = "main",
    val arguments: List<Any>? = null
)
