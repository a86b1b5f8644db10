/*
 * Renders a modal bottom sheet that lists storm cover weather events and the current storm cover
 * status, with a button to switch the status and a button to close. The caller owns all state: it
 * passes in the status and the event list, and gets back only callbacks. Each event becomes a
 * bordered card of three label/value rows built with StormCoverRow. One trailing list item adds
 * the source note, the status and a message. After a toggle the sheet changes only once the caller
 * passes a new stormCoverStatus.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.domain.model.StormCoverEvent
import com.welnelor.common_feature.domain.model.StormCoverStatus
import com.welnelor.designlibrary.component.bottomsheet.QcModalBottomSheet
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Stateless. enableStormCover receives the status the user is asking for, not the current one.
 * dismiss is wired both to the sheet's own dismiss request and to the confirm button, so every way
 * of closing goes through the same callback.
 */
@Composable
fun StormCoverBottomSheet(
    dismiss: () -> Unit,
    sheetState: SheetState,
    stormCoverStatus: StormCoverStatus,
    stormCoverEvents: List<StormCoverEvent>,
    enableStormCover: (Boolean) -> Unit,
) {
    QcModalBottomSheet(
        title = stringResource(id = R.string.storm_cover),
        sheetState = sheetState,
        modifier = Modifier,
        onDismissRequest = { dismiss() }
    ) {
        // Modifier.weight is used on the list inside this lambda, so the lambda runs in a scope
        // that supports weight. The list's weight gives it only the space that the fixed spacers
        // and buttons below leave over.
        BottomSheetContainer(0.8f, false) {

            // With a weight of 1 and lazy items, a long event list scrolls inside its share of the
            // height instead of pushing the two buttons off the sheet. The 24dp top padding keeps
            // the first card clear of the sheet title.
            LazyColumn(
                modifier = Modifier.weight(1.0f),
                contentPadding = PaddingValues(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // No key is given, so cards are keyed by position. With an empty list no cards are
                // drawn, and the trailing item with the source, status and message is the only
                // content.
                itemsIndexed(stormCoverEvents) { index, item ->
                    Column(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.gray25,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Event fields are shown exactly as stored, with no date or type
                        // formatting here. Any formatting has to happen before the events reach
                        // this sheet.
                        StormCoverRow(
                            title = stringResource(R.string.storm_cover_weather_event),
                            description = item.eventType,
                            boldDescription = false
                        )

                        StormCoverRow(
                            title = stringResource(R.string.storm_cover_starts),
                            description = item.startDate,
                            boldDescription = false
                        )

                        StormCoverRow(
                            title = stringResource(R.string.storm_cover_ends),
                            description = item.endDate,
                            boldDescription = false
                        )
                    }
                }

                // The footer is a single lazy item rather than fixed content. It therefore scrolls
                // with the cards and always comes after the last event.
                item {
                    Column {
                        QcText(
                            text = stringResource(R.string.storm_cover_source),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            color = MaterialTheme.colorScheme.gray33
                        )

                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )

                        HorizontalDivider(
                            color = MaterialTheme.colorScheme.gray25
                        )

                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )

                        // The status row is the only row that sets boldDescription to true. It
                        // also turns on the primary colour, and it does so only for Enabled. For
                        // example, Disabled shows the disabled text in normal gray71 weight and
                        // colour, but still bold.
                        StormCoverRow(
                            title = stringResource(R.string.storm_cover_status),
                            description = when (stormCoverStatus) {
                                StormCoverStatus.Enabled -> {
                                    stringResource(R.string.storm_cover_enabled)
                                }

                                StormCoverStatus.Disabled -> {
                                    stringResource(R.string.storm_cover_disabled)
                                }
                            },
                            boldDescription = true,
                            primaryColor = stormCoverStatus == StormCoverStatus.Enabled
                        )

                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )

                        QcText(
                            text = stringResource(R.string.storm_cover_bottomsheet_message),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                            color = MaterialTheme.colorScheme.gray33
                        )

                        Spacer(
                            modifier = Modifier.height(20.dp)
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier.height(20.dp)
            )

            // The button offers the opposite action to the current status. Enabled shows the
            // disable label and calls enableStormCover(false). Disabled shows the enable label and
            // calls enableStormCover(true).
            when (stormCoverStatus) {
                StormCoverStatus.Enabled -> {
                    QcButton(
                        text = stringResource(R.string.storm_cover_disable),
                        modifier = Modifier.fillMaxWidth(),
                        type = QcButtonType.OUTLINED,
                        onClick = {
                            enableStormCover(false)
                        }
                    )
                }

                StormCoverStatus.Disabled -> {
                    QcButton(
                        text = stringResource(R.string.storm_cover_enable),
                        modifier = Modifier.fillMaxWidth(),
                        type = QcButtonType.OUTLINED,
                        onClick = {
                            enableStormCover(true)
                        }
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // This solid confirm button reuses the OK label from the inquiry error popup strings.
            // It only closes the sheet and never changes the status.
            QcButton(
                text = stringResource(R.string.inquiry_error_popup_ok),
                modifier = Modifier.fillMaxWidth(),
                type = QcButtonType.SOLID,
                onClick = { dismiss() }
            )
        }
    }
}

/**
 * Lays out one label/value pair. The two texts have equal weight, so each gets half the row width
 * and long text wraps inside its half. Top alignment keeps the label level with the first line of
 * a wrapped value. primaryColor defaults to false, so event rows use gray71 for the value.
 */
@Composable
fun StormCoverRow(
    title: String,
    description: String,
    boldDescription: Boolean,
    primaryColor: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        QcText(
            modifier = Modifier.weight(1.0f),
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
        )

        // Only this value text changes with the flags. The title always keeps Medium weight and
        // the default colour.
        QcText(
            modifier = Modifier.weight(1.0f),
            text = description,
            fontSize = 14.sp,
            fontWeight = if (boldDescription) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            },
            textAlign = TextAlign.End,
            color = if (primaryColor) {
                MaterialTheme.colorScheme.qPrimary
            } else {
                MaterialTheme.colorScheme.gray71
            }
        )
    }
}

/**
 * Preview with two sample events in the Enabled state and no-op callbacks. It shows the disable
 * button and the primary-coloured status.
 */
@PreviewDefault
@Composable
private fun StormCoverBottomSheetPreview() {
    // skipPartiallyExpanded = true removes the half-open stop, so the sheet opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StormCoverBottomSheet(
            dismiss = {},
            sheetState = sheetState,
            stormCoverEvents = listOf(
                StormCoverEvent(
                    eventId = "abcd",
                    startDate = "startDate",
                    endDate = "endDate",
                    eventType = "eventType",
                    notificationFlag = 0
                ),
                StormCoverEvent(
                    eventId = "efgh",
                    startDate = "startDate",
                    endDate = "endDate",
                    eventType = "eventType",
                    notificationFlag = 0
                )
            ),
            stormCoverStatus = StormCoverStatus.Enabled,
            enableStormCover = {}
        )
    }
}
