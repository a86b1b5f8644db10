/*
 * Provides a helper that shows a short snackbar right away, and a composable that draws one
 * snackbar's message next to an icon. The helper works on a SnackbarHostState. QSnackBar takes the
 * SnackbarData that a host supplies and renders its message as a rounded gray card with colored
 * text.
 */
package com.welnelor.design.component

import android.annotation.SuppressLint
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
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.welnelor.design.R

/**
 * Dismissing the current snackbar first makes the new message replace it at once, instead of
 * waiting in the host's queue. showSnackbar then suspends the caller until this message is
 * dismissed or its short duration ends.
 */
suspend fun SnackbarHostState.showSnackbarDirect(message: String) {
    currentSnackbarData?.dismiss()
    showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}

@SuppressLint("PrivateResource")
@Composable
fun QSnackBar(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_error,
    textColor: Color = AppColors.red,
    data: SnackbarData
) {
    // The 8dp padding sits outside the surface, so the card is inset from the host's edges while
    // still filling the remaining width.
    Surface(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.gray25
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 24.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Row children are top-aligned, so the icon gets a 2dp top offset to sit lower beside
            // the text. The icon is decorative, so it has no content description.
            Image(
                modifier = Modifier.padding(top = 2.dp),
                painter = painterResource(id = icon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Only the message is drawn. Any action label or dismiss action in the data's visuals
            // is not shown, so there is nothing here for the user to tap.
            QText(
                text = data.visuals.message,
                style = QTextStyle.BODY4,
                textAlign = TextAlign.Start,
                color = textColor,
            )
        }
    }
}
