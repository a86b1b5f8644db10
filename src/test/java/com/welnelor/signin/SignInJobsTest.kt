package com.welnelor.signin

import com.welnelor.qonnect.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInJobsTest : AppTestBase() {

    /** J08: Europe, ID and password → login POST → profiles and device bootstrap → Main (Home). */
    @Test
    fun j08_signInWithIdAndPassword() {
        signInAs("gen3owner", "Gen3pass!")
        val login = server.lastRequest("POST", "/authentication/apis/v2/login")!!
        assertEquals(200, login.status)
        assertEquals("gen3owner", login.json()!!.asJsonObject["id"].asString)
        for (path in listOf("/users/profiles", "/devices/profiles/information", "/devices/profiles/gen-types",
            "/200100001/configurations", "/devices/telemetries/200100001")) {
            assertTrue(path, server.requests("GET", path).any { it.status == 200 })
        }
        assertTrue("Battery" in texts().joinToString())
    }

    /** The AC account (Australia) also reaches Main; its bootstrap reads the installation steps. */
    @Test
    fun j08_acAccountReachesMain() {
        signInAs("acowner", "AcOwner#2024", "Australia")
        assertTrue(server.requests("GET", "/pro-apps/200100002/steps").any { it.status == 200 })
    }

    /** A wrong password: the server refuses it and the screen shows its error with the attempts left. */
    @Test
    fun j08_wrongPasswordShowsTheError() {
        launch()
        enterCredentials("gen3owner", "wrong-pass")
        click("Sign in")
        waitForText("Incorrect ID or password")
        waitForText("After 4 more failed attempts")
        assertEquals(401, server.lastRequest("POST", "/authentication/apis/v2/login")!!.status)
        assertTrue(server.requests("GET", "/users/profiles").isEmpty())
    }

    /** J07: the region picked in the sign-in sheet is checked with the server, saved, and shown at the next start. */
    @Test
    fun j07_pickLoginRegion() {
        launch()
        openSignIn("Europe")
        server.clearRequests()
        click("Europe")
        pickInSheet("Australia")
        waitForText("Australia")
        assertTrue(server.requests("GET", "/health-check").isNotEmpty())
        scenario!!.close()
        launch()
        waitForText("Sign in", 30_000)
        assertTrue("Australia" in texts())
        assertTrue("Europe" !in texts())
    }

    /** J07: the server is down when the region is changed → the notice; Done closes it, the region stays picked. */
    @Test
    fun j07_regionServerDownShowsTheNotice() {
        launch()
        openSignIn("Europe")
        val restart = stopServer()
        click("Europe")
        pickInSheet("Australia")
        waitForText("Australia Unable to connect to the server")
        restart()
        click("Done")
        compose.waitUntil(5_000) { texts().none { it.contains("Unable to connect") } }
        assertTrue("Australia" in texts())
    }

    /** J13: "Try the demo" opens Main with the demo site's data, without signing in. */
    @Test
    fun j13_tryTheDemo() {
        launch()
        server.clearRequests()
        click("Try the demo")
        waitForMain()
        // The demo site's data comes from the demo repository: nothing signs in or asks the server.
        assertTrue(server.requests("POST", "/login").isEmpty())
        assertTrue(server.requests("GET", "/devices/telemetries").isEmpty())
    }
}
