/*
 * Holds an observable ShakeConfig that only shake() can set, so composables reading shakeConfig
 * recompose when it changes.
 */
package com.welnelor.design.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ShakeController {
    var shakeConfig by mutableStateOf<ShakeConfig?>(null)
        private set

    fun shake(shakeConfig: ShakeConfig) {
        this.shakeConfig = shakeConfig
    }
}
