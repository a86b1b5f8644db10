/*
 * Shows a scrollable FAQ page whose question rows are grouped into account, app and product
 * sections, and hands each answer to a bottom sheet. The view model's genType and systemConfig
 * decide which sections and questions are composed. Each row is an FAQItem that keeps its own open
 * flag and shows its answer, with a close button, in a QBottomSheet. The one sheet state and
 * coroutine scope created in FAQScreen are passed to every item.
 */
package com.welnelor.mypage.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.mypage.MyPageSharedViewModel
import com.welnelor.mypage.main.MyPageCommonLabel
import kotlinx.coroutines.CoroutineScope

@Composable
fun FAQScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    mainNavigation: MainNavigation,
) {
    // This scope is passed through every FAQItem into its QBottomSheet, so all sheets work with
    // one scope tied to this screen's composition.
    val coroutineScope = rememberCoroutineScope()
    // Passing true skips the partially expanded state, so the sheet opens fully. One state object
    // serves every item, which fits a single answer sheet shown at a time.
    val sheetState = rememberModalBottomSheetState(true)
    // This scroll state belongs to the page column only. Each FAQItem remembers its own state for
    // scrolling its answer.
    val scrollState = rememberScrollState()
    // The back button only pops the navigation back stack. Because verticalScroll comes before the
    // padding in the column below, the Scaffold inset and the 16/24 dp margins scroll with the
    // content.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_title_3),
                showBackButton = true,
                onBackClick = { mainNavigation.popBackStack() }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // 계정
            MyPageCommonLabel(stringResource(R.string.faq_account))
            // The account section has no condition, so its two questions appear for every genType
            // and systemConfig. Items are 16 dp apart, and 36 dp follows a section's last item.
            FAQItem(stringResource(R.string.account_question_2),
                sheetState = sheetState,
                scope = coroutineScope,
                answerContent = lambda_1
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            FAQItem(stringResource(R.string.account_question_3),
                sheetState = sheetState,
                scope = coroutineScope,
                answerContent = lambda_2
            )
            Spacer(
                modifier = Modifier
                    .height(36.dp)
            )
            // 앱
            if (myPageSharedViewModel.genType != GenType.GEN2) {
                // The app section is composed for every genType except GEN2.
                MyPageCommonLabel(stringResource(R.string.faq_app))
                // Only app_question_1 depends on systemConfig. It and its spacer are dropped when
                // the config is AC_Case1_NoConsumption.
                if (myPageSharedViewModel.systemConfig != SystemConfig.AC_Case1_NoConsumption) {
                    FAQItem(stringResource(R.string.app_question_1),
                        sheetState = sheetState,
                        scope = coroutineScope,
                        answerContent = lambda_3
                    )
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                }
                // Questions 2 and 3 are hidden for AcSys. For example, AcSys with
                // AC_Case1_NoConsumption leaves app_question_4 as the only app question.
                if (myPageSharedViewModel.genType != GenType.AcSys) {
                    FAQItem(stringResource(R.string.app_question_2),
                        sheetState = sheetState,
                        scope = coroutineScope,
                        answerContent = lambda_4
                    )
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                    FAQItem(stringResource(R.string.app_question_3),
                        sheetState = sheetState,
                        scope = coroutineScope,
                        answerContent = lambda_5
                    )
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                }
                // app_question_4 appears whenever the app section does, so the section never ends
                // up empty.
                FAQItem(stringResource(R.string.app_question_4),
                    sheetState = sheetState,
                    scope = coroutineScope,
                    answerContent = lambda_6
                )
                Spacer(
                    modifier = Modifier
                        .height(36.dp)
                )
            }
            // 제품
            if (myPageSharedViewModel.genType == GenType.GEN2 || myPageSharedViewModel.genType == GenType.GEN3) {
                // The product section is composed only for GEN2 or GEN3. GEN2 therefore shows the
                // account and product sections, GEN3 shows all three, and any other genType shows
                // account and app.
                MyPageCommonLabel(stringResource(R.string.faq_product))
                FAQItem(stringResource(R.string.product_question_1),
                    sheetState = sheetState,
                    scope = coroutineScope,
                    answerContent = lambda_7
                )
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
                FAQItem(stringResource(R.string.product_question_2),
                    sheetState = sheetState,
                    scope = coroutineScope,
                    answerContent = lambda_8
                )
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
                // The third product question uses the re_54 string key rather than a
                // product_question key.
                FAQItem(stringResource(R.string.re_54),
                    sheetState = sheetState,
                    scope = coroutineScope,
                    answerContent = lambda_9
                )
                Spacer(
                    modifier = Modifier
                        .height(36.dp)
                )
            }
        }
    }
}

@Composable
fun FAQItem(
    question: String,
    sheetState: SheetState,
    scope: CoroutineScope,
    answerContent: @Composable () -> Unit
) {
    // This state is remembered per item, so an answer's scroll position is kept between openings
    // while the row stays composed.
    val scrollState = rememberScrollState()
    // Tapping the row sets this flag to true. Both onDismissRequest and the close button set it to
    // false, which removes the sheet from composition.
    var showAnswer by remember { mutableStateOf(false) }
    CommonSettingRow(
        title = question,
        showClickIcon = true,
        modifier = Modifier.gray16Round12Background().clickable {
            showAnswer = true
        }
    )
    // The sheet exists only while this item's flag is true. Items whose flag is false compose just
    // their row.
    if (showAnswer) {
        QBottomSheet(
            title = question,
            onDismissRequest = { showAnswer = false },
            sheetState = sheetState,
            scope = scope,
            ratio = 0.9,
            content = {
                Column {
                    // weight(1f) gives the answer the height left over after the close button, so
                    // the button stays in view while a long answer scrolls.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(scrollState)
                            .padding(vertical = 18.dp)
                    ) {
                        answerContent.invoke()
                        // This 76 dp gap is added after the answer inside the scrolling area, so
                        // it sits below the last answer line.
                        Spacer(
                            modifier = Modifier
                                .height(76.dp)
                        )
                    }
                    // The close button clears the same flag that onDismissRequest clears.
                    QButton(
                        text = stringResource(R.string.faq_close),
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = {
                            showAnswer = false
                        }
                    )
                }
            }
        )
    }
}
