package com.welnelor.designlibrary.theme

import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @get:Rule
    val compose = createComposeRule()

    /** A dark Theme turns the design library's own colours dark too, not only Material's scheme. */
    @Test
    fun darkThemeDarkensTheDesignColors() {
        var dark = false
        compose.setContent { Theme(isDarkTheme = true) { dark = isDesignInDarkMode() } }
        compose.waitForIdle()
        assertTrue(dark)
    }
}
