package com.welnelor.designlibrary.component.image

/**
 * Represents a lottie animation resource.
 *
 * @param lottieJson Lottie json animation.
 * @param lottieDarkJson Optional dark mode Lottie json animation.
 */
sealed class QcLottieRes(
    val lottieJson: String,
    val lottieDarkJson: String? = null,
)
