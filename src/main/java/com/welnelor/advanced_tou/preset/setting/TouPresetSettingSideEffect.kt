/*
 * Side-effect type of this container; the view model posts none.
 */
package com.welnelor.advanced_tou.preset.setting

sealed class TouPresetSettingSideEffect
