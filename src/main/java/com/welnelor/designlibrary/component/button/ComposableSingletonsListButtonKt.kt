/*
 * Ten composable content lambdas are held as fields of one internal object. Each field points at a
 * top-level ListButtonLambda value, so every read returns the same lambda instance instead of a
 * new one. Two of those values are defined here: a light date-range label and a check image with
 * padding on its end side.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText

internal object ComposableSingletonsListButtonKt {
    internal val `lambda-1`: @Composable () -> Unit =  ListButtonLambda1

    internal val `lambda-2`: @Composable () -> Unit =  ListButtonLambda2

    internal val `lambda-3`: @Composable () -> Unit =  ListButtonLambda3

    internal val `lambda-4`: @Composable () -> Unit =  ListButtonLambda4

    internal val `lambda-5`: @Composable () -> Unit =  ListButtonLambda5

    internal val `lambda-6`: @Composable () -> Unit =  ListButtonLambda6

    internal val `lambda-7`: @Composable () -> Unit =  ListButtonLambda7

    internal val `lambda-8`: @Composable () -> Unit =  ListButtonLambda8

    internal val `lambda-9`: @Composable () -> Unit =  ListButtonLambda9

    internal val `lambda-10`: @Composable () -> Unit =  ListButtonLambda10
}

// Light 14sp date range label
internal val ListButtonLambda7 =
    @Composable {
        // The date range is a fixed string, so the label does not change with any data.
        QcText(
            text = "01 Jun ~ 31 Aug",
            fontSize = 14.sp,
            fontWeight = FontWeight.Light
        )
    }

// Check image with end padding
internal val ListButtonLambda8 =
    @Composable {
        // The padding uses the end side, so in right-to-left layouts the 10 dp gap falls on the
        // left of the image.
        QcImage(
            QcImages.Check,
            Modifier.padding(end = 10.dp)
        )
    }
