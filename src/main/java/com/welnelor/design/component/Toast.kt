/*
 * Returns a composable lambda rather than being composable itself, so the icon, text color and
 * modifier are fixed when it is built, and the caller later invokes it with a SnackbarHostState.
 * Each snackbar shown on that state is drawn as a rounded gray surface holding a row with the icon
 * and the message. The given modifier is applied to that surface for every message.
 */
package com.welnelor.design.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R

// Builds a snackbar host that renders messages as an icon followed by colored text.
fun QToastHost(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_error,
    textColor: Color = AppColors.red,
): @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
    SnackbarHost(
        hostState = snackbarHostState, // SnackbarHostState
        snackbar = { data ->
            Surface (
                modifier = modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.gray25,
            ) {
                // Top alignment keeps the icon beside the first line when a long message wraps,
                // and the end padding is wider than the start padding.
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 24.dp, bottom = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null description marks the icon as decorative, and the 2dp top padding
                    // shifts it below the row's top edge.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                    // Inside the row, this gives an 8dp horizontal gap between icon and text.
                    Spacer(modifier = Modifier.size(8.dp))
                    // Only the message from the snackbar's visuals is drawn, so any action label
                    // is not shown.
                    QText(
                        text = data.visuals.message,
                        style = QTextStyle.BODY4,
                        color = textColor
                    )
                }
            }
        })
}
