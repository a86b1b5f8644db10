/*
 * Stores one composable that lays out sample list buttons. It shows a lone button, then a column
 * of three buttons separated by inset dividers, whose right icons come from the lambdas stored in
 * the sibling objects. It ends with a rounded gray15 card of three titled buttons. The last button
 * of the column shows the disabled look: enabled is false, and both its background and icon tint
 * are gray33 at half alpha. All click handlers are empty, so nothing reacts to taps.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.theme.gray15
import com.welnelor.designlibrary.theme.gray33

internal object ComposableSingletonsListButtonKt5 {
    /**
     * The lambda emits its three groups with no enclosing layout, so how they stack depends on
     * whatever container calls it.
     */
    val lambda_4: @Composable () -> Unit = {
        QcListButton(
            title = "Title",
            onClick = {}
        )

        Column {
            QcListButton(
                title = "Title",
                rightIcon = ComposableSingletonsListButtonKt2.lambda_1,
                onClick = {}
            )

            // Horizontal padding of 16 dp insets each divider from both edges, so the rows read as
            // one list.
            Gray25Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp
            )

            QcListButton(
                title = "Title",
                rightIcon = ComposableSingletonsListButtonKt3.lambda_2,
                onClick = {}
            )

            Gray25Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp
            )

            // Disabled state
            QcListButton(
                title = "Title",
                backgroundColor = MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f),
                rightIcon = ComposableSingletonsListButtonKt4.lambda_3,
                rightIconColor = MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f),
                enabled = false,
                onClick = {}
            )
        }

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.gray15)
        ) {
            QcListButton(
                title = "Title 1",
                onClick = {}
            )
            Gray25Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp
            )
            QcListButton(
                title = "Title 2",
                onClick = {}
            )
            Gray25Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp
            )
            QcListButton(
                title = "Title 3",
                onClick = {}
            )
        }
    }
}
