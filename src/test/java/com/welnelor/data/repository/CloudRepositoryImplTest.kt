/*
 * Builds the app's Retrofit stack the same way CloudApiModule wires it: an OkHttp client with
 * CloudInterceptor, then Retrofit, the API service and the repository. It runs against a test
 * server created per test, under Robolectric, which supplies the Android Context that
 * DataStoreManager needs. The interceptor and the repository share one DataStoreManager, so the
 * region and token saved through the repository live in the store the interceptor was built on.
 * Results come back as SourceResult and are unwrapped by data() and error(), which cast and fail
 * the test on the wrong branch.
 */
package com.welnelor.data.repository

import androidx.test.core.app.ApplicationProvider
import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.module.CloudApiModule
import com.welnelor.data.module.CloudInterceptor
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.StormCoverStatus
import com.welnelor.domain.remote.SourceResult
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The app's Retrofit cloud repository, built as CloudApiModule builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CloudRepositoryImplTest {

    /**
     * A new server for each test instance; stop removes the URL property afterwards.
     */
    private val server = StandInServer.start().exportUrl()
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    /**
     * A build configuration with the "Prod" value, given positionally. This same instance goes to
     * the interceptor, the OkHttp client and the repository.
     */
    private val config = AppBuildConfig(1, "3.4.2", "com.welnelor.qonnect", false, "", "", "Prod", "", 0)
    private val repository = with(CloudApiModule) {
        // Read the nesting inside out: the OkHttp client, then Retrofit on top of it, then the
        // service, then the repository.
        CloudRepositoryImpl(provideCloudApiService(provideCloudRetrofit(provideCloudOkHttpClient(CloudInterceptor(store, config), config))), store, config)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * If the result is an Error, this cast throws ClassCastException, which fails the test at the
     * point of use.
     */
    private fun <T> SourceResult<T>.data() = (this as SourceResult.Success).data
    /**
     * The mirror of data(): a Success result throws here instead.
     */
    private fun SourceResult<*>.error() = (this as SourceResult.Error).exception

    /**
     * The region is saved before the sign-in call, as the sign-in test also does. The returned
     * token is then stored for the calls that follow. A refused sign-in throws from data() before
     * anything is saved.
     */
    private suspend fun signIn(id: String, password: String, region: Region) {
        repository.saveLocation(region)
        repository.saveToken(repository.postSignIn(SignInAccount(id, password)).data())
    }

    /** The login envelope's data becomes the Token; a refused login (401) is Unauthorized. */
    @Test
    fun signInEnvelopeBecomesTokenAndRefusalUnauthorized() = runBlocking {
        repository.saveLocation(Region.Europe)
        val token = repository.postSignIn(SignInAccount("gen3owner", "Gen3pass!")).data()
        assertTrue(token.accessToken.isNotEmpty() && token.refreshToken.isNotEmpty())
        // Same user, wrong password: the 401 maps to the Unauthorized singleton, which is why
        // assertSame is used.
        assertSame(SourceException.Unauthorized, repository.postSignIn(SignInAccount("gen3owner", "wrong")).error())
    }

    /** Terms: the region's list in the user's language. */
    @Test
    fun termsAreTheRegionsInTheUsersLanguage() = runBlocking {
        repository.saveLocation(Region.Europe)
        // Language and region are passed to the call itself. The names come back in German, in the
        // order the server returns them.
        val terms = repository.getCurrentTerm(TermsUserType.USER, Language.DE, Region.Europe).data()
        assertEquals(listOf("Nutzungsbedingungen", "Datenschutz", "Individuelle Nutzungsauswertung (optional)", "Marketing (optional)"), terms.map { it.name })
    }

    /** Storm-cover events come oldest first (Mar 26 before Apr 5); another user's site is an API failure with its status. */
    @Test
    fun stormCoverEventsInDateOrderAndForeignSiteFails() = runBlocking {
        server.clock = Clock.fixed(Instant.parse("2026-04-05T12:00:00Z"), ZoneOffset.UTC)
        // The AC owner signs in under Australia, so the stored token belongs to the owner of site
        // 200100002.
        signIn("acowner", "AcOwner#2024", Region.Australia)
        val alerts = repository.getStormCoverAlerts("200100002").data()
        assertEquals(listOf("storm-200100002-0001", "storm-200100002-0002"), alerts.stormCoverEvents.map { it.eventId })
        assertEquals(StormCoverStatus.Enabled, alerts.stormCoverStatus)
        // Site 200100001 exists but belongs to another user, so the server answers 403 rather than
        // 404, and the code arrives on ApiFailed.
        assertEquals(403, (repository.getStormCoverAlerts("200100001").error() as SourceException.ApiFailed).code)
    }
}
