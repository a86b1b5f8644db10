package com.welnelor.designlibrary.component.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.type.ValidationState

object ComposableSingletonsTextFieldKt {
  /**
   * Each call changes one setting against the same label, so enable/useDisableTheme pairs, suffix
   * and both validation states sit side by side. No state is held and onValueChange ignores input,
   * so every field only ever gets its literal text.
   */
  internal val lambda1: @Composable () -> Unit = @Composable {
    QcTextField(text = "enable true / useDisableTheme true", onValueChange = { }, label = "ID", enable = true, useDisableTheme = true, icon = QcImages.Info)
    QcTextField(text = "enable false / useDisable false", onValueChange = { }, label = "ID", enable = false, icon = QcImages.Info)
    QcTextField(text = "Select Location", onValueChange = { }, label = "ID", enable = false, useDisableTheme = true, icon = QcImages.Info)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", icon = QcImages.Info)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", icon = QcImages.Info, suffix = "W")
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Success, icon = QcImages.Info)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, icon = QcImages.Info)
  }

  /**
   * Cases without an icon: multiline on and off, and validationMessage with showValidationMessage
   * true, false or left at its default.
   */
  internal val lambda2: @Composable () -> Unit = @Composable {
    QcTextField(text = "hi!sampletext\ndasdfsadfsad", onValueChange = { }, label = "ID", enable = false, showValidationMessage = false)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", isMultiline = true)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, validationMessage = "error message will be shown here", showValidationMessage = true)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, showValidationMessage = false)
    QcTextField(text = "hi!sampletext\nsdfqwefasdfqegwegasdfasdf", onValueChange = { }, label = "ID", isMultiline = true, validationMessage = "error message will be shown here")
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", validationState = ValidationState.Fail, focusedTextAlign = TextAlign.Center, showValidationMessage = false)
  }

  internal val lambda3: @Composable () -> Unit = @Composable {
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", icon = QcImages.Error)
    QcTextField(text = "hi!sampletext", onValueChange = { }, label = "ID", icon = QcImages.Check)
  }

  /**
   * Only lambda3 is wrapped in QcPreview here; lambda1 and lambda2 are called without it.
   */
  internal val lambda4: @Composable () -> Unit = @Composable {
    QcPreview() {
      lambda3()
    }
  }
}
