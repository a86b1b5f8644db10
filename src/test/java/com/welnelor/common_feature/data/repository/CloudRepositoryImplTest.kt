/*
 * Runs the shared features' repository over HTTP against a test server, with sign-in state passed
 * only through the global CommonConfig. Each test first calls signIn to set the site and token,
 * then calls a repository method and reads the Result: getOrThrow for a success value,
 * exceptionOrNull for the SourceException mapped from the HTTP status. After each test the server
 * is stopped and its URL system property cleared, so the next test instance starts with a fresh
 * server.
 */
package com.welnelor.common_feature.data.repository

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.Region
import com.welnelor.common_feature.data.module.CloudApiModule
import com.welnelor.common_feature.data.remote.api.CloudApi
import com.welnelor.common_feature.domain.remote.SourceException
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StandInServer

/** The shared features' Ktor repository, with the client CloudApiModule provides, against the stand-in server. */
class CloudRepositoryImplTest {

    /**
     * Created in a field initializer, so each test method gets its own server, because JUnit makes
     * a new instance per test.
     */
    private val server = StandInServer.start().exportUrl()
    private val repository = CloudRepositoryImpl(CloudApi(CloudApiModule.provideCloudHttpClient()))

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * By default the server issues a real token for the named user, under the state lock that
     * guards its shared state; the !! ends the test at once if the user is unknown. Time zone,
     * system type and region are always UTC, GEN3 and Europe.
     */
    private fun signIn(userId: String, siteId: String, token: String = synchronized(server.state.lock) {
        server.state.issueTokens(server.state.user(userId)!!).first
    }) = CommonConfig.setSiteInfo(siteId, token, "UTC", "GEN3", Region.Europe)

    /** The device is healthy only while status-devices answers responseCd "0". */
    @Test
    fun deviceIsHealthyOnlyWhileResponseCodeIsZero() = runBlocking {
        signIn("gen3owner", "200100001")
        assertTrue(repository.getDeviceHealthCheck().getOrThrow())
        // Marking the site offline on the server turns the same call's answer to false, with
        // nothing reset on the client.
        server.setOnline("200100001", false)
        assertFalse(repository.getDeviceHealthCheck().getOrThrow())
    }

    /** A refused token (401) is Unauthorized; an unknown site (404) an API failure with its status. */
    @Test
    fun refusedCallsBecomeSourceExceptions() = runBlocking {
        // A literal token that the server never issued is refused with 401.
        signIn("gen3owner", "200100001", token = "expired")
        assertSame(SourceException.Unauthorized, repository.getDeviceHealthCheck().exceptionOrNull())
        // A valid token with a site id the server does not know gives 404, which arrives as
        // ApiFailed.code.
        signIn("gen3owner", "999999999")
        assertEquals(404, (repository.getStormCoverAlerts().exceptionOrNull() as SourceException.ApiFailed).code)
    }

    /** Storm-cover events come oldest first (Mar 26 before Apr 5). */
    @Test
    fun stormCoverEventsInDateOrder() = runBlocking {
        // Pinning the server clock makes the set of current events the same on every run.
        server.clock = Clock.fixed(Instant.parse("2026-04-05T12:00:00Z"), ZoneOffset.UTC)
        signIn("acowner", "200100002")
        val alerts = repository.getStormCoverAlerts().getOrThrow()
        assertEquals(listOf("storm-200100002-0001", "storm-200100002-0002"), alerts.stormCoverEvents.map { it.eventId })
    }
}
