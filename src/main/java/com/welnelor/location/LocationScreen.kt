/*
 * Shows a region picker whose choice goes to LocationViewModel, and reacts to the view model's
 * state and side effects. LocationScreen reads the view model's Orbit state flow to show a server
 * notice and a loading dialog, and keeps the sheet's visibility and the picked index in saveable
 * local state. Choosing an item in the bottom sheet calls selectLocation. When the view model
 * later emits LocationSideEffect.Complete, HandleSideEffect calls navigateToRoot for sign-in, with
 * the location route as back route and inclusive set.
 */
package com.welnelor.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.util.getLocationName
import com.welnelor.design.R
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QTextFieldButton
import com.welnelor.domain.constants.Region

import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun LocationScreen(
    viewModel: LocationViewModel,
    rootNavigation: RootNavigation
) {
    // Collection follows the lifecycle, so state updates are only observed while the screen is at
    // least started.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // rememberSaveable keeps these values across configuration changes, so an open sheet stays
    // open after rotation.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    var selectedRegionIndex by rememberSaveable { mutableStateOf(0) }

    HandleSideEffect(
        viewModel = viewModel,
        navigateToSignIn = {
            rootNavigation.navigateToRoot(
                destination = RootDestination.SignIn,
                backRoute = RootDestination.Location.name,
                inclusive = true
            )
        }
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.padding(bottom = 40.dp),
            painter = painterResource(id = R.drawable.qommand_home),
            contentDescription = null
        )
        QTextFieldButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            hint = stringResource(R.string.common_select) + " " + stringResource(R.string.login_location),
            trailingIcon = R.drawable.ic_arrow_down,
            onClick = { showBottomSheet = true }
        )

        // The sheet exists in composition only while this flag is true; every close path sets it
        // back to false.
        if (showBottomSheet) {
            // The highlighted item comes from viewModel.currentLocation, not from
            // selectedRegionIndex; if the current location is not in Region.getList(), indexOf
            // yields -1.
            RadioBottomSheet(
                title = stringResource(R.string.login_location),
                itemList = Region.getList().map { it.getLocationName() },
                onDismissRequest = { showBottomSheet = false },
                scope = coroutineScope,
                sheetState = sheetState,
                selectedItemIndex = Region.getList().indexOf(viewModel.currentLocation),
                onItemSelected = { index ->
                    Region.getList().getOrNull(index)?.let {
                        // This runs only for an index inside Region.getList(). An out-of-range
                        // index skips both updates, yet the sheet still closes below.
                        selectedRegionIndex = index
                        viewModel.selectLocation(it)
                    }
                    showBottomSheet = false
                }
            )
        }

        // The notice stays up while the state says the location is not connectable. Its message is
        // the current location's name, a space, then the server error text.
        if (!state.isLocationConnectable) {
            QDefaultDialog(
                dialogState = DialogState.DefaultDialog(
                    title = stringResource(R.string.notice),
                    message = viewModel.currentLocation.getLocationName() +
                          " " +
                          stringResource(R.string.server_error_message),
                    buttonText = stringResource(R.string.common_btn_done),
                    onClickButton = { viewModel.setLocationServerState(true) }
                ),
                onDismissRequest = {}
            )
        }

        // An empty dismiss handler is passed, so dismiss requests do nothing here and the dialog
        // goes only when isLoading turns false.
        if (state.isLoading) {
            LoadingProgressDialog(
                onDismissRequest = {}
            )
        }
    }
}

@Composable
fun HandleSideEffect(
    viewModel: LocationViewModel,
    navigateToSignIn: () -> Unit
) {
    // Orbit's collectSideEffect receives each side effect the view model posts while this
    // composable is active.
    viewModel.collectSideEffect {
        when (it) {
            // Only Complete triggers navigation; every other side effect is ignored by the else
            // branch.
            LocationSideEffect.Complete -> {
                navigateToSignIn()
            }
            else -> {}
        }
    }
}
