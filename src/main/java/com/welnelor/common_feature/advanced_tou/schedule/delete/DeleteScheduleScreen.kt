package com.welnelor.common_feature.advanced_tou.schedule.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.DeleteScheduleDialog
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.selection.checkbox.QcTextCheckBox
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray80

import java.time.LocalDate

@Composable
fun DeleteScheduleScreen(
  uiState: DeleteScheduleUIState
) {
  // Dialog visibility lives only in this composition. It survives recomposition, but with plain
  // remember it resets to hidden after a configuration change.
  val openDialog = remember { mutableStateOf(false) }

  Scaffold(
    topBar = {
      QcTopBar(
        title = stringResource(R.string.lbl_delete_schedule_title),
        popupSize = QcTopBar.FullPopup,
        onBackPress = { uiState.onPressBack() }
      )
    },
    bottomBar = {
      QcBottomButton(
        buttonText = stringResource(R.string.btn_delete),
        onBottomBtnClick = { openDialog.value = true },
        enable = uiState.isEnableDelete
      )
    },
    content = { padding ->
      Box(
        contentAlignment = Alignment.TopStart
      ) {
        // The scaffold padding is applied before the background, so the bars' area stays
        // unpainted. The later paddings inset the content inside the painted area.
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(MaterialTheme.colorScheme.qBackground)
            .padding(top = 4.dp, bottom = 24.dp)
            .padding(horizontal = 20.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // The checked state comes only from uiState. Tapping calls the handler, and the box
          // shows the new value only once uiState reports it.
          QcTextCheckBox(
            label = stringResource(R.string.lbl_select_all),
            isChecked = uiState.isAllChecked,
            textFontSize = 14.sp,
            textFontWeight = FontWeight.Medium,
            textColor = MaterialTheme.colorScheme.gray80,
            onValueChange = { uiState.onSelectAllCheckChange() }
          )

          Spacer(modifier = Modifier.height(4.dp))

          // Rows are keyed by schedule id, so ids must be unique; LazyColumn throws on a duplicate
          // key. The key also keeps each row tied to its schedule when entries are removed or
          // reordered.
          LazyColumn(
            modifier = Modifier
              .fillMaxWidth()
              .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.gray23),
                shape = RoundedCornerShape(12.dp)
              ),
            content = {
              items(
                items = uiState.scheduleList,
                key = { item -> item.id }
              ) { schedule ->
                ScheduleListItem(
                  schedule = schedule,
                  onValueChange = { checked ->
                    uiState.onSelectCheckChange(checked, schedule)
                  }
                )
              }
            }
          )
        }

        if (openDialog.value) {
          // Confirming runs the delete and then hides the dialog; dismissing only hides it, so
          // nothing is deleted.
          DeleteScheduleDialog(
            openDialog = { openDialog.value = true },
            onClickBtn = {
              uiState.onClickDelete()
              openDialog.value = false
            },
            dismissDialog = { openDialog.value = false }
          )
        }
      }
    }
  )
}

@Preview(name = "Light mode", group = "Advanced TOU", showBackground = true)
@Composable
fun DeleteSchedulePreview() {
  // The preview ids differ because they double as LazyColumn keys.
  val checkList = remember {
    mutableStateListOf(
      ScheduleState(
        id = "123",
        name = "Schedule 2",
        startDate = LocalDate.now(),
        endDate = LocalDate.now(),
        isChecked = true
      ),
      ScheduleState(
        id = "1",
        name = "Schedule 1",
        startDate = LocalDate.now(),
        endDate = LocalDate.now()
      )
    )
  }
  val selectAll = remember { mutableStateOf(false) }
  // selectAll is never changed here, so this preview always renders with select-all unchecked and
  // the delete button disabled.
  val uiState = DeleteScheduleUIState(
    scheduleList = checkList,
    isAllChecked = selectAll.value,
    onClickDelete = {},
    onPressBack = {},
    isEnableDelete = selectAll.value
  )
  DeleteScheduleScreen(uiState = uiState)
}

@Preview(name = "Dark mode", group = "Advanced TOU")
@Composable
fun PresetSettingScreenPreviewDarkMode() {
  DarkThemePreview {
    // The dark preview reuses the light preview's content inside the dark theme wrapper.
    DeleteSchedulePreview()
  }
}
