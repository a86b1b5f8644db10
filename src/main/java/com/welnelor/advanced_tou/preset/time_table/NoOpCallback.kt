/*
 * Shared singleton zero-argument callback that does nothing and returns Unit.
 */
package com.welnelor.advanced_tou.preset.time_table

private object NoOpCallback : () -> Unit {
    override fun invoke()   = Unit
}
