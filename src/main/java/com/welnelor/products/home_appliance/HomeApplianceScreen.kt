/*
 * Draws the home appliance screen from HomeApplianceViewModel's Orbit state. Depending on that
 * state it shows a setup guide, a loading message or the device list, and it turns the view
 * model's side effects into navigation to one of four product screens. Room filtering runs through
 * a bottom sheet: the screen itself owns only whether the sheet is open. FilterItem rows send room
 * picks to the view model through selectRoom and setAllSelect, and the select button commits them
 * with setFilterItem. HomeApplianceItem and OnOffTag draw one device card, coloured by its on/off
 * flag.
 */
package com.welnelor.products.home_appliance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.design.R
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QRadioGroups
import com.welnelor.design.component.QRadioItem
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray16
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.qPrimaryTrans50
import com.welnelor.design.theme.isInDemoMode
import com.welnelor.design.util.noRippleClickable
import com.welnelor.domain.model.thirdparty.SmartThingsFilter
import org.orbitmvi.orbit.compose.collectSideEffect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeApplianceScreen(
	rootNavigation: RootNavigation,
	mainNavigation: MainNavigation,
	viewModel: HomeApplianceViewModel,
) {
	// collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
	// viewState keeps its last value while the screen is in the background.
	val viewState by viewModel.container.stateFlow.collectAsStateWithLifecycle()
	val context = LocalContext.current
	val owner = LocalLifecycleOwner.current
	val scope = rememberCoroutineScope()

	// skipPartiallyExpanded makes the sheet open straight to full expansion instead of stopping at
	// a half-height state.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	// rememberSaveable keeps the open flag across configuration changes, so a rotated screen shows
	// the sheet again.
	var showSelectRoomBottomSheet by rememberSaveable { mutableStateOf(false) }

	// Keyed on owner, the effect registers the observer again whenever the lifecycle owner
	// changes. The object returned by HomeApplianceDisposable is what Compose disposes when the
	// screen leaves composition or the key changes.
	DisposableEffect(owner) {
		val observer = HomeApplianceLifecycleObserver(viewModel)
		owner.lifecycle.addObserver(observer)
		HomeApplianceDisposable(owner, observer)
	}

	// Each of the four side effects opens its own product destination through rootNavigation.
	// mainNavigation is used only for the back button.
	viewModel.collectSideEffect { sideEffect ->
		when(sideEffect) {
			is HomeApplianceSideEffect.NavigateToHeatPump -> rootNavigation.navigateToProduct(RootProductsDestination.HomeApplianceHeatPump)
			is HomeApplianceSideEffect.NavigateToSmartPlug -> rootNavigation.navigateToProduct(RootProductsDestination.HomeApplianceSmartPlug)
			is HomeApplianceSideEffect.NavigateToTV -> rootNavigation.navigateToProduct(RootProductsDestination.HomeApplianceTV)
			is HomeApplianceSideEffect.NavigateToAirConditioner -> rootNavigation.navigateToProduct(RootProductsDestination.HomeApplianceAirConditioner)
		}
	}

	Scaffold(
		topBar = {
			QToolBar(
				title = stringResource(R.string.product_name_sm_1),
				showBackButton = true,
				onBackClick = { mainNavigation.popBackStack() }
			)
		}
	) {
		// padding(it) applies the scaffold's insets so the content starts below the toolbar, then
		// adds 16 dp more at the bottom.
		Column(
			modifier = Modifier.fillMaxSize().padding(it).padding(bottom = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// The branches are checked in order. An unregistered account always gets the guide,
			// even while devices are loading, and the room row and list appear only once
			// registration is done and loading has finished.
			if(!viewState.isRegistered) {
				Spacer(modifier = Modifier.height(16.dp))
				SmartThingsGuide(
					modifier = Modifier,
					isDemo = isInDemoMode(),
					list = viewState.smartThingsGuide,
					context = context
				)
			} else if(viewState.isDeviceLoading) {
				Column(
					modifier = Modifier.fillMaxSize(),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					QIcon(
						icon = QIcons.HomeAppliance
					)
					Spacer(modifier = Modifier.height(16.dp))
					QTextView(
						text = stringResource(R.string.home_appliance_loading_message),
						fontSize = 16.sp,
						fontWeight = FontWeight.Medium
					)
				}
			} else {
				// An empty selectRoomName falls back to the same all-rooms label the sheet uses,
				// so with no room chosen the row reads as that label.
				SelectRoomRow(
					room = viewState.selectRoomName.ifEmpty { stringResource(R.string.ha_btn_select_2) },
					onClick = { showSelectRoomBottomSheet = true }
				)
				Spacer(modifier = Modifier.height(12.dp))
				// HomeApplianceDetailNavigator(viewModel) is evaluated on each recomposition of
				// this branch, and its result is the (HomeAppliance) -> Unit handler passed down
				// to the rows.
				HomeApplianceList(
					state = viewState,
					onClick = HomeApplianceDetailNavigator(viewModel)
				)
			}
		}
	}

	if(showSelectRoomBottomSheet) {
		// Dismissing by swipe or by an outside tap only clears the open flag and does not call
		// setFilterItem, unlike the select button.
		QBottomSheet(
			title = stringResource(R.string.ha_btn_select_1),
			scope = scope,
			sheetState = sheetState,
			ratio = 0.5,
			onDismissRequest = { showSelectRoomBottomSheet = false }
		) {
			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// Picking the all-rooms entry calls setAllSelect, and its checked state comes from
				// isAllSelect in the view state rather than from the sheet.
				QRadioItem(
					item = stringResource(R.string.ha_btn_select_2),
					isSelected = viewState.isAllSelect,
					onSelectedItem = { viewModel.setAllSelect() }
				)
				// weight(1f) gives the location groups the height left in the outer Column after
				// the all-rooms item, the spacer and the button.
				Column(
					modifier = Modifier.weight(1f),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// Each location gets its own FilterItem. Only the location the room was picked
					// in receives selectRoomIndex, and the callback passes this location's position
					// in filterItems.
					viewState.filterItems.forEachIndexed { index, item ->
						FilterItem(
							viewModel = viewModel,
							filter = item,
							selectIndex = if (index == viewState.selectLocationIndex) viewState.selectRoomIndex else -1,
							onItemSelect = { viewModel.selectRoom(index, it) }
						)
					}
				}
				Spacer(modifier = Modifier.size(16.dp))
				// Applies the room picked in the sheet (or all rooms) as the filter and closes the sheet.
				QButton(
					modifier = Modifier.fillMaxWidth(),
					text = stringResource(R.string.common_select),
					onClick = { viewModel.setFilterItem(); showSelectRoomBottomSheet = false }
				)
			}
		}
	}

	// The progress dialog is drawn after the scaffold and the sheet, whichever branch is showing.
	// Its empty onDismissRequest means back presses and outside taps do not close it, so it goes
	// away only when isLoading turns false.
	if(viewState.isLoading) {
		LoadingProgressDialog(
			onDismissRequest = {}
		)
	}
}

