package com.welnelor.mypage.faq

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R

/**
 * Backup FAQ answer: an intro paragraph, then title-and-screenshot steps, ending on a title with
 * no image after it.
 */
@Composable
fun FAQBackupAnswer() {
    // Full width with start alignment keeps titles and paragraphs flush left; images are inset
    // only by their own padding.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_2_1)
        )
        // 20dp sets the intro apart from the first step title.
        Spacer(modifier = Modifier.height(20.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_2)
        )
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_3_4)
        )
        // 12dp ties each screenshot to the title directly above it; keep this gap smaller than the
        // 40dp between steps so the pairing stays visible.
        Spacer(modifier = Modifier.height(12.dp))
        // Screen readers skip this image because contentDescription is null, so the title above it
        // must carry everything the picture shows.
        Image(
            painter = painterResource(id = R.drawable.ic_answer_bottom_nav),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        // 40dp closes one step before the next title begins.
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_5)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_energy_storage),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_5)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_tab_battery),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_6)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_battery_setting),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_energy_backup),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_2_8)
        )
    }
}

/**
 * Energy-mode FAQ answer, built from the same title, 12dp gap, image and 40dp gap pattern as the
 * backup answer.
 */
@Composable
fun FAQEnergyModeAnswer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_3_1)
        )
        FAQAnswerText(
            text = stringResource(id = R.string.app_answer_3_2)
        )
        Spacer(modifier = Modifier.height(20.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_3)
        )
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_4)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Every screenshot uses 32dp horizontal padding, so all images share the same width and
        // inset.
        Image(
            painter = painterResource(id = R.drawable.ic_answer_bottom_nav),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_5)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_energy_storage),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_6)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_tab_inverter),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_7)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_inverter_setting),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_8)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_answer_select_mode),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
        FAQAnswerTitle(
            text = stringResource(id = R.string.app_answer_3_9)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_faq_inverter_setting),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
        // Unlike the backup answer, this one ends with a 40dp gap after the last image.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
