/*
 * Builds the product information screen for the AC combiner from the view model's productState.
 * The screen shows a fixed product name, the combiner's serial number and install date, and then a
 * collapsible list of AC modules. The list receives the inverter count, the module list and the
 * time zone id from the same state snapshot. Each module row then expands on its own to show its
 * details, with the registration date rendered in that time zone. Expand flags live in
 * rememberSaveable, so open sections survive configuration changes. The back button pops the root
 * navigation stack.
 */
package com.welnelor.products.ac_combiner.product_info

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.core.util.toDateTimeWithTimeZone
import com.welnelor.design.R
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.Label
import com.welnelor.design.component.colorRoundBackground
import com.welnelor.design.component.gray25Border
import com.welnelor.design.component.gray25opacity50
import com.welnelor.design.component.gray33
import com.welnelor.domain.model.cloud.ACModuleInformation
import com.welnelor.products.ac_combiner.ACCombinerViewModel

/**
 * Top-level screen; both parameters have defaults, so callers can pass nothing and get a
 * Hilt-provided view model and the preview navigation object.
 */
@Composable
fun ACCombinerProductInfoScreen(
    viewModel: ACCombinerViewModel = hiltViewModel(),
    rootNavigation: RootNavigation = RootPreviewNavigation,
) {
    // Collection only runs while the lifecycle is at least STARTED, and each new productState
    // emission recomposes the whole screen with the new snapshot.
    val state by viewModel.productState.collectAsStateWithLifecycle()

    // The content lambda's padding values are applied first, so the column starts below the
    // toolbar rather than underneath it.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.product_info),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() },
            )
        },
    ) { values ->
        Column(
            modifier = Modifier
                .padding(values)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Label(text = stringResource(R.string.accombiner_product_name))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .colorRoundBackground(MaterialTheme.colorScheme.gray25opacity50,12.dp)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                contentAlignment = Alignment.CenterStart,
            ){
                // The product name is a fixed literal, so it does not change with the device
                // locale or with anything in state.
                QTextView(
                    text = "Q.HOME COMBINER",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Label(text = stringResource(R.string.accombiner_product_info))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .gray25Border(12.dp)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ){
                QTextView(
                    text = "S/N: ${state.productSerialNumber}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
                // The install date is printed exactly as it sits in state, with no time zone
                // conversion, unlike the module registration dates below.
                QTextView(
                    text = "${stringResource(R.string.installation_date)}: ${state.productInstallDate}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Label(text = stringResource(R.string.accb_module_product_information_title))
            // The header count comes from inverterCount, not from the size of acModuleProductList,
            // so the two are passed separately and can differ.
            ACModuleProductInfo(
                state.inverterCount,
                state.acModuleProductList,
                state.timeZoneId
            )
        }
    }
}

/**
 * Collapsible card: a header row shows the module count and a toggle arrow, and the module rows
 * are composed only while the card is open.
 */
@Composable
fun ACModuleProductInfo(
    moduleCount: Int,
    moduleProductList: List<ACModuleInformation>,
    timeZoneId: String,
) {
    // The card starts collapsed, and the flag is restored after recreation because it is saveable.
    var isOpen by rememberSaveable { mutableStateOf(false) }
    // Arrow icon turns upside down while the list is expanded
    val angle by animateFloatAsState(
        targetValue = if (isOpen) 180f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutLinearInEasing
        ),
        label = "",
    )

    Column(
        modifier = Modifier.fillMaxWidth().gray25Border(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            QTextView(
                text = stringResource(R.string.accb_ac_module),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ){
                QTextView(
                    text = "$moduleCount",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Only the arrow toggles the card, not the whole header row. Clip comes before
                // clickable so the ripple is rounded. The padding after clickable sits inside the
                // touch area and enlarges the target by 4dp on each side.
                QIcon(
                    QIcons.ArrowDown, IconSize.SIZE_16, Modifier
                        .rotate(angle)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { isOpen = !isOpen }
                        .padding(4.dp)
                )
            }
        }
        // While collapsed, the divider and list are not composed at all, so each item's own expand
        // state is created only once the card is opened.
        if(isOpen){
            Gray25Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), thickness = 1.dp)

            LazyColumn(){
                // No key is given, so items are identified by position. A row's saved expand state
                // therefore follows its index, not the module, if the list order changes.
                itemsIndexed(moduleProductList){ index, item ->
                    ACModuleItem(index, item, timeZoneId)
                }
            }
        }
    }
}

/**
 * One module row: a title with a toggle arrow, plus a detail block that is shown only while this
 * row is expanded.
 */
@Composable
fun ACModuleItem(
    index: Int,
    module: ACModuleInformation,
    timeZoneId: String,
){
    // Each row keeps its own flag, so several modules can be open at the same time.
    var isOpen by rememberSaveable { mutableStateOf(false) }
    // Arrow icon turns upside down while the details are expanded
    val angle by animateFloatAsState(
        targetValue = if (isOpen) 180f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutLinearInEasing
        ),
        label = "",
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The start padding of 36dp indents the row under the card header, and the detail block
        // below is indented further to 48dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 36.dp, end = 16.dp)
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The index is zero-based, so the first module (index 0) is labelled with number 1.
            QTextView(
                text = stringResource(R.string.accb_ac_module) + " " + (index + 1),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            QIcon(
                QIcons.ArrowDown, IconSize.SIZE_16, Modifier
                    .rotate(angle)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { isOpen = !isOpen }
                    .padding(4.dp)
            )
        }
        if(isOpen){
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 48.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ){
                // The serial number line is omitted entirely when moduleSerialNumber is null, and
                // modulePower is handled the same way below.
                module.moduleSerialNumber?.let { moduleSerialNumber ->
                    QTextView(
                        text = stringResource(R.string.accb_module_serial_number) + " $moduleSerialNumber",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray33
                    )
                }
                QTextView(
                    text = stringResource(R.string.accb_module_mi_serial_number) + " ${module.inverterSerialNumber}",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33
                )
                QTextView(
                    text = buildString {
                        append(stringResource(R.string.accb_module_serial_number_registration_date))
                        append(" ")
                        // The registration value is converted to Long and turned into a date-time
                        // in the screen's timeZoneId, then formatted with the
                        // ACCombinerProductRegistrationDate pattern. The same stored value can
                        // therefore show a different calendar date when the time zone id differs.
                        append(
                            module.serialNumberRegistrationDate.toLong()
                                .toDateTimeWithTimeZone(timeZoneId)
                                .format(QDateFormat.ACCombinerProductRegistrationDate)
                        )
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    color = MaterialTheme.colorScheme.gray33
                )
                // The unit is appended directly after the value, so a modulePower of 400 renders
                // as the label followed by "400Wp".
                module.modulePower?.let { modulePower ->
                    QTextView(
                        text = stringResource(R.string.accb_module_power_class) + " " + modulePower + "Wp",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray33
                    )
                }
            }
        }
        // The spacer and divider sit outside the isOpen branch, so every row ends with a separator
        // whether it is expanded or not. That includes the last row.
        Spacer(modifier = Modifier.height(16.dp))
        Gray25Divider(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, end = 16.dp), thickness = 1.dp)
    }
}
