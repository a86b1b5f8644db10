/*
 * Renders the sign-up header: two step icons joined by a short gray line, a centered title and a
 * full-width divider. The step picks which icon gets a true flag from IconUtil and which title is
 * shown. Region matters only on the Agreement step, where US gets its own terms string. The
 * preview draws the Agreement step for US on a white 500dp box.
 */
package com.welnelor.signup.util.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray100gray800
import com.welnelor.design.component.gray500
import com.welnelor.design.util.IconUtil
import com.welnelor.domain.constants.Region
import com.welnelor.signup.util.constant.SignUpStep

@Composable
fun SignUpStepView(
    step: SignUpStep,
    region: Region,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // IconUtil receives true only when the step is Agreement; any other step passes false.
            Image(
                painter = painterResource(id = IconUtil.signUpFirstStep(step == SignUpStep.Agreement)),
                contentDescription = null
            )

            // A 12dp by 1dp box whose 1dp border fills it, so it draws as the connector line
            // between the two icons.
            Spacer(
                modifier = Modifier
                    .width(12.dp)
                    .height(1.dp)
                    .border(1.dp, MaterialTheme.colorScheme.gray500)
            )

            // True only for Input, so a step that is neither Agreement nor Input passes false to
            // both icon calls.
            Image(
                painter = painterResource(id = IconUtil.signUpSecondStep(step == SignUpStep.Input)),
                contentDescription = null
            )
        }

        // Every step other than Agreement, Input included, falls through to the enter-info title.
        val title = when (step) {
            // Only Region.US selects common_terms_us; every other region gets common_terms.
            SignUpStep.Agreement -> if (region == Region.US) stringResource(R.string.common_terms_us) else stringResource(
                id = R.string.common_terms
            )
            else -> stringResource(R.string.common_sign_enter_info)
        }

        QTextView(
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 22.dp),
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        // fillMaxWidth comes before the horizontal padding, so the divider spans the full width
        // minus 16dp on each side.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(1.dp)
                .border(1.dp, MaterialTheme.colorScheme.gray100gray800)
        )
    }
}

@Preview
@Composable
fun SignUpStepPreview() {
    Column(
        modifier = Modifier
            .size(500.dp)
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Agreement with US takes the US terms branch and passes true only to the first icon call.
        SignUpStepView(SignUpStep.Agreement, region = Region.US)
    }
}
