/*
 * Keeps two stored composable lambdas. The first stacks five QcTopBar variants: back navigation, a
 * trailing plus icon, the None style, and FullPopup with and without an icon. The second renders
 * QcTopBarPreview.
 */
package com.welnelor.designlibrary.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.welnelor.designlibrary.component.image.QcImages

import kotlin.sequences.first
import kotlin.text.take

object ComposableSingletonsTopbarKt {
    /**
     * See [QcTopBar]
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            QcTopBar("QcTopBar", onPopBack = {})
            QcTopBar("QcTopBar", onPopBack = {}, trailingIcon = QcImages.Plus)
            QcTopBar("QcTopBar", topBarStyle = QcTopBar.None)
            // The title is the first LoremIpsum text cut to 30 characters, so the popup bar gets a
            // long but bounded title.
            QcTopBar(topBarStyle = QcTopBar.FullPopup, title = LoremIpsum().values.first().take(30)) {}
            QcTopBar(topBarStyle = QcTopBar.FullPopup, title = LoremIpsum().values.first().take(30), trailingIcon = QcImages.Plus) {}
        }

    /**
     * See [QcTopBar]
     */
    internal val lambda2: @Composable () -> Unit =
        @Composable {
            QcTopBarPreview()
        }
}
