package com.welnelor.common_feature.advanced_tou.component

/**
 * Hit area of one drawn operation bar in the time table, in pixels.
 */
data class RectData(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)
