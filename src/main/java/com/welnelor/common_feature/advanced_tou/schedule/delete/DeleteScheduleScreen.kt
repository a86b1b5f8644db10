/*
 * Draws a full-screen list of schedules that the user can tick for deletion, with a select-all
 * box, a delete button and a confirmation dialog. DeleteScheduleScreen reads its values from
 * DeleteScheduleUIState and passes user input to handlers that are mostly built from that state.
 * The only state it keeps itself is whether the dialog is open. The delete button is given that
 * flag, and the dialog either runs the state's delete callback or just clears the flag.
 * ScheduleListItem draws one row per schedule, and two previews build a sample state holding two
 * schedules.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.DeleteScheduleDialog
import com.welnelor.common_feature.advanced_tou.util.formatToString
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.selection.checkbox.QcCheckBox
import com.welnelor.designlibrary.component.selection.checkbox.QcTextCheckBox
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray80
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary

import java.time.LocalDate

@Composable
fun DeleteScheduleScreen(
  uiState: DeleteScheduleUIState
) {
  // Kept with remember, so it survives recomposition but is not saved across configuration changes
  // the way rememberSaveable would be.
  val openDialog = remember { mutableStateOf(false) }

  Scaffold(
    topBar = {
      QcTopBar(
        title = stringResource(R.string.lbl_delete_schedule_title),
        topBarStyle = QcTopBar.FullPopup,
        onPopBack = DeleteScheduleCloseAction(uiState)
      )
    },
    bottomBar = {
      QcBottomButton(
        buttonText = stringResource(R.string.btn_delete),
        onButtonClick = DeleteScheduleOpenDialogAction(openDialog),
        buttonEnable = uiState.isEnableDelete
      )
    },
    content = { padding ->
      Box(
        contentAlignment = Alignment.TopStart
      ) {
        // Scaffold padding comes before the background, so the background stops at the bars. The
        // later paddings then inset the content inside the coloured area, and reordering them
        // would move the background edge.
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
          // The select-all box shows uiState.isAllChecked, and its handler is built from the whole
          // state rather than from a single schedule.
          QcTextCheckBox(
            text = stringResource(R.string.lbl_select_all),
            checked = uiState.isAllChecked,
            fontSize = 14.sp,
            fontType = FontWeight.Medium,
            textColor = MaterialTheme.colorScheme.gray80,
            onClick = DeleteScheduleCheckAllAction(uiState)
          )

          Spacer(modifier = Modifier.height(4.dp))

          // Each row is keyed by scheduleId, so row state follows its schedule when the list
          // reorders or shrinks. Two schedules with the same id would make LazyColumn throw.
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
                key = { item -> item.scheduleId }
              ) { schedule ->
                ScheduleListItem(
                  schedule = schedule,
                  onValueChange = DeleteScheduleCheckedAction(uiState, schedule)
                )
              }
            }
          )
        }

        // Both the confirm and dismiss handlers clear openDialog. Only confirming calls
        // uiState.onClickDelete, and it does so before the flag is cleared.
        if (openDialog.value) {
          DeleteScheduleDialog(
            onClickDeleteButton = {
              uiState.onClickDelete()
              openDialog.value = false
            },
            onDismiss = { openDialog.value = false }
          )
        }
      }
    }
  )
}

/**
 * One schedule of the delete list: its check box, name and date range. The operating schedule is
 * drawn in the primary colour.
 */
@Composable
private fun ScheduleListItem(
  schedule: ScheduleState,
  onValueChange: (Boolean) -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    QcCheckBox(
      checked = schedule.isChecked,
      onClick = onValueChange
    )
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      QcText(
        text = schedule.scheduleName,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        color = if (schedule.isCurrentOperating) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray71
      )
      // Formats both dates with formatToString and joins them as start ~ end. In the previews both
      // dates are today, so the same date appears on each side of the tilde.
      QcText(
        text = "${schedule.startDate.formatToString()} ~ ${schedule.endDate.formatToString()}",
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Start,
        color = if (schedule.isCurrentOperating) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray71
      )
    }
  }
}

@Preview(name = "Light mode", group = "Advanced TOU", showBackground = true)
@Composable
fun DeleteSchedulePreview() {
  // A snapshot list kept across recompositions. The first entry starts checked, while the second
  // leaves isChecked and isCurrentOperating at their defaults.
  val checkList = remember {
    mutableStateListOf(
      ScheduleState(
        scheduleId = "123",
        scheduleName = "Schedule 2",
        startDate = LocalDate.now(),
        endDate = LocalDate.now(),
        isChecked = true
      ),
      ScheduleState(
        scheduleId = "1",
        scheduleName = "Schedule 1",
        startDate = LocalDate.now(),
        endDate = LocalDate.now()
      )
    )
  }
  val selectAll = remember { mutableStateOf(false) }
  // Rebuilt on every recomposition from selectAll, which nothing here changes. As a result,
  // isAllChecked and isEnableDelete both stay false, so the delete button shows as disabled even
  // though one schedule is checked. The delete and close callbacks do nothing.
  val uiState = DeleteScheduleUIState(
    scheduleList = checkList,
    isAllChecked = selectAll.value,
    onClickDelete = {},
    onClose = {},
    isEnableDelete = selectAll.value
  )
  DeleteScheduleScreen(uiState = uiState)
}

@Preview(name = "Dark mode", group = "Advanced TOU")
@Composable
fun PresetSettingScreenPreviewDarkMode() {
  // Renders the same sample screen inside DarkThemePreview rather than relying on showBackground
  // as the light preview does.
  DarkThemePreview {
    DeleteSchedulePreview()
  }
}
