/*
 * Shakes a composable by moving one Animatable between 1 and -1 and multiplying that value into
 * rotation, 3D rotation, scale and offset. Modifier.shake reads the config from a ShakeController
 * on each composition. While that config is non-null, it runs the swing sequence in a
 * LaunchedEffect keyed on the config.
 */
package com.welnelor.design.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Keeps one controller per call site across recompositions, so Modifier.shake reads the same
 * instance on every pass.
 */
@Composable

fun rememberShakeController(): ShakeController {

    return remember { ShakeController() }

}

/**
 * One shake: how many swings, the spring stiffness, and how far each transform goes at a full
 * swing (0 leaves it out). A data class, so an equal config compares equal.
 */
data class ShakeConfig(
    val iterations: Int,
    val intensity: Float = 100_000f,
    val rotate: Float = 0f,
    val rotateX: Float = 0f,
    val rotateY: Float = 0f,
    val scaleX: Float = 0f,
    val scaleY: Float = 0f,
    val translateX: Float = 0f,
    val translateY: Float = 0f,
)

/**
 * Five-iteration preset that only moves sideways, up to 5 px each way.
 */
fun QShake() = ShakeConfig(iterations = 5, translateX = 5f)

fun Modifier.shake(

    shakeController: ShakeController

) = composed {

    val shakeConfig = shakeController.shakeConfig

    if (shakeConfig != null) {

        // Remembered inside the non-null branch, so it is dropped while the config is null and a
        // later shake starts again from 0.
        val animatable = remember {

            Animatable(0f)

        }
        // Alternate between both extremes, then settle back to rest
        LaunchedEffect(shakeController.shakeConfig) {

            // The range is inclusive, giving iterations + 1 swings: with 5 that is +1, -1, +1, -1,
            // +1, -1.
            for (i in 0..shakeConfig.iterations) {

                if (i % 2 == 0) {

                    animatable.animateTo(1f, spring(stiffness = shakeConfig.intensity))

                } else {

                    animatable.animateTo(-1f, spring(stiffness = shakeConfig.intensity))

                }

            }
            // Settles with the default spring rather than the configured stiffness.
            animatable.animateTo(0f)

        }
        this
            .rotate(degrees = animatable.value * shakeConfig.rotate)
            .graphicsLayer {
                rotationX = animatable.value * shakeConfig.rotateX
                rotationY = animatable.value * shakeConfig.rotateY
            }
            .scale(
                scaleX = 1f + (animatable.value * shakeConfig.scaleX),
                scaleY = 1f + (animatable.value * shakeConfig.scaleY)
            )
            .offset {
                // Pixels, rounded: a value of 0.6 times translateX 5 gives 3.
                IntOffset(
                    (animatable.value * shakeConfig.translateX).roundToInt(),
                    (animatable.value * shakeConfig.translateY).roundToInt()
                )
            }

    } else {

        // With no config the modifier is returned unchanged.
        this

    }

}
