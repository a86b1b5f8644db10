package com.welnelor.mypage.inquiry

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.design.R
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.theme.isInDemoMode
import kotlinx.coroutines.CoroutineScope

/**
 * Shows three inquiry choices with the first preselected. onSelect receives the localized title
 * string, not an InquiryType, so callers must match against the same string resources.
 */
@Composable
fun InquiryBottomSheet(
    bottomSheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    // Check if app is in demo mode
    val inDemoMode = isInDemoMode()

    // Inquiry 타입 리스트
    val appIssueTitle = stringResource(R.string.my_page_app_issue)
    val productIssueTitle = stringResource(R.string.my_page_product_issue)
    val generalIssueTitle = stringResource(R.string.my_page_general)
    val title = stringResource(R.string.mypage_title_4)

    // RadioBottomSheet 호출
    RadioBottomSheet(
        title = title,
        itemList = listOf(appIssueTitle, productIssueTitle, generalIssueTitle),
        onDismissRequest = onDismiss,
        scope = coroutineScope,
        sheetState = bottomSheetState,
        selectedItemIndex = 0,
        onItemSelected = { index ->
            // 데모 모드일 때는 아무 동작도 하지 않음
            if (inDemoMode) {
                // In demo mode every tap is ignored and onSelect is never called.
                return@RadioBottomSheet
            }

            when (index) {
                // Indexes follow the order of itemList above, so reordering that list needs these
                // branches changed too.
                0 -> onSelect(appIssueTitle)  // AppIssue
                1 -> onSelect(productIssueTitle)  // ProductIssue
                2 -> onSelect(generalIssueTitle)  // GeneralIssue
            }
        }
    )
}
