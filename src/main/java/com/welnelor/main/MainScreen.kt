/*
 * Builds the main screen: a Scaffold whose bottom bar holds one tab per MainBottomNavigationItem
 * and whose body hosts MainNavigationGraph on its own NavHostController. MainScreen watches that
 * controller's current back stack entry, so each change of destination recomposes the bar and
 * recomputes which tab is selected from the route. BottomNavigationItem only draws an icon and a
 * label and reports taps through onSelect, while MainScreen decides how to navigate.
 * RootNavigation is not used here and is passed straight on to the graph.
 */
package com.welnelor.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QBottomNavIcon
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary

@Composable
fun MainScreen(rootNavigation: RootNavigation) {
    // This controller is separate from any root-level one and drives only the tab graph, so tab
    // navigation never touches the root back stack.
    val mainNavController: NavHostController = rememberNavController()
    val bottomNavigationItems = listOf(
        MainBottomNavigationItem.Home,
        MainBottomNavigationItem.Products,
        MainBottomNavigationItem.Energy,
        MainBottomNavigationItem.MyPage
    )
    // Read as Compose state, so a navigation change recomposes the bar; it is null before the
    // graph has set its first destination, which leaves every tab unselected.
    val navBackStackEntry by mainNavController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    Scaffold(
        modifier = Modifier.background(color = MaterialTheme.colorScheme.qPrimary),
        bottomBar = {
            NavigationBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .graphicsLayer {
                        // Clipping to the shape rounds only the top two corners of the bar, and
                        // the large elevation casts a shadow tinted with the primary color.
                        clip = true
                        shape = RoundedCornerShape(topStart = 16.dp , topEnd = 16.dp)
                        shadowElevation = 100f
                        spotShadowColor = AppColors.primary
                        ambientShadowColor = AppColors.primary
                    },
                containerColor = MaterialTheme.colorScheme.background){

                // Every item gets weight 1f, so the four tabs split the bar's width equally.
                bottomNavigationItems.forEach {
                    // Matching by prefix keeps a tab highlighted on any destination whose route
                    // begins with that tab's route, not only on the exact route.
                    BottomNavigationItem(
                        isSelect = currentDestination?.route?.startsWith(it.route) == true,
                        navItem = it,
                        onSelect = {
                            with(mainNavController){
                                // The current entry is popped first, then the navigation pops up
                                // to and including the graph's start destination, so the stack
                                // ends up holding only the chosen tab's route; restoreState asks
                                // to bring back any state saved earlier for that route.
                                popBackStack()
                                navigate(it.route) {
                                    popUpTo(graph.startDestinationId) {
                                        inclusive = true
                                    }
                                    restoreState = true
                                }
                            }
                        },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    ) { _ ->
        Column(
            modifier = Modifier.padding(
                PaddingValues(
                    bottom = 50.dp
                )
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The scaffold's inner padding is discarded, and the column's fixed bottom padding of
            // 50dp is the only space kept clear for content.
            MainNavigationGraph(
                navController = mainNavController,
                rootNavigation = rootNavigation
            )
        }
    }
}

@Composable
fun BottomNavigationItem(
    isSelect: Boolean,
    navItem: MainBottomNavigationItem,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier
){
    // Remembered so the same source lives across recompositions; with indication set to null, a
    // tap shows no ripple.
    val interActionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interActionSource,
                indication = null,
                onClick = onSelect
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            // The selected flag goes to the icon component, which draws its own selected look; the
            // label colour below is switched separately.
            QBottomNavIcon(
                icon = navItem.icon,
                size = IconSize.SIZE_28,
                selected = isSelect
            )
        Spacer(modifier = Modifier.height(6.dp))
        QTextView(
            text = stringResource(id = navItem.stringRes),
            fontSize = 10.sp,
            fontWeight = FontWeight.Light,
            color = if (isSelect){
                // The selected tab's label takes the primary color and the others gray33.
                MaterialTheme.colorScheme.qPrimary
            } else MaterialTheme.colorScheme.gray33
        )
    }
}
