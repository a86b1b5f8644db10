/*
 * Shows a selection sheet body with a "none" row and two collapsible radio lists, one of basic
 * preset names and one of personal preset names. It reports the confirmed choice through one of
 * three callbacks. Local state holds the chosen category and the chosen name, and every radio tap
 * updates both. Only the bottom button passes them to the caller. The category is derived once
 * from the incoming parameters and after that changes only through taps, and a section and its
 * header are skipped entirely when its list is empty.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.selection.radio.QcRadioListButton
import com.welnelor.designlibrary.component.selection.radio.QcRadioListButtonGroup
import com.welnelor.designlibrary.component.selection.radio.RadioPosition
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.white

/**
 * Lets the user pick no preset or one name from the basic or personal list. The caller receives
 * nothing until the select button is pressed, so tapping rows alone never fires a callback.
 */
@Composable
fun PresetTypeSelectionContent(
    modifier: Modifier = Modifier,
    myPresetList: List<String> = listOf(),
    basicPresetList: List<String> = listOf(),
    selectedPresetName: String? = "",
    isNonePresetSelected: Boolean = false,
    onSelectNone: () -> Unit,
    onSelectMyPreset: (String) -> Unit,
    onSelectBasicPreset: (String) -> Unit,
) {
    // The chosen category is computed only on first composition, because remember has no keys, so
    // later changes to the parameters do not reset it. The none flag wins, then the basic list is
    // checked before the personal one, so a name present in both starts as Basic. If nothing
    // matches, for example an empty name with the flag false, it starts null and the button below
    // is disabled.
    var selectedPresetType: PresetType? by remember {
        mutableStateOf(
            if (isNonePresetSelected) {
                PresetType.None
            } else if (basicPresetList.contains(selectedPresetName)) {
                PresetType.Basic
            } else if (myPresetList.contains(selectedPresetName)) {
                PresetType.My
            } else null
        )
    }
    // This name is shared by both lists, and each group derives its highlighted row from it with
    // indexOf. That yields -1 in a list that lacks the name, so a pick in one list leaves the
    // other with no row marked. A null incoming name becomes empty.
    var presetName: String by remember { mutableStateOf(selectedPresetName ?: "") }
    // Both lists start collapsed, and each arrow toggles only its own flag.
    var isVisibleBasicPresetList: Boolean by remember { mutableStateOf(false) }
    var isVisibleMyPresetList: Boolean by remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.white),
    ) {
        // A weight with fill false lets this block take at most the height left after the button
        // when the parent bounds the height, without stretching when its content is shorter.
        Column(
            modifier = Modifier.weight(1f, fill = false),
        ) {
            // Choosing none clears the name so that neither list keeps a highlighted row.
            QcRadioListButton(
                selected = (selectedPresetType == PresetType.None),
                text = stringResource(R.string.none_txt),
                fontType = FontWeight.Medium,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp),
                radioPosition = RadioPosition.End,
                onClick = {
                    selectedPresetType = PresetType.None
                    presetName = ""
                },
            )
            if (basicPresetList.isNotEmpty()) {
                Gray25Divider(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    thickness = 1.dp,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    QcText(
                        text = stringResource(R.string.basic_preset),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                    // The arrow is the only expand toggle. Clip is applied before clickable, so
                    // the touch feedback is bounded by the circle.
                    QcImage(
                        modifier = Modifier.clip(CircleShape)
                            .clickable {
                                isVisibleBasicPresetList = !isVisibleBasicPresetList
                            },
                        image = if (isVisibleBasicPresetList) QcImages.ArrowUp else QcImages.ArrowDown,
                    )
                }
                // Collapsing a list does not touch presetName or the category, so a pick made
                // inside it stays pending while it is hidden.
                AnimatedVisibility(visible = isVisibleBasicPresetList) {
                    // An index outside the list maps through getOrNull to an empty name, which
                    // sets the None category rather than leaving Basic with no name. For example,
                    // index 2 on a two-item list gives "" and None.
                    QcRadioListButtonGroup(
                        basicPresetList,
                        Modifier.padding(start = 32.dp, end = 10.dp),
                        false,
                        basicPresetList.indexOf(presetName),
                        onSelectedItem = { index ->
                            presetName = basicPresetList.getOrNull(index) ?: ""
                            selectedPresetType = if (presetName.isEmpty()) {
                                PresetType.None
                            } else {
                                PresetType.Basic
                            }
                        },
                    )
                }
            }
            if (myPresetList.isNotEmpty()) {
                Gray25Divider(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    thickness = 1.dp,
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    QcText(
                        text = stringResource(R.string.my_preset),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                    QcImage(
                        modifier = Modifier.clip(CircleShape)
                            .clickable {
                                isVisibleMyPresetList = !isVisibleMyPresetList
                            },
                        image = if (isVisibleMyPresetList) QcImages.ArrowUp else QcImages.ArrowDown,
                    )
                }
                AnimatedVisibility(visible = isVisibleMyPresetList) {
                    // This mirrors the basic group but sets My. For example, index 1 of ["my
                    // preset 1", "my preset 2"] gives the name "my preset 2" and the category My.
                    QcRadioListButtonGroup(
                        myPresetList,
                        Modifier.padding(start = 32.dp, end = 10.dp),
                        false,
                        myPresetList.indexOf(presetName),
                        onSelectedItem = { index ->
                            presetName = myPresetList.getOrNull(index) ?: ""
                            selectedPresetType = if (presetName.isEmpty()) {
                                PresetType.None
                            } else {
                                PresetType.My
                            }
                        },
                    )
                }
            }
        }

        // The button type follows whether any category is set, and onClick dispatches on the
        // category. The null case falls to the empty else branch, so nothing is reported. None
        // calls back without a name, while My and Basic pass the current presetName.
        QcButton(
            text = stringResource(R.string.select_txt),
            type = if (selectedPresetType != null) QcButtonType.SOLID else QcButtonType.DISABLED,
            modifier = Modifier.background(MaterialTheme.colorScheme.white).fillMaxWidth().padding(16.dp),
            onClick = {
                when (selectedPresetType) {
                    PresetType.None -> onSelectNone()
                    PresetType.My -> onSelectMyPreset(presetName)
                    PresetType.Basic -> onSelectBasicPreset(presetName)
                    else -> {}
                }
            },
        )
    }
}

@Preview
@Composable
fun PreviewPresetTypeSelectionContent() {
    // This preview uses an empty basic list, so only the none row and the personal section render,
    // with the none row starting selected.
    PresetTypeSelectionContent(
        modifier = Modifier,
        myPresetList = listOf("my preset 1", "my preset 2"),
        basicPresetList = listOf(),
        selectedPresetName = "",
        isNonePresetSelected = true,
        onSelectNone = {},
        onSelectMyPreset = {},
        onSelectBasicPreset = {},
    )
}
