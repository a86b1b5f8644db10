package com.welnelor.common_feature.core.model

/**
 * The build flavor of the app.
 */
enum class BuildFlavor {
    /**
     * CommonConfig treats Prod as the flavor until setAppInfo is called.
     */
    Prod,
    Stage,
    Qa,
    Int,
    Dev,
}
