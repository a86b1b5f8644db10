/*
 * Provides Compose modifier extensions that draw theme-colored 1dp rounded borders or fill the
 * width with a clipped, rounded background, plus a sample screen that uses them. The border
 * helpers are composable and read MaterialTheme directly. The background helpers defer the theme
 * read through composed, so they can be chained from non-composable code. Each helper appends to
 * the receiver chain, so its position relative to padding decides where it draws.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws a 1dp gray25 outline on the bounds reached at this point in the chain; padding applied
 * after it insets the next element inside the outline, as test() does.
 */
@Composable
fun Modifier.gray25Border(radius: Dp = 8.dp): Modifier {
    return this.then(Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.gray25), RoundedCornerShape(radius)))
}
@Composable
fun Modifier.gray23Border(radius: Dp = 12.dp): Modifier {
    return this.then(Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.gray23), RoundedCornerShape(radius)))
}
@Composable
fun Modifier.primaryBorder(radius: Dp = 12.dp): Modifier {
    return this.then(Modifier.border(BorderStroke(1.dp, MaterialTheme.colorScheme.qPrimary), RoundedCornerShape(radius)))
}

/**
 * Clipping before background makes the fill follow the 12dp corners, and the clip also applies to
 * any content drawn after it. fillMaxWidth is always added, so the element spans its parent's
 * width.
 */
fun Modifier.gray15Round12Background(): Modifier {
    return this.composed {
        this.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.gray15)
    }
}

fun Modifier.gray16Round12Background(): Modifier {
    return this.composed {
        this.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.gray16)
    }
}
fun Modifier.gray16Round8Background(): Modifier {
    return this.composed {
        this.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.gray16)
    }
}

/**
 * Uses the gray50Gray950 theme color at half opacity, so whatever lies behind shows through.
 */
fun Modifier.gray05Opa50Round12Background(): Modifier {
    return this.composed {
        this.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.gray50Gray950.copy(alpha = .5f))
    }
}

/**
 * Takes the color directly, so it reads nothing from the theme even though it is wrapped in
 * composed.
 */
fun Modifier.colorRoundBackground(color: Color, radius: Dp): Modifier {
    return this.composed {
        this.fillMaxWidth()
            .clip(RoundedCornerShape(radius))
            .background(color)
    }
}


@Composable
fun test() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 200x100dp box gets gray25 on its edge, gray23 10dp inside, and the primary border a
        // further 10dp in, on a 160x60dp rectangle.
        Box(
            modifier = Modifier
                .padding(20.dp)
                .width(200.dp)
                .height(100.dp)
                .gray25Border()
                .padding(10.dp)
                .gray23Border()
                .padding(10.dp)
                .primaryBorder(),
            contentAlignment = Alignment.TopStart
        ) {

        }
        // Background comes before padding, so the rounded gray16 fill covers the 16dp padding
        // around the text.
        Row(
            modifier = Modifier
                .gray16Round12Background()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            QTextView(
                text = "gray16Round12Background",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
