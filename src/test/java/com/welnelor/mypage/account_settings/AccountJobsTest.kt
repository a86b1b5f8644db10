package com.welnelor.mypage.account_settings

import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.signInAs
import org.junit.Assert.assertTrue
import org.junit.Test

/** Signs in as gen3owner (Europe) and opens the My page tab. */
internal fun AppTestBase.openMyPage() {
    signInAs("gen3owner", "Gen3pass!")
    click("My page")
    waitForText("Account settings")
}

class AccountJobsTest : AppTestBase() {

    @Test
    fun j56_myNameAndEmailShown() {
        openMyPage()
        waitForText("Anna Schmidt")
        assertTrue(texts().contains("gen3.owner@example.com"))
    }

    @Test
    fun j79_accountSettingsHub() {
        openMyPage()
        click("Account settings")
        waitForText("Account information")
        waitForText("Anna Schmidt")
        val shown = texts()
        listOf("Home ID", "App ID", "Name", "Email", "Phone number", "Manage shared accounts", "Change password", "Terms and agreements")
            .forEach { assertTrue("$it in $shown", it in shown) }
        assertTrue(shown.toString(), shown.any { it.contains("15123456789") })
    }
}