@Composable
fun SelectRoomRow(
	modifier: Modifier = Modifier,
	room: String,
	onClick: () -> Unit
) {
	// clickable comes before padding, so the whole padded row, including 16 dp above and below the
	// text, is the tap target.
	Row(
		modifier = modifier.clickable(onClick = onClick).fillMaxWidth().padding(vertical = 16.dp),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		QTextView(
			text = room,
			fontSize = 16.sp,
			fontWeight = FontWeight.Medium
		)
		Spacer(modifier = Modifier.width(4.dp))
		QIcon(
			icon = QIcons.ArrowDown,
			size = IconSize.SIZE_16
		)
	}
}

@Composable
fun HomeApplianceList(
	state: HomeApplianceState,
	onClick: (HomeAppliance) -> Unit,
) {
	LazyColumn(
		contentPadding = PaddingValues(top = 12.dp, start = 16.dp, bottom = 12.dp, end = 16.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// While a room filter is applied, only the devices of that room are drawn.
		val itemContent = HomeApplianceListItemContent(state.smartThingsDevices, state, onClick)
		// items is given only the device count. The per-index content lambda is built once above
		// and is invoked with the LazyItemScope and the index for each row.
		items(state.smartThingsDevices.size) { index ->
			itemContent.invoke(this, index)
		}
	}
}

@Composable
fun HomeApplianceItem(
	modifier: Modifier = Modifier,
	homeAppliance: HomeAppliance,
	onClick: () -> Unit,
) {
	// clip is applied before background and clickable, so both the grey fill and the press ripple
	// follow the 12 dp rounded corners.
	Row(
		modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.gray16)
			.clickable(onClick = onClick),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top
	) {
		Row(
			modifier = Modifier.weight(1f).padding(16.dp),
			horizontalArrangement = Arrangement.spacedBy(12.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The type's drawable is tinted with the primary colour when the device is on and grey
			// when it is off, matching OnOffTag.
			Icon(
				painter = painterResource(homeAppliance.type.res),
				contentDescription = null,
				modifier = Modifier.size(40.dp),
				tint = if(homeAppliance.isTurnOn) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray33
			)
			Column(
				verticalArrangement = Arrangement.spacedBy(10.dp),
				horizontalAlignment = Alignment.Start
			) {
				QTextView(
					text = homeAppliance.title,
					fontSize = 16.sp,
					fontWeight = FontWeight.Medium,
					textAlign = TextAlign.Start,
					color = MaterialTheme.colorScheme.gray71
				)
				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {
					OnOffTag(homeAppliance.isTurnOn)
					// Only climate devices show the current and target values
					if(homeAppliance.type == HomeApplianceType.HeatPump || homeAppliance.type == HomeApplianceType.AirConditioner) {
						Spacer(modifier = Modifier.width(8.dp))
						// Builds one line from the two localized labels with current and set, for
						// example label 22 / label 24. The values are printed as they are, with no
						// unit or formatting added.
						QTextView(
							text = "${stringResource(R.string.ha_txt_7)} ${homeAppliance.current} / ${stringResource(R.string.ha_txt_8)} ${homeAppliance.set}",
							fontSize = 14.sp,
							fontWeight = FontWeight.Thin,
							textAlign = TextAlign.Start
						)
					}
				}
			}
		}
		// fillMaxHeight with top alignment pins the arrow to the top-right corner of the card
		// rather than centring it.
		Row(
			modifier = Modifier.fillMaxHeight().padding(horizontal = 12.dp, vertical = 16.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			QIcon(
				icon = QIcons.ArrowRight,
				size = IconSize.SIZE_16
			)
		}
	}
}

@Composable
@Suppress("SpellCheckingInspection")
fun OnOffTag(isTurnOn: Boolean) {
	// copy(alpha = 0.3f) replaces the colour's alpha with 0.3 rather than scaling it, so the on
	// background is the primary tint at 30% opacity whatever alpha qPrimaryTrans50 carries.
	val bg = if(isTurnOn) MaterialTheme.colorScheme.qPrimaryTrans50.copy(alpha = 0.3f) else Color.LightGray
	// background is applied before padding, so the 4 dp horizontal padding sits inside the rounded
	// fill.
	val modifier = Modifier.background(bg, RoundedCornerShape(3.dp)).padding(horizontal = 4.dp)
	QTextView(
		modifier = modifier,
		text = if(isTurnOn) stringResource(R.string.ha_btn_on) else stringResource(R.string.ha_btn_off),
		fontSize = 12.sp,
		fontWeight = FontWeight.Normal,
		textAlign = TextAlign.Start,
		color = if(isTurnOn) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray33
	)
}

/**
 * Draws one location as a header with a rotating arrow and its rooms as a radio group. selectIndex
 * is the room position to highlight, and the screen passes -1 for every location except the one
 * the room was picked in.
 */
@Composable
fun FilterItem(
	viewModel: HomeApplianceViewModel,
	filter: SmartThingsFilter,
	selectIndex: Int,
	onItemSelect: (Int) -> Unit,
) {
	// Expansion is saved per call position, so each location keeps its own open state across
	// configuration changes.
	var isExpanded by rememberSaveable { mutableStateOf(false) }
	val targetValue = if(isExpanded) 180f else 0f
	// The arrow turns from 0 to 180 degrees over 300 ms when expanding and back when collapsing,
	// so it points up while the rooms are shown.
	val rotation by animateFloatAsState(targetValue = targetValue, animationSpec = tween(300, easing = FastOutLinearInEasing), label = "")

	Column(
		modifier = Modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.SpaceBetween
		) {
			QTextView(
				modifier = Modifier.padding(16.dp),
				text = filter.locationName,
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium
			)
			// Only the arrow icon toggles expansion, and the location name is not clickable.
			// rotate comes last in the chain, so only the drawn arrow turns.
			QIcon(
				icon = QIcons.ArrowDown,
				size = IconSize.SIZE_16,
				modifier = Modifier.padding(end = 16.dp).noRippleClickable {
					isExpanded = !isExpanded
					// Collapsing a location resets the selection to all rooms
					if(!isExpanded) viewModel.setAllSelect()
				}.rotate(rotation)
			)
		}
		AnimatedVisibility(
			visible = isExpanded,
			enter = fadeIn() + expandVertically(),
			exit = fadeOut() + shrinkVertically()
		) {
			// Room names are passed in the order of filter.rooms, so the index sent to
			// onSelectedItem is a position in that list. The screen forwards that index to
			// selectRoom together with this location's index.
			QRadioGroups(
				modifier = Modifier.padding(start = 16.dp),
				selectedRadioIndex = selectIndex,
				itemLists = filter.rooms.map { room -> room.roomName },
				onSelectedItem = onItemSelect
			)
		}
	}
}
