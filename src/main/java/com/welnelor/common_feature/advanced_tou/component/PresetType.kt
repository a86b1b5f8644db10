/*
 * Declares three preset kinds, whose ordinals follow declaration order: None 0, Basic 1, My 2.
 */
package com.welnelor.common_feature.advanced_tou.component

enum class PresetType {
    None,
    Basic,
    My
}
