package remote.entity.thirdparty.smartthings.command

/**
 * Data class representing a request to the SmartThings control API.
 */
data class SmartThingsSmartControlRequest(
    val commands: List<SmartThingsCommandRequest>
)
