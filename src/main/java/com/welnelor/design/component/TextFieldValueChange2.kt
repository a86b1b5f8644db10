package com.welnelor.design.component

// Ignores the new text
internal object TextFieldValueChange2: (String) -> Unit {
    /**
     * The body is empty, so every edit passed here is dropped.
     */
    override fun invoke(value: String) {

    }
}
