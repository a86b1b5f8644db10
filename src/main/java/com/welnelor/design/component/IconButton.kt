/*
 * Provides two overloads of a 48dp square, rounded, shadowless social-login button with a 24dp
 * icon centred inside. The first takes a drawable resource id and a caller-chosen background and
 * draws it with Image. The second takes a QIcon and a modifier, fixes the container colour from
 * the theme, and draws through QIcon at IconSize.SIZE_24.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun SocialLoginIconButton(
    icon: Int,
    iconDescription: String = "",
    background: Color = MaterialTheme.colorScheme.gray17,
    onClick: () -> Unit
) {
    // Zero content padding keeps the Button's default padding from squeezing the 24dp icon inside
    // the 48dp box, leaving 12dp of space on each side.
    Button(
        onClick = { onClick() },
        modifier = Modifier.size(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = background,
        ),
        elevation = null,
        contentPadding = PaddingValues(0.dp),
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = iconDescription,
            modifier = Modifier.size(24.dp),
        )
    }
}

@Composable
fun SocialLoginIconButton(
    modifier: Modifier = Modifier,
    icon: QIcon,
    iconDescription: String = "",
    onClick: () -> Unit
) {
    // size(48.dp) is appended to the caller's modifier rather than replacing it.
    Button(
        onClick = { onClick() },
        modifier = modifier.size(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.gray33opacity10,
        ),
        elevation = null,
        contentPadding = PaddingValues(0.dp),
    ) {
        QIcon(
            icon = icon,
            size = IconSize.SIZE_24,
            contentDescription = iconDescription,
        )
    }
}
