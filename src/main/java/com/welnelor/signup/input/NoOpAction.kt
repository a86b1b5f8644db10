package com.welnelor.signup.input

// Click handler that intentionally does nothing.
object NoOpAction : () -> Unit {
    /**
     * A single shared instance, so every use refers to the same handler object.
     */
    override operator fun invoke() {}
}
