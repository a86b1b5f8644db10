/*
 * Defines fixed sample layouts of QcTextField, and each call passes a no-op onValueChange so the
 * shown text never changes. lambda1 varies enablement, theme, unit and validation state with a
 * leading icon, while lambda2 covers icon-free multiline and error-message cases. lambda3 compares
 * two icons, and lambda4 renders lambda3 inside QcPreview.
 */
package com.welnelor.designlibrary.component.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.type.ValidationState

object ComposableSingletonsTextFieldKt {
  internal val lambda1: @Composable () -> Unit = @Composable {
    // This call and the next two contrast enable and useDisableTheme: both on, then enable off
    // with the theme flag left at its default, then enable off with the theme flag on.
    QcTextField(text = "enable true / useDisableTheme true", onValueChange = { }, label = "ID", enable = true, useDisableTheme = true, leadingIcon = QcImages.Info)
    QcTextField(text = "enable false / useDisable false", onValueChange = { }, label = "ID", enable = false, leadingIcon = QcImages.Info)
    QcTextField(text = "Select Location", onValueChange = { }, label = "ID", enable = false, useDisableTheme = true, leadingIcon = QcImages.Info)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", leadingIcon = QcImages.Info)
    // Same as the call above except for unit "W", so the effect of the unit shows on its own.
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", leadingIcon = QcImages.Info, unit = "W")
    // Success and Fail here keep the same icon, so only the validation state differs.
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Success, leadingIcon = QcImages.Info)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, leadingIcon = QcImages.Info)
  }

  /**
   * Cases without an icon: multiline on and off, and an error message with and without the Fail
   * state.
   */
  internal val lambda2: @Composable () -> Unit = @Composable {
    QcTextField(text = "hi!sampletext\ndasdfsadfsad", onValueChange = { }, label = "ID", enable = false)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", singleLine = false)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, errorMessage = "error message will be shown here")
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail)
    QcTextField(text = "hi!sampletext\nsdfqwefasdfqegwegasdfasdf", onValueChange = { }, label = "ID", singleLine = false, errorMessage = "error message will be shown here")
    // Pairs the Fail state with centered alignment, the one textAlign case in these samples.
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, textAlign = TextAlign.Center)
  }

  internal val lambda3: @Composable () -> Unit = @Composable {
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", leadingIcon = QcImages.Error)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", leadingIcon = QcImages.Check)
  }

  /**
   * lambda3 is invoked as QcPreview's trailing content, so its two fields appear within whatever
   * QcPreview provides.
   */
  internal val lambda4: @Composable () -> Unit = @Composable {
    QcPreview() {
      lambda3()
    }
  }
}
