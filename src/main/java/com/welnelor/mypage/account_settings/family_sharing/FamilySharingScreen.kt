/*
 * Renders the family-sharing account list: a title row with delete and add actions, a header row
 * with a select-all checkbox, and one row per linked account with its own checkbox. The account
 * list comes from the shared my-page view model, while selection, loading and deletion state come
 * from the screen's own Orbit view model, and the screen combines the two to decide which boxes
 * are checked. A delete request goes through the view model, and its success side effect opens a
 * confirmation dialog and clears the selection. The title, header and row composables hold no
 * state and take only values and callbacks, so the previews can drive them with fixed data.
 */
package com.welnelor.mypage.account_settings.family_sharing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.EmptyTableResult
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.gray16Round8Background
import com.welnelor.design.theme.Theme
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
internal fun FamilySharingScreen(
    rootNavigation: RootNavigation,
    sharedViewModel: MyPageSharedViewModel = hiltViewModel(),
    viewModel: FamilySharingViewModel = hiltViewModel()
) {
    // Starts from an empty list, so until the shared flow emits, the table shows the empty
    // placeholder and select-all stays unchecked.
    val families by sharedViewModel.familyAccounts.collectAsStateWithLifecycle(listOf())
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // Dialog flags use rememberSaveable, so a dialog that is showing stays up across configuration
    // changes.
    var linkToggle by rememberSaveable { mutableStateOf(false) }
    var deleteToggle by rememberSaveable { mutableStateOf(false) }
    // Reads two State delegates inside derivedStateOf, so it recomputes when either the selection
    // or the family list changes even though remember has no keys. It compares sizes only: with 3
    // families and 3 selected it is true, and with 0 families and 0 selected the isNotEmpty guard
    // keeps it false.
    val checkedAll by remember {
        derivedStateOf {
            state.selectedAccountList.isNotEmpty() && state.selectedAccountList.size == families.size
        }
    }

    // On a successful delete, the "Deleted" dialog opens first and the selection is then cleared.
    // Clearing unchecks every row and turns select-all off, so the next delete starts from nothing
    // selected.
    viewModel.collectSideEffect {
        when (it) {
            FamilySharingSideEffect.DeleteAccountSuccess -> {
                deleteToggle = true
                viewModel.clearSelectedAccounts()
            }
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_account_txt_2),
                onBackClick = { rootNavigation.popBackStack() }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // Applies the Scaffold's inner padding first, so the content clears the toolbar, and then
        // adds a 16dp margin.
        Column(modifier = Modifier
            .padding(it)
            .padding(16.dp)) {
            // Delete acts on whatever selection the view model holds at that moment. Add leaves
            // this screen for the root AddAccount destination.
            AccountsTitle(
                onDelete = { viewModel.deleteAccounts() },
                onAdd = { rootNavigation.navigateToRoot(RootDestination.AddAccount) }
            )

            // Checking the header passes the whole current family list to selectAllAccount.
            // Unchecking it clears the selection rather than removing items one by one.
            AccountsHeader(checked = checkedAll, onCheckedChange = { check ->
                if (check) viewModel.selectAllAccount(families) else viewModel.clearSelectedAccounts()
            })

            Spacer(modifier = Modifier.height(12.dp))

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A row is checked when its account object is contained in the selection list, so
                // equality of the account values decides the checkbox state, not the userId
                // string.
                items(families) {
                    AccountsRow(
                        id = it.userId,
                        email = it.userEmail,
                        checked = state.selectedAccountList.contains(it),
                        onCheckedChange = { check ->
                            if (check) viewModel.selectAccount(it) else viewModel.unselectAccount(it)
                        }
                    )
                }
            }

            // The placeholder is drawn below the LazyColumn, which has no items when the list is
            // empty.
            if (families.isEmpty()) {
                EmptyTableResult(modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp))
            }
        }

        // Dismissing resets the flag, and the flag is the only thing that keeps this dialog in
        // composition.
        if (deleteToggle) {
            QDefaultDialog(
                dialogState = DialogState.IconOnlyDialog(
                    icon = R.drawable.ic_re_check_glass,
                    title = "Deleted"
                ),
                onDismissRequest = {
                    deleteToggle = false
                }
            )
        }

        // Built the same way as the delete dialog and shown only while linkToggle is true.
        if (linkToggle) {
            QDefaultDialog(
                dialogState = DialogState.IconOnlyDialog(
                    icon = R.drawable.ic_re_check_glass,
                    title = "Linked"
                ),
                onDismissRequest = {
                    linkToggle = false
                }
            )
        }
    }

    // Drawn after the Scaffold, so while state.isLoading is true the progress dialog sits over the
    // whole screen.
    if (state.isLoading) {
        LoadingProgressDialog {}
    }
}

