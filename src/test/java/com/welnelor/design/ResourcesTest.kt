/*
 * Resolves one string, one drawable and one font through the R classes under Robolectric. For
 * each, it checks that the id names the expected resource and that the resource loads. The font id
 * comes from the design library's own R class, so ids from both R classes are exercised.
 */
package com.welnelor.design

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checked-in R classes point at the resources the build packs. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun stringDrawableAndFontResolveThroughTheRClasses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The format argument is substituted into the text, so a wrong id or a missing placeholder
        // would change the compared string.
        assertEquals("The system is now connected to HomeNet.", context.getString(R.string.wifi_connected_success, "HomeNet"))
        assertEquals("ic_re_tv_svg", context.resources.getResourceEntryName(R.drawable.ic_re_tv_svg))
        assertNotNull(ContextCompat.getDrawable(context, R.drawable.ic_re_tv_svg))
        // Fully qualified because an unqualified R in this package resolves to
        // com.welnelor.design.R.
        val font = com.welnelor.designlibrary.R.font.pretendard_bold
        // Type name plus entry name proves the id points at a font, not just at some resource with
        // that entry name.
        assertEquals("font/pretendard_bold", context.resources.run { getResourceTypeName(font) + "/" + getResourceEntryName(font) })
        assertNotNull(ResourcesCompat.getFont(context, font))
    }
}
