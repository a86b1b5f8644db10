/*
 * Hosts a web page in a WebView and lets that page borrow native date pickers. When the WebView is
 * created, it gets an access_token cookie if there is a token, plus a JavaScript bridge named
 * webToAppCall. The page's call through that bridge sets one of three flags, and the flag opens a
 * day, month or year bottom sheet. On save, the chosen value goes back into the page through
 * setMapperDate, which calls appToWebCall.setDate. The WebView reference is captured in onCreated,
 * so a save before that reference exists sends nothing.
 */
package com.welnelor.products.ac_module

import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.MainPreviewNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.core.util.InitializeAppLanguage
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.design.R
import com.welnelor.design.component.MonthPicker
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.YearPicker
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.white
import com.welnelor.design.theme.isInDarkMode
import com.welnelor.products.ac_module.util.ArrayAndMapperUtil
import com.welnelor.products.ac_module.util.PickerType

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * The date picker APIs used below are experimental in Material3, hence the opt-in; the navigation
 * defaults are the preview implementations, so real callers must pass their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ACModuleScreen(
    mainNavigation: MainNavigation = MainPreviewNavigation,
    rootNavigation: RootNavigation = RootPreviewNavigation,
    viewModel: ACModuleViewModel
) {
    // Read once per composition and handed to the bridge object, which is built only when the
    // WebView is created.
    val isDarkModel = isInDarkMode()
    // uiState.today supplies both the starting selection and the upper bound for the month and
    // year pickers.
    val uiState by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // The three flags are saveable, so an open sheet survives a configuration change; the bridge
    // callback sets them true and dismiss or save sets them false.
    var showCalendarBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showMonthPickerBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showYearPickerBottomSheet by rememberSaveable { mutableStateOf(false) }

    // These are seeded from uiState.today only on first composition; a later change to today does
    // not reset them.
    var monthPickerYear by rememberSaveable { mutableStateOf(uiState.today.year) }
    var monthPickerMonth by rememberSaveable { mutableStateOf(uiState.today.monthOfYear) }
    var yearPickerYear by rememberSaveable { mutableStateOf(uiState.today.year) }
    val coroutineScope = rememberCoroutineScope()
    // One sheet state is shared by all three sheets, which relies on at most one sheet being shown
    // at a time.
    val calendarCsState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val localContext = LocalContext.current
    val configuration = LocalConfiguration.current
    InitializeAppLanguage(
        context = localContext,
        configuration = configuration,
        language = viewModel.language
    )

    val state = rememberWebViewState(url = viewModel.url)
    // Stays null until onCreated runs; every save button uses a safe call, so nothing is sent
    // before then.
    var webKitWebView by remember { mutableStateOf<WebView?>(null) }

    val datePickerState = rememberDatePickerState(
        selectableDates = object : SelectableDates {
            // Only days from three months ago up to today can be picked
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The DatePicker reports midnight UTC, so reading it in UTC keeps the picked
                // calendar day; toInt throws NumberFormatException if the formatted text is not a
                // plain integer.
                val selectDate =
                    DateTime(utcTimeMillis, DateTimeZone.UTC)
                        .format(QDateFormat.MapperDatePicker).toInt()
                // Today and the lower bound use the device's local time, while the candidate day
                // uses UTC.
                val today =
                    LocalDateTime.now().format(QDateFormat.MapperDatePicker).toInt()
                // Joda clamps the day when the month is shorter; for example, May 31 minus three
                // months gives the last day of February.
                val threeMonthAgo =
                    LocalDateTime.now().minusMonths(3)
                        .format(QDateFormat.MapperDatePicker).toInt()
                // The comparison on integers is only correct while the MapperDatePicker text
                // orders numerically the same way as the dates it stands for.
                return threeMonthAgo <= selectDate && selectDate <= today
            }
        }
    )


    // The client is remembered, so recomposition keeps the same instance; it adds no behaviour to
    // the default client.
    val client = remember {
        object : AccompanistWebViewClient() {}
    }

    // Console messages are passed through unchanged to the default handling.
    val webChromeClient = remember {
        object : AccompanistWebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    Scaffold(
        topBar = {
            QToolBar(title = stringResource(id = R.string.product_name_ess_6),
                showBackButton = true,
                onBackClick = {
                    mainNavigation.popBackStack()
                }
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            Surface(
                modifier = Modifier.fillMaxSize()
            ) {
                // onCreated configures the new WebView before the client and chrome client handle
                // its loading.
                WebView(
                    state = state,
                    onCreated = { webView ->
                        webView.settings.javaScriptEnabled = true
                        webView.settings.domStorageEnabled = true
                        webView.settings.javaScriptCanOpenWindowsAutomatically = true
                        webView.settings.setSupportMultipleWindows(true)
                        val cookieList: List<String> = if(viewModel.token.isNotEmpty()){
                            listOf("access_token=${viewModel.token}")
                        }else {
                            listOf()
                        }
                        for (cookie in cookieList) {
                            // The cookie is stored for viewModel.url, the same address the WebView
                            // state loads.
                            CookieManager.getInstance().setCookie(viewModel.url, cookie)
                        }

                        // The web page asks the app to open a date picker through this bridge
                        webView.addJavascriptInterface(
                            ArrayAndMapperUtil(webView, isDarkModel, viewModel.language) { type ->
                                if (viewModel.token.isNotEmpty()) {
                                    // A picker request is ignored unless there is a token; each
                                    // PickerType raises exactly one of the three sheet flags.
                                    when (type) {
                                        PickerType.Day -> {
                                            showCalendarBottomSheet = true
                                        }

                                        PickerType.Month -> {
                                            showMonthPickerBottomSheet = true
                                        }

                                        PickerType.Year -> {
                                            showYearPickerBottomSheet = true
                                        }
                                    }
                                }
                            },
                            "webToAppCall"
                        )
                        webKitWebView = webView
                    },
                    client = client,
                    chromeClient = webChromeClient,
                    factory = { context -> WebView(context) }
                )
            }
        }
    }
    // The calendar sheet is dismissed either by onDismissRequest or by the save button, both of
    // which clear the same flag.
    if (showCalendarBottomSheet) {
        val calendarTitle = stringResource(id = R.string.calendar)
        QBottomSheet(
            title = calendarTitle,
            onDismissRequest = { showCalendarBottomSheet = false },
            scope = coroutineScope,
            sheetState = calendarCsState,
        ) {

            // The weekday labels are fixed to black, while the other colours follow the theme's
            // colour scheme.
            val x = DatePickerDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background,
                weekdayContentColor = Color.Black,
                subheadContentColor = MaterialTheme.colorScheme.gray33,
                yearContentColor = MaterialTheme.colorScheme.gray71,
                currentYearContentColor = MaterialTheme.colorScheme.qPrimary,
                selectedYearContainerColor = MaterialTheme.colorScheme.qPrimary,
                disabledDayContentColor = MaterialTheme.colorScheme.gray33,
                todayDateBorderColor = MaterialTheme.colorScheme.qPrimary,
                selectedDayContainerColor = MaterialTheme.colorScheme.qPrimary,
                todayContentColor = MaterialTheme.colorScheme.gray71,
                selectedDayContentColor = MaterialTheme.colorScheme.white
            )
            // With title, headline and the mode toggle removed, only the day grid is shown, and it
            // is limited by the selectableDates rule above.
            DatePicker(
                state = datePickerState,
                title = null,
                headline = null,
                showModeToggle = false,
                colors = x
            )

            Spacer(modifier = Modifier.size(16.dp))

            val text = stringResource(id = R.string.common_btn_save)

            // If no day is selected, nothing is sent, but the sheet still closes.
            QButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                text = text,
                onClick = {
                    datePickerState.selectedDateMillis?.let { selectedDateMillis ->
                        webKitWebView?.setMapperDate(
                            DateTime(
                                selectedDateMillis,
                                DateTimeZone.UTC
                            ).format(QDateFormat.MapperDatePicker)
                        )
                    }
                    showCalendarBottomSheet = false
                }
            )
        }
    }
    if (showMonthPickerBottomSheet) {
        val calendarTitle = stringResource(id = R.string.calendar)
        QBottomSheet(
            title = calendarTitle,
            onDismissRequest = { showMonthPickerBottomSheet = false },
            scope = coroutineScope,
            sheetState = calendarCsState,
        ) {
            Column() {
                // The selectable range runs from January 1900 up to the current month of
                // uiState.today.
                MonthPicker(
                    selectedYear = monthPickerYear,
                    selectedMonth = monthPickerMonth,
                    startYear = 1900,
                    startMonth = 1,
                    lastYear = uiState.today.year,
                    lastMonth = uiState.today.monthOfYear,
                    onSelect = {
                        monthPickerYear = it.first
                        monthPickerMonth = it.second
                    }
                )
                // The Save button sends whatever pair is in monthPickerYear and monthPickerMonth,
                // which is the seed from today if the user never changed it.
                val text = stringResource(id = R.string.common_btn_save)

                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = text,
                    onClick = {
                        webKitWebView?.setMapperDate("${monthPickerYear * 100 + monthPickerMonth}")
                        showMonthPickerBottomSheet = false
                    }
                )
            }
        }
    }
    // The year sheet lets the user choose from the install year up to the current year.
    if(showYearPickerBottomSheet){
        val calendarTitle = stringResource(id = R.string.calendar)
        QBottomSheet(
            title = calendarTitle,
            onDismissRequest = { showYearPickerBottomSheet = false },
            scope = coroutineScope,
            sheetState = calendarCsState,
        ) {
            Column {
                // onSelect only updates the remembered year; nothing reaches the page until Save
                // is pressed.
                YearPicker(
                    selectedYear = yearPickerYear,
                    startYear = viewModel.installDate.year,
                    lastYear = uiState.today.year,
                    onSelect = {
                        yearPickerYear = it
                    }
                )
                val text = stringResource(id = R.string.common_btn_save)
                QButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = text,
                    onClick = {
                        webKitWebView?.setMapperDate("$yearPickerYear")
                        showYearPickerBottomSheet = false
                    }
                )
            }
        }
    }
}

// Hands the picked date back to the web page
@JavascriptInterface
fun WebView.setMapperDate(dateString: String) {
    // The value is placed inside double quotes in the script text as it stands; the result
    // callback is null, so any return value from setDate is discarded.
    this.evaluateJavascript(
        "appToWebCall.setDate(\"$dateString\")",
        null
    )
}
