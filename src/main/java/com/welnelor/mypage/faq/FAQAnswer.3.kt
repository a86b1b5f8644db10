package com.welnelor.mypage.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnelor.design.R
import com.welnelor.design.component.gray25

@Composable
fun FAQNotUploadedAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerText(stringResource(R.string.app_answer_4_1))
        FAQAnswerText(stringResource(R.string.re_57))
        FAQAnswerText(stringResource(R.string.re_58))
        FAQAnswerText(stringResource(R.string.app_answer_4_2))

        Spacer(modifier = Modifier.height(40.dp))

        // A bare Modifier draws the image at its own size, aligned to the start edge by the
        // Column, without the gray frame used for the power-switch pictures.
        Image(
            modifier = Modifier,
            painter = painterResource(R.drawable.ic_answer_inquiry),
            contentDescription = null
        )
    }
}

@Composable
fun FAQTurnOnOffAnswer() {
    // Spacing rule: 20dp under a title, 12dp between text and its picture, 40dp between blocks.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerTitle(stringResource(R.string.product_answer_1_1))
        Spacer(modifier = Modifier.height(20.dp))
        FAQAnswerText(stringResource(R.string.product_answer_1_2))
        FAQAnswerText("1. Turning on the AC circuit breaker.")
        FAQAnswerText("2. Turning on the PV switch.")

        Spacer(modifier = Modifier.height(12.dp))

        // background comes before padding, so the gray25 fill also covers the 16dp padding and
        // frames the picture. Swapping the two would leave the padding transparent.
        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_on1),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_3))

        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_on2),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The divider, with 40dp on each side, separates the switch-on steps above from the
        // switch-off steps below.
        HorizontalDivider(color = MaterialTheme.colorScheme.gray25)

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerTitle(stringResource(R.string.product_answer_1_4))

        Spacer(modifier = Modifier.height(20.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_5))
        FAQAnswerText("1. Turning off the battery DC switch.")

        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_off1),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_6))

        Spacer(modifier = Modifier.height(12.dp))

        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_off2),
            contentDescription = null,
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(40.dp))

        FAQAnswerText(stringResource(R.string.product_answer_1_7))

        Spacer(modifier = Modifier.height(12.dp))

        // Only this image takes fillMaxWidth, and it comes before background, so its gray frame
        // spans the full column width. The other framed images stay only as wide as their picture
        // plus padding.
        Image(
            painter = painterResource(R.drawable.ic_re_faq_poweron_turn_off3),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colorScheme.gray25)
                .padding(16.dp)
        )
    }
}