/**
 * A column header framed by a 1dp divider above and below. Its 3:5 weights and 0.8 checkbox scale
 * match AccountsRow, so the labels line up with the row cells.
 */
@Composable
fun AccountsHeader(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Gray25Divider(thickness = 1.dp)
    Row(
        modifier
            .height(40.dp)
            .padding(start = 16.dp, end = 0.dp)
        , horizontalArrangement = Arrangement.spacedBy(16.dp)
        , verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 3f and 5f split the width left after the checkbox; change them together with
        // AccountsRow or the columns will drift apart.
        QTextView(
            text = stringResource(R.string.app_id)
            , fontSize = 12.sp
            , fontWeight = FontWeight.Normal
            , color = MaterialTheme.colorScheme.gray71
            , modifier = Modifier.weight(3f)
        )

        QTextView(
            text = stringResource(R.string.common_account_email)
            , fontSize = 12.sp
            , fontWeight = FontWeight.Normal
            , color = MaterialTheme.colorScheme.gray71
            , modifier = Modifier.weight(5f)
        )
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.scale(0.8f),
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.qPrimary,
                uncheckedColor = MaterialTheme.colorScheme.gray33,
            )
        )
    }
    Gray25Divider(thickness = 1.dp)
}

/**
 * One account line with a rounded gray background and a height of 36dp. Its checkbox shows only
 * the checked value the caller passes, and each tap goes out through onCheckedChange.
 */
@Composable
fun AccountsRow(
    id: String,
    email: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .gray16Round8Background()
            .height(36.dp)
            .padding(start = 16.dp, end = 0.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)
        , verticalAlignment = Alignment.CenterVertically
    ) {
        QTextView(
            text = id
            , fontSize = 12.sp
            , fontWeight = FontWeight.Light
            , color = MaterialTheme.colorScheme.gray71
            , modifier = Modifier.weight(3f)
        )

        QTextView(
            text = email
            , fontSize = 12.sp
            , fontWeight = FontWeight.Light
            , color = MaterialTheme.colorScheme.gray71
            , modifier = Modifier.weight(5f)
        )

        // Scaled to 0.8 and colored like the header checkbox, so the two read as one column.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.scale(0.8f),
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.qPrimary,
                uncheckedColor = MaterialTheme.colorScheme.gray33,
            )
        )
    }
}

/**
 * A title row with trash and plus icon buttons at its end. Both icons pass a null content
 * description.
 */
@Composable
fun AccountsTitle(
    onDelete: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(48.dp)
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        QTextView(
            text = stringResource(R.string.family_sharing_accounts),
            fontSize = 16.sp,
            fontWeight = FontWeight.Light
        )

        // The weighted spacer takes all leftover width, which pushes both icon buttons to the end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))

        IconButton(
            onClick = onDelete,
            modifier = Modifier.size(32.dp),
            content = { Icon(ImageVector.vectorResource(R.drawable.ic_trash), null, modifier = Modifier.size(24.dp))}
        )
        IconButton(
            onClick = onAdd,
            modifier = Modifier.size(32.dp),
            content = { Icon(ImageVector.vectorResource(R.drawable.ic_plus), null, modifier = Modifier.size(24.dp))}
        )
    }
}

/**
 * Previews the full screen with RootPreviewNavigation in place of real navigation, and with the
 * default view model parameters.
 */
@Preview(showBackground = true, widthDp = 375)
@Composable
private fun Preview() {
    Theme {
        FamilySharingScreen(
            rootNavigation = RootPreviewNavigation
        )
    }
}

/**
 * Previews the parts without view models: an unchecked header and five identical checked rows
 * built from fixed strings.
 */
@Preview(showBackground = true, widthDp = 300)
@Composable
fun AccountsPreview() {
    Theme {
        Column(modifier = Modifier.padding(16.dp)) {
            AccountsTitle(
                onDelete = { },
                onAdd = { }
            )

            AccountsHeader(checked = false, onCheckedChange = { })

            Spacer(modifier = Modifier.height(12.dp))

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(5) {
                    AccountsRow(
                        id = "123123123",
                        email = "user@mail.example",
                        checked = true,
                        onCheckedChange = { }
                    )
                }
            }
        }
    }
}
