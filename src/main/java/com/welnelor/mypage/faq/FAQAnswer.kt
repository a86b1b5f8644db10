package com.welnelor.mypage.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

@Composable
fun FAQEnergyFlowAnswer() {
    // spacedBy puts 20dp between every child, including each title and the text under it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // No content description, so accessibility services skip this image. FillWidth scales it
        // to the width left inside the 42dp side padding, and its height follows the image's
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_answer_energyflow),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 42.dp),
            contentScale = ContentScale.FillWidth,
        )

        FAQAnswerTitle(stringResource(R.string.app_answer_1_1))
        FAQAnswerText(stringResource(R.string.app_answer_1_2))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_3))
        FAQAnswerText(stringResource(R.string.app_answer_1_4))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_5))
        FAQAnswerText(stringResource(R.string.app_answer_1_6))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_7))
        FAQAnswerText(stringResource(R.string.app_answer_1_8))

        // This section has two paragraphs under one title. The 20dp spacing also applies between
        // them.
        FAQAnswerTitle(stringResource(R.string.app_answer_1_9))
        FAQAnswerText(stringResource(R.string.app_answer_1_10))
        FAQAnswerText(stringResource(R.string.app_answer_1_11))

        FAQAnswerTitle(stringResource(R.string.app_answer_1_12))
        FAQAnswerText(stringResource(R.string.app_answer_1_13))
    }
}
@Composable
fun FAQChangePasswordAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        FAQAnswerText(stringResource(R.string.re_10))
        FAQAnswerText(stringResource(R.string.re_11))
    }
}

@Composable
fun FAQSecondPasswordAnswer() {
    // Centering only affects children narrower than the column, such as the fixed 304x312dp icon
    // below.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        FAQAnswerText(stringResource(R.string.account_answer_3))

        QIcon(
            QIcons.SmartThingsGuide1,
            modifier = Modifier.size(
                width = 304.dp,
                height = 312.dp
            )
        )

    }
}
