package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.entity.cloud.Data
import com.welnelor.data.remote.entity.cloud.SignInResponse
import com.welnelor.data.remote.entity.cloud.TokenValidationResponse
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.cloud.CloudCommonMapper
import com.welnelor.data.remote.mapper.cloud.SignInMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.ServerHealth
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.model.cloud.TokenValidation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds settings and tokens in DataStoreManager and turns cloud API responses into domain results.
 */
class CloudRepositoryImpl @Inject constructor(
    val apiService: CloudApiService,
    private val dataStoreManager: DataStoreManager,
    private val appBuildConfig: AppBuildConfig
) : CloudRepository {

    /**
     * Each setting below reads and writes one DataStoreManager entry; the flow getters expose that
     * same entry.
     */
    override fun saveLocation(region: Region) {
        dataStoreManager.region.data = region
    }

    override fun getLocation(): Region {
        return dataStoreManager.region.data
    }

    override fun getLocationFlow(): Flow<Region> {
        return dataStoreManager.region.flow
    }

    override fun saveTheme(theme: Theme) {
        dataStoreManager.theme.data = theme
    }

    override fun getTheme(): Theme {
        return dataStoreManager.theme.data
    }

    override fun getThemeFlow(): Flow<Theme> {
        return dataStoreManager.theme.flow
    }

    override fun saveToken(token: Token) {
        dataStoreManager.token.data = token
    }

    override fun getToken(): Token {
        return dataStoreManager.token.data
    }

    override fun getTokenFlow(): Flow<Token> {
        return dataStoreManager.token.flow
    }

    /**
     * Kept as a plain string apart from the main Token, so saveToken and removeToken never touch
     * it.
     */
    override fun saveDaqToken(token: String) {
        dataStoreManager.daqToken.data = token
    }

    override fun getDaqToken(): String {
        return dataStoreManager.daqToken.data
    }

    /**
     * Only the main token is removed; the DAQ token stays until it is overwritten by saveDaqToken.
     */
    override suspend fun removeToken() {
        dataStoreManager.token.remove()
    }

    override fun setDemo(demo: Boolean) {
        dataStoreManager.demo.data = demo
    }

    override fun getDemo(): Boolean {
        return dataStoreManager.demo.data
    }

    override fun getDemoFlow(): Flow<Boolean> {
        return dataStoreManager.demo.flow
    }

    /**
     * Has the same effect as setDemo(false).
     */
    override fun resetDemo() {
        dataStoreManager.demo.data = false
    }

    override fun setFirst(first: Boolean) {
        dataStoreManager.first.data = first
    }

    override fun getFirst(): Boolean {
        return dataStoreManager.first.data
    }

    override fun setLanguage(language: Language) {
        dataStoreManager.language.data = language
    }

    override fun getLanguage(): Language {
        return dataStoreManager.language.data
    }

    override fun getLanguageFlow(): Flow<Language> {
        return dataStoreManager.language.flow
    }

    /**
     * Stored under updateNeeded; the ForceUpdate accessors and that entry are the same value.
     */
    override fun setForceUpdate(updateNeeded: Boolean) {
        dataStoreManager.updateNeeded.data = updateNeeded
    }

    override fun getForceUpdate(): Boolean {
        return dataStoreManager.updateNeeded.data
    }

    override fun getForceUpdateFlow(): Flow<Boolean> {
        return dataStoreManager.updateNeeded.flow
    }

    override suspend fun getServerStatus(): SourceResult<ServerHealth> {
        // The body's data field arrives untyped, so it is written back to JSON with Gson and
        // re-read as Data to get a typed object. If that throws, the payload's string form is
        // embedded as the "data" field of a wrapper object and parsed again.
        return SourceResultMapper.getResult { apiService.checkServerStatus() }.run {
            // An Error is re-wrapped with the same exception only to change the result's type
            // parameter.
            when (this) {
                is SourceResult.Success -> {
                    val data = this.data.data
                    // A fallback that throws is not caught here and escapes this method.
                    try {
                        SourceResult.Success(
                            CloudCommonMapper.getServerHealthCheck(
                                Gson().fromJson<Data>(
                                    Gson().toJson(data),
                                    object : TypeToken<Data>() {}.type
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        // Fall back to wrapping the raw payload in a "data" object
                        if (data != null) {
                            SourceResult.Success(
                                CloudCommonMapper.getServerHealthCheck(
                                    Gson().fromJson(
                                        "{\"data\":$data}",
                                        Data::class.java
                                    )
                                )
                            )
                        } else {
                            // A null payload that also failed the first parse becomes
                            // DataNullException, never a Success.
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(exception)
            }
        }
    }

    override suspend fun getTokenValidationCheck(): SourceResult<TokenValidation> {
        // Same two-step parse as getServerStatus, targeting TokenValidationResponse.
        return SourceResultMapper.getResult { apiService.checkTokenValidation() }.run {
            when (this) {
                is SourceResult.Success -> {
                    val data = this.data.data
                    try {
                        SourceResult.Success(
                            CloudCommonMapper.getTokenValidation(
                                Gson().fromJson<TokenValidationResponse>(
                                    Gson().toJson(data),
                                    object : TypeToken<TokenValidationResponse>() {}.type
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        // Fall back to wrapping the raw payload in a "data" object
                        if (data != null) {
                            SourceResult.Success(
                                CloudCommonMapper.getTokenValidation(
                                    Gson().fromJson(
                                        "{\"data\":$data}",
                                        TokenValidationResponse::class.java
                                    )
                                )
                            )
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(exception)
            }
        }
    }

    override suspend fun postSignIn(signInAccount: SignInAccount): SourceResult<Token> {
        // Same two-step parse as getServerStatus. The Token is returned, not stored; callers must
        // call saveToken themselves.
        return SourceResultMapper.getResult { apiService.postSignIn(signInAccount) }.run {
            when (this) {
                is SourceResult.Success -> {
                    val data = this.data.data
                    try {
                        SourceResult.Success(
                            SignInMapper.getToken(
                                Gson().fromJson<SignInResponse>(
                                    Gson().toJson(data),
                                    object : TypeToken<SignInResponse>() {}.type
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        // Fall back to wrapping the raw payload in a "data" object
                        if (data != null) {
                            SourceResult.Success(
                                SignInMapper.getToken(
                                    Gson().fromJson(
                                        "{\"data\":$data}",
                                        SignInResponse::class.java
                                    )
                                )
                            )
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(exception)
            }
        }
    }

}
