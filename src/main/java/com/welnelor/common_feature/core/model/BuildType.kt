package com.welnelor.common_feature.core.model

/**
 * The build type of the app.
 */
enum class BuildType {
    /**
     * CommonConfig treats Release as the build type until setAppInfo is called.
     */
    Debug,
    Release,
}
