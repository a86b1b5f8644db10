package com.welnelor.signup.input

import com.welnelor.design.validation.ValidationState

/**
 * This interface represents the common sign-up input state that can be shared between multiple forms
 */
interface CommonSignUpInputState {
    /**
     * Every field state exposes this, so a form can read each field's status the same way.
     */
    val validationState: ValidationState
}
