/*
 * Renders a scrollable general-information panel for installation settings by building a list of
 * label/value rows from GeneralState and passing it to InstallationInfoList. The rows chosen
 * depend first on the region and, for the US only, on the SystemConfig case. An
 * InternetConnectionInfo block follows only for AC systems. Apart from the scroll position, the
 * composable keeps no state, so every shown value comes straight from the arguments on each
 * recomposition.
 */
package com.welnelor.mypage.installation_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.design.R
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.mypage.main.MyPageCommonLabel

/**
 * systemConfig may be null. In the US branch a null value falls to the else case and gets the full
 * row set, and it also hides the connection block further down. Labels are resolved with
 * stringResource during composition, so they follow the current locale.
 */
@Composable
fun GeneralInfoScreen(
    generalState: GeneralState,
    location: Region,
    systemConfig: SystemConfig?,
) {
    // rememberScrollState keeps the scroll offset across recompositions. Without remember, each
    // recomposition would reset the panel to the top.
    val scrollState = rememberScrollState()

    // The two padding calls stack: 16dp on every side, then another 20dp at the bottom, giving
    // 36dp below the content. verticalScroll comes before padding, so the padding sits inside the
    // scrolling area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section heading shown above the rows in every region and for every config.
        MyPageCommonLabel(stringResource(R.string.installation_info_general_info))

        // Only Region.US varies rows by SystemConfig. Every other region gets one fixed list that
        // labels the home ID with common_account_home_id, leaves out the serial registration date,
        // and uses the inverter install-date label.
        if (location == Region.US) {
            // The else branch makes this when cover every config not named, including null, which
            // all get seven rows: home ID, serial, registration date, PV capacity, battery count,
            // installation date and service.
            val infoList = when (systemConfig) {
                // Both AC_Case1 variants share one six-row list that has PV capacity but no
                // battery count. pvCapacity goes through toFormattedValueWithUnit with DataUnit.Wp
                // rather than plain toString.
                SystemConfig.AC_Case1_NoConsumption,
                SystemConfig.AC_Case1 -> listOf(
                    InstallationSettingInfo(
                        label = stringResource(R.string.re_63),
                        value = generalState.homeID
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_serial_number),
                        value = generalState.moduleSerialNo
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_serial_number_registration_date),
                        value = generalState.serialNumberRegistrationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.pv_capacity),
                        value = generalState.pvCapacity.toFormattedValueWithUnit(DataUnit.Wp)
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_date),
                        value = generalState.installationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.service),
                        value = "Q CELLS"
                    ),
                )

                // AC_Case4 swaps PV capacity for the battery count, so it also has six rows.
                // batteryCount is turned into text with toString and gets no unit.
                SystemConfig.AC_Case4 -> listOf(
                    InstallationSettingInfo(
                        label = stringResource(R.string.re_63),
                        value = generalState.homeID
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_serial_number),
                        value = generalState.moduleSerialNo
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_serial_number_registration_date),
                        value = generalState.serialNumberRegistrationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.number_of_batteries),
                        value = generalState.batteryCount.toString()
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_date),
                        value = generalState.installationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.service),
                        value = "Q CELLS"
                    ),
                )

                else -> listOf(
                    InstallationSettingInfo(
                        label = stringResource(R.string.re_63),
                        value = generalState.homeID
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_serial_number),
                        value = generalState.moduleSerialNo
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_serial_number_registration_date),
                        value = generalState.serialNumberRegistrationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.pv_capacity),
                        value = generalState.pvCapacity.toFormattedValueWithUnit(DataUnit.Wp)
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.number_of_batteries),
                        value = generalState.batteryCount.toString()
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_date),
                        value = generalState.installationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.service),
                        value = "Q CELLS"
                    ),
                )
            }
            // infoList is rebuilt on every composition with nothing cached, so a change in
            // generalState or systemConfig produces fresh rows.
            InstallationInfoList(list = infoList)
        } else {
            // The non-US list has six rows and shows PV capacity and battery count together. The
            // serial-number row passes label and value by position, so reordering
            // InstallationSettingInfo's constructor parameters would swap them here without a
            // compile error.
            InstallationInfoList(
                list = listOf(
                    InstallationSettingInfo(
                        label = stringResource(R.string.common_account_home_id),
                        value = generalState.homeID
                    ),
                    InstallationSettingInfo(
                        stringResource(R.string.installation_settings_serial_number),
                        generalState.moduleSerialNo
                    ),

                    InstallationSettingInfo(
                        label = stringResource(R.string.pv_capacity),
                        value = generalState.pvCapacity.toFormattedValueWithUnit(DataUnit.Wp)
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.number_of_batteries),
                        value = generalState.batteryCount.toString()
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.installation_settings_inverter_install_date),
                        value = generalState.installationDate
                    ),
                    InstallationSettingInfo(
                        label = stringResource(R.string.service),
                        value = "Q CELLS"
                    ),
                )
            )
        }

        // 인버터와 통신 방식
        if (systemConfig != null && SystemConfig.isACSystem(systemConfig)) {
            // The null check runs first, so isACSystem is never reached with null. The whole
            // generalState is passed rather than selected fields.
            InternetConnectionInfo(
                state = generalState,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // A fixed 60dp gap ends the scrolling content, on top of the 36dp bottom padding set on
        // the column.
        Spacer(modifier = Modifier.height(60.dp))
    }
}
