/*
 * Drives the find-ID and reset-password forms reached from the Europe sign-in screen, and checks
 * both what the screen shows and what the app sent to the test server. The ID test reads the typed
 * email back from the logged request's query. The reset test takes the temporary password from the
 * newest mail in the server's mailbox and signs in with it, which checks the whole reset round
 * trip.
 */
package com.welnelor.findaccount

import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.signInAs
import com.welnelor.signup.clickButton
import com.welnelor.signup.openSignIn
import com.welnelor.signup.tap
import com.welnelor.signup.typeInto
import org.junit.Assert.assertEquals
import org.junit.Test

class FindAccountJobsTest : AppTestBase() {

    @Test
    fun j16_findMyId() {
        openSignIn("Europe")
        tap("Find ID / password")
        waitForText("Enter the email address")
        typeInto(0, "gen3.owner@example.com")
        clickButton("Find")
        waitForText("gen3owner")
        assertEquals("gen3.owner@example.com", server.lastRequest("GET", "/managements/users/id")!!.query["email"])
    }

    @Test
    fun j16_unknownEmailShowsNotFound() {
        openSignIn("Europe")
        tap("Find ID / password")
        typeInto(0, "nobody@example.com")
        clickButton("Find")
        waitForText("No account matches this email address.")
    }

    @Test
    fun j17_resetPassword() {
        openSignIn("Europe")
        tap("Find ID / password")
        // Switches to the password form, whose fields are filled by index: 0 takes the ID and 1
        // the email.
        click("Password")
        waitForText("Enter your ID and email address")
        typeInto(0, "gen3owner")
        typeInto(1, "gen3.owner@example.com")
        clickButton("Find")
        waitForText("Check your email")
        val reset = server.lastRequest("POST", "/users/reset/passwords")!!.json()!!.asJsonObject
        assertEquals("gen3owner", reset.get("userId").asString)
        // The mailed temporary password signs in.
        val temp = Regex("temporary password is (\\S+)").find(server.mailbox().last().body)!!.groupValues[1]
        clickButton("OK")
        signInAs("gen3owner", temp)
    }
}
