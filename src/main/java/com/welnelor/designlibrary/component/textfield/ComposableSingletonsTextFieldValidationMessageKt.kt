/*
 * Builds sample lists of QcTextFieldValidationMessage rows, whose Boolean first argument marks a
 * rule as met or not. lambda1 and lambda2 differ only in the flag of the second rule.
 */
package com.welnelor.designlibrary.component.textfield

import androidx.compose.runtime.Composable
import com.welnelor.designlibrary.test.QcPreview

object ComposableSingletonsTextFieldValidationMessageKt {
  internal val lambda1: @Composable () -> Unit = @Composable {
    QcTextFieldValidationMessage(true, "8-20 characters")
    QcTextFieldValidationMessage(false, "At least one number and letter")
    QcTextFieldValidationMessage(false, "At least one special character")
  }

  internal val lambda2: @Composable () -> Unit = @Composable {
    QcTextFieldValidationMessage(true, "8-20 characters")
    QcTextFieldValidationMessage(true, "At least one number and letter")
    QcTextFieldValidationMessage(false, "At least one special character")
  }

  /**
   * Shows the variant with two rules met, lambda2, inside QcPreview.
   */
  internal val lambda3: @Composable () -> Unit = @Composable {
    QcPreview() {
      lambda2()
    }
  }
}
