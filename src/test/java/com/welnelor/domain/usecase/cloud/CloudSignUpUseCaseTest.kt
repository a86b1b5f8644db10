/*
 * Tests CloudSignUpUseCase against a recording repository fake. Outgoing requests are captured in
 * calls and read back with sent, while joined decides the answer of both join methods. The fake
 * reports Australia as the location, so the terms version the use case attaches is the Australian
 * one. The use case's boolean results are checked against the SourceResult the fake returned.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.core.util.TermsVersion
import com.welnelor.domain.Call
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.fake
import com.welnelor.domain.model.cloud.SignUpEssentialInfoData
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.SignUpValidation
import com.welnelor.domain.model.cloud.SocialAccount
import com.welnelor.domain.remote.SourceResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CloudSignUpUseCaseTest {

    private val calls = mutableListOf<Call>()
    /**
     * Mutable so a test can switch later join calls to an error part-way through.
     */
    private var joined: SourceResult<Any> = SourceResult.Success(Unit)
    private val useCase = CloudSignUpUseCase(fake(calls) { name, args ->
        when (name) {
            "getLocation" -> Region.Australia
            "postJoinUser", "postJoinSocialUser" -> joined
            "getSignUpPinCodeValidation" -> SourceResult.Success(SignUpValidation(args == listOf("200100002", "731406")))
            "getUserValidation" -> SourceResult.Error<Any>(SourceException.NetworkConnection)
            else -> null
        }
    })

    /**
     * Arguments of the most recent call with that name; throws NoSuchElementException if it never
     * happened.
     */
    private fun sent(name: String) = calls.last { it.first == name }.second

    /** The typed fields land in their places of the join request, with the region's terms version; a refused join is false. */
    @Test
    fun signUpSendsEachFieldInItsPlace() = runBlocking {
        // The ten arguments map to name, ID, password, e-mail, dialling prefix, phone, home id,
        // activation code, usage report and direct marketing, as shown by where each lands in
        // SignUpUser.
        assertTrue(useCase.signUp("Mia", "mia01", "Secret#1", "mia@example.com", "+61", "412345678", "200100002", "731406", true, false))
        val essential = SignUpEssentialInfoData(siteId = "200100002", userId = "mia01", email = "mia@example.com", pinCode = "731406", password = "Secret#1")
        assertEquals(listOf(SignUpUser(essentialInfo = essential, userNm = "Mia", localMpnNo = "+61", mpnNo = "412345678",
            usageReport = true, directMarketing = false, termsVer = TermsVersion.AuTerms.version)), sent("postJoinUser"))

        useCase.socialSignUp(SocialAccount("mia@example.com", "Mia G", SocialAccountType.GOOGLE, "id-token"),
            "Mia", "+61", "412345678", "200100002", "731406", false, true)
        // A social join sends the user, the account type and the provider's id token as three
        // separate arguments.
        val (user, type, token) = sent("postJoinSocialUser")
        // For a social account the e-mail doubles as the user ID, and the password is left at its
        // default.
        assertEquals(SignUpEssentialInfoData(siteId = "200100002", userId = "mia@example.com", email = "mia@example.com", pinCode = "731406"),
            (user as SignUpUser).essentialInfo)
        assertEquals(listOf(SocialAccountType.GOOGLE, "id-token"), listOf(type, token))

        // With a 409 from the server, signUp returns false.
        joined = SourceResult.Error(SourceException.ApiFailed(409))
        assertFalse(useCase.signUp("Mia", "mia01", "Secret#1", "mia@example.com", "+61", "412345678", "200100002", "731406", true, false))
    }

    /** The activation code is checked against its home id; an ID check that could not be made counts as taken. */
    @Test
    fun activationCodeGoesWithItsHomeAndAFailedCheckCountsAsTaken() = runBlocking {
        assertTrue(useCase.checkActivationCode("731406", "200100002"))
        // True despite the network error: a check that could not be made counts as a duplicate, so
        // the ID is not offered.
        assertTrue(useCase.checkDuplicateID("mia01"))
    }
}
